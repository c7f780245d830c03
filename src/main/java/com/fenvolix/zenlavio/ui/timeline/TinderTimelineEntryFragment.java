/*
 * Builds a form for adding a timeline entry from deep-link data about another party: a date and a
 * time set through the platform date and time picker callbacks, a details field prefilled with
 * that party's name, their profile image, and an image selector backed by a content picker. The
 * constructor sets up lazy access to a shared TimelineViewModel, the navigation arguments and
 * Koin-provided AESUtil and JSONUtil. onCreate registers the picker launcher, and onViewCreated
 * binds the views, resolves the metadata as plain or decrypted, fills the labels and attaches
 * listeners and observers. selectedCalendar is the single mutable date-time: onDateSet and
 * onTimeSet write it, and it supplies both labels.
 */
package com.fenvolix.zenlavio.ui.timeline;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavArgsLazy;
import androidx.viewbinding.ViewBindings;

import app.base.BaseFragment;
import app.base.ColorBackground;
import app.base.ScreenViewModel;
import app.pinentry.LazyFactory;
import app.pinentry.SharedViewModelProvider;
import app.profile.LiveDataObserver;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.model.DeepLinkMetadata;
import com.fenvolix.zenlavio.model.DeepLinkMetadataEncrypted;
import com.fenvolix.zenlavio.util.AESUtil;
import com.fenvolix.zenlavio.util.JSONUtil;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;
import com.fenvolix.zenlavio.util.extensions.DateTimeUtilKt;
import com.fenvolix.zenlavio.util.extensions.FragmentExtensionsKt;
import com.fenvolix.zenlavio.util.extensions.ViewExtensionsKt;
import com.snowplowanalytics.snowplow.Snowplow;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.snowplowanalytics.snowplow.event.Structured;

import databinding.TinderTimelineEntryFragmentBinding;

import dialog.ImageResultHandler;

import imageselector.ImageSelectorBinding;

import java.util.Calendar;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

import org.koin.core.qualifier.StringQualifier;
import org.koin.java.KoinJavaComponent;

import presentation.FragmentPresenter;

import app.timeline.TinderTimelineEntryAction;
import app.timeline.TinderTimelineEntryClickListener;
import app.timeline.TinderTimelineEntryFragmentArgs;
import app.timeline.TinderTimelineEntryObserver;
import app.timeline.TinderTimelineEntryProvider;
import app.timeline.TimelineViewModel;

public final class TinderTimelineEntryFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    public static final int INITIAL_STATE = 0;

    /**
     * Holds the Lazy that Koin's inject returns, typed as Object and cast back to Lazy where it is
     * read; the string qualifier picks which AESUtil definition Koin supplies.
     */
    public final Object aesUtil;

    /**
     * Null until onViewCreated assigns it; onDateSet and onTimeSet dereference it, so they must
     * only run after the view exists.
     */
    public TinderTimelineEntryFragmentBinding binding;

    public final Object jsonUtil;

    /**
     * A Lazy created with LazyThreadSafetyMode.NONE, so its first read is unsynchronized; every
     * read in this class happens in onViewCreated.
     */
    public final Object timelineViewModel$delegate;

    /**
     * Lazily reads the navigation arguments as TinderTimelineEntryFragmentArgs; onViewCreated
     * takes deeplinkMetadata and deeplinkMetadataEncrypted from it.
     */
    public final NavArgsLazy deepLinkViewModel;

    /**
     * Assigned in onCreate, before the view is created, which is what the Activity Result API
     * requires.
     */
    public ActivityResultLauncher imagePickerLauncher;

    /**
     * Set once in onViewCreated to the plain metadata, the decrypted metadata, or null; later
     * reads must handle null.
     */
    public DeepLinkMetadata deepLinkMetadata;

    public Uri imageUri;

    /**
     * In java.text date-pattern syntax this is an abbreviated month and a two-digit day, for
     * example Mar 05.
     */
    public final String datePattern = "MMM dd";

    /**
     * A 12-hour hour without padding, two-digit minutes and an AM/PM marker, for example 9:05 PM.
     */
    public final String timePattern = "h:mm a";

    /**
     * The final reference never changes, but the Calendar it points to is mutated in place by both
     * picker callbacks, so each label shows the combined date and time.
     */
    public final Calendar selectedCalendar;

    public final long creationTime;

    public TinderTimelineEntryFragment() {
        super();

        // A single Lazy owner lookup feeds both the store producer and the extras producer, so the
        // view model's store and its creation extras come from the same owner.
        TinderTimelineEntryProvider ownerProvider = new TinderTimelineEntryProvider(this, 1);
        Lazy viewModelProviderLambda = LazyKt.lazy(ownerProvider);
        LazyFactory storeProducer = new LazyFactory(viewModelProviderLambda, 12);

        LazyFactory extrasProducer = new LazyFactory(viewModelProviderLambda, 13);

        // The view model is not created here; the SharedViewModelProvider runs on the first
        // getValue.
        this.timelineViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SharedViewModelProvider(this, storeProducer, extrasProducer, 6));
        // NavArgsLazy parses the arguments only on its first getValue, so reading it in
        // onViewCreated sees the arguments that were set by then.
        this.deepLinkViewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(TinderTimelineEntryFragmentArgs.class), new TinderTimelineEntryProvider(this, 2));
        StringQualifier pbkdf2Parameters = new StringQualifier("PBKDF2WithHmacSHA512");

        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        // aesUtil and jsonUtil are read through Lazy.getValue in onViewCreated, and only when
        // an encrypted payload has to be decrypted.
        this.aesUtil = KoinJavaComponent.inject(AESUtil.class, pbkdf2Parameters);
        // Unlike the view-model delegate, this Lazy uses SYNCHRONIZED mode, so its first read is
        // safe from any thread.
        this.jsonUtil = LazyKt.lazy(lazyThreadSafetyMode, new TinderTimelineEntryProvider(this, 0));
        this.creationTime = Calendar.getInstance().getTimeInMillis();
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance gives the current instant in the default time zone and locale; the
        // date and time labels start from this value.
        this.selectedCalendar = calendar;
    }

    /** The activity's screen model: closing this screen (back, or the toolbar) closes the app. */
    public final ScreenViewModel getViewModel() {
        return getScreenViewModel();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.tinder_timeline_entry_fragment;
    }

    @Override
    public final View.OnClickListener getNavigationClickListener() {
        // The toolbar navigation click goes to a helper listener that holds this fragment; its
        // numeric argument selects the action.
        return new TinderTimelineEntryClickListener(this, 7);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GetContent delivers the picked content Uri, or null when the user cancels, to
        // ImageResultHandler; the handler receives this fragment.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ImageResultHandler(this, 2));
        this.imagePickerLauncher = launcher;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        TextView textView = this.binding.dateTextView;
        Calendar calendar = this.selectedCalendar;
        // DatePickerDialog reports a zero-based month, as Calendar uses, so month is passed on
        // unchanged. The three-argument set leaves hour and minute alone, so an earlier time
        // choice survives a later date choice.
        calendar.set(year, month, dayOfMonth);
        // Only the date label is refreshed here, since the time fields were not touched.
        textView.setText(DateTimeUtilKt.toDateTimeString(calendar, this.datePattern));
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Calendar calendar = this.selectedCalendar;
        // Field 11 is Calendar.HOUR_OF_DAY, which takes 0 to 23, so hourOfDay from the 24-hour
        // callback goes in directly; with 21 and minute 5 the label reads 9:05 PM.
        calendar.set(11, hourOfDay);
        // Field 12 is Calendar.MINUTE; the date fields set by onDateSet are not touched.
        calendar.set(12, minute);
        this.binding.timeTextView.setText(DateTimeUtilKt.toDateTimeString(calendar, this.timePattern));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // JSONObject.put declares a checked JSONException; any throwable is rethrown unchanged.
        try {
            super.onViewCreated(view, savedInstanceState);
            // Registers a back-press handler on this fragment that runs a
            // TinderTimelineEntryAction bound to this fragment.
            FragmentExtensionsKt.setupBackPressListener(this, new TinderTimelineEntryAction(this, 1));
            // i always holds the ID of the view being checked, so if a lookup fails, the code
            // after the nested checks can name the missing view.
            int i = R.id.add_to_timeline_btn;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.add_to_timeline_btn);
            if (button != null) {
                i = R.id.calendar_image;
                // Some IDs, such as this one, are only checked for presence and are not kept in
                // the binding; a layout without them still fails with the missing-view exception.
                if (ViewBindings.findChildViewById(view, R.id.calendar_image) != null) {
                    i = R.id.center_guideline;
                    if (ViewBindings.findChildViewById(view, R.id.center_guideline) != null) {
                        i = R.id.clock_image;
                        if (ViewBindings.findChildViewById(view, R.id.clock_image) != null) {
                            i = R.id.date_container;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.date_container);
                            if (constraintLayout != null) {
                                i = R.id.date_text_view;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.date_text_view);
                                if (textView != null) {
                                    i = R.id.date_time_container;
                                    if (ViewBindings.findChildViewById(view, R.id.date_time_container) != null) {
                                        i = R.id.description;
                                        if (ViewBindings.findChildViewById(view, R.id.description) != null) {
                                            i = R.id.details_text;
                                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.details_text);
                                            if (textInputEditText != null) {
                                                i = R.id.details_text_layout;
                                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.details_text_layout);
                                                if (textInputLayout != null) {
                                                    i = R.id.hanging_with;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.hanging_with);
                                                    if (textView2 != null) {
                                                        i = R.id.image_container;
                                                        if (ViewBindings.findChildViewById(view, R.id.image_container) != null) {
                                                            i = R.id.image_selector_layout;
                                                            View imageSelectorView = ViewBindings.findChildViewById(view, R.id.image_selector_layout);
                                                            if (imageSelectorView != null) {
                                                                // The included selector layout is bound separately,
                                                                // and its options are used at the end of this
                                                                // method.
                                                                ImageSelectorBinding imageSelectorBinding = ImageSelectorBinding.bind(imageSelectorView);
                                                                i = R.id.left_gutter;
                                                                if (ViewBindings.findChildViewById(view, R.id.left_gutter) != null) {
                                                                    i = R.id.profile_image_view;
                                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.profile_image_view);
                                                                    if (imageView != null) {
                                                                        i = R.id.right_gutter;
                                                                        if (ViewBindings.findChildViewById(view, R.id.right_gutter) != null) {
                                                                            i = R.id.save_button;
                                                                            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.save_button);
                                                                            if (button2 != null) {
                                                                                i = R.id.time_container;
                                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.time_container);
                                                                                if (constraintLayout2 != null) {
                                                                                    i = R.id.time_text_view;
                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.time_text_view);
                                                                                    if (textView3 != null) {
                                                                                        i = R.id.tinder_date_container;
                                                                                        if (ViewBindings.findChildViewById(view, R.id.tinder_date_container) != null) {
                                                                                            i = R.id.title;
                                                                                            if (ViewBindings.findChildViewById(view, R.id.title) != null) {
                                                                                                // The binding is built only after every required
                                                                                                // view is found, and every listener below reads its
                                                                                                // views through this.binding or the locals checked
                                                                                                // above.
                                                                                                this.binding = new TinderTimelineEntryFragmentBinding((ConstraintLayout) view, button, constraintLayout, textView, textInputEditText, textInputLayout, textView2, imageSelectorBinding, imageView, button2, constraintLayout2, textView3);
                                                                                                // constraintLayout is binding.dateContainer, so date
                                                                                                // and time containers each get their own numbered
                                                                                                // click listener.
                                                                                                constraintLayout.setOnClickListener(new TinderTimelineEntryClickListener(this, 4));
                                                                                                this.binding.timeContainer.setOnClickListener(new TinderTimelineEntryClickListener(this, 5));
                                                                                                DeepLinkMetadata metadata = ((TinderTimelineEntryFragmentArgs) this.deepLinkViewModel.getValue()).deeplinkMetadata;
                                                                                                // Without plain metadata, decrypt the encrypted payload; report when neither yields any.
                                                                                                if (metadata == null) {
                                                                                                    DeepLinkMetadataEncrypted deepLinkMetadataEncrypted = ((TinderTimelineEntryFragmentArgs) this.deepLinkViewModel.getValue()).deeplinkMetadataEncrypted;
                                                                                                    if (deepLinkMetadataEncrypted != null) {
                                                                                                        JSONObject jsonObject = new JSONObject();
                                                                                                        // The encrypted payload's fields are packed into one
                                                                                                        // JSON object with the keys iv, tag and encrypted;
                                                                                                        // the iteration count goes in under rounds.
                                                                                                        jsonObject.put("iv", deepLinkMetadataEncrypted.getIv());
                                                                                                        jsonObject.put("tag", deepLinkMetadataEncrypted.getTag());
                                                                                                        jsonObject.put("encrypted", deepLinkMetadataEncrypted.getEncrypted());
                                                                                                        jsonObject.put("rounds", deepLinkMetadataEncrypted.getIterations());
                                                                                                        JSONUtil jsonUtil = (JSONUtil) ((Lazy) this.jsonUtil).getValue();
                                                                                                        // The stored user's id is the first argument to
                                                                                                        // decryptDeepLinkData, so decryption depends on
                                                                                                        // which user is loaded; a null id stops here with a
                                                                                                        // NullPointerException before any decryption runs.
                                                                                                        String id = this.getUserStorage().loadUser().getId();
                                                                                                        Objects.requireNonNull(id);
                                                                                                        // decryptDeepLinkData may return null, and the check
                                                                                                        // below handles that the same way as missing
                                                                                                        // arguments.
                                                                                                        metadata = jsonUtil.decryptDeepLinkData(id, jsonObject, (AESUtil) ((Lazy) this.aesUtil).getValue());
                                                                                                    }
                                                                                                    if (metadata == null) {
                                                                                                        // getDefaultTracker can be null when no Snowplow
                                                                                                        // tracker has been created, and then the event is
                                                                                                        // skipped. Either way the screen goes on with null
                                                                                                        // metadata.
                                                                                                        TrackerController tracker = Snowplow.getDefaultTracker();
                                                                                                        if (tracker != null) {
                                                                                                            tracker.track(new Structured("tinder_timeline", "no_deeplink_metadata"));
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                                this.deepLinkMetadata = metadata;
                                                                                                // The labels come from selectedCalendar at
                                                                                                // view creation. selectedCalendar keeps the instant
                                                                                                // captured in the constructor until a picker writes
                                                                                                // to it.
                                                                                                Calendar calendar = this.selectedCalendar;
                                                                                                // Both labels are formatted from the same Calendar;
                                                                                                // the date uses datePattern and the time uses
                                                                                                // timePattern.
                                                                                                this.binding.dateTextView.setText(DateTimeUtilKt.toDateTimeString(calendar, this.datePattern));
                                                                                                this.binding.timeTextView.setText(DateTimeUtilKt.toDateTimeString(calendar, this.timePattern));
                                                                                                DeepLinkMetadata deepLinkMetadata = this.deepLinkMetadata;
                                                                                                DeepLinkMetadata.OtherParty otherParty2 = deepLinkMetadata != null ? deepLinkMetadata.getOtherParty() : null;
                                                                                                // When metadata or its other party is missing, nothing
                                                                                                // is passed as the name. The same string prefills
                                                                                                // both the header and the editable details field.
                                                                                                String hangingOutText = Intrinsics.stringPlus("Hanging out with ", otherParty2 != null && otherParty2.getName() != null ? otherParty2.getName() : "");
                                                                                                this.binding.hangingWith.setText(hangingOutText);
                                                                                                this.binding.detailsText.setText(hangingOutText);
                                                                                                DeepLinkMetadata deepLinkMetadata2 = this.deepLinkMetadata;
                                                                                                if (deepLinkMetadata2 != null) {
                                                                                                    DeepLinkMetadata.OtherParty otherParty3 = deepLinkMetadata2.getOtherParty();
                                                                                                    if (otherParty3 != null) {
                                                                                                        String imageUrl = otherParty3.getImageUrl();
                                                                                                        if (imageUrl != null) {
                                                                                                            // If metadata, other party or image URL is missing,
                                                                                                            // profileImageView keeps whatever the layout gives
                                                                                                            // it.
                                                                                                            ViewExtensionsKt.setProfileImageUri(this.binding.profileImageView, Uri.parse(imageUrl));
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                                FragmentActivity activity = this.requireActivity();
                                                                                                ConstraintLayout constraintLayout3 = this.binding.rootView;
                                                                                                // Watches keyboard visibility on the root view and
                                                                                                // reports changes to a numbered observer bound to
                                                                                                // this fragment.
                                                                                                ActivityExtensionsKt.setKeyboardVisibilityListener(activity, constraintLayout3, new TinderTimelineEntryObserver(this, 2));
                                                                                                ((TimelineViewModel) ((Lazy) this.timelineViewModel$delegate).getValue()).messageEvent.observe(this.getViewLifecycleOwner(), new LiveDataObserver(new TinderTimelineEntryObserver(this, 3), 2));
                                                                                                // Both buttons get their own numbered listener; the
                                                                                                // listeners decide what is sent to the view model.
                                                                                                this.binding.addToTimelineBtn.setOnClickListener(new TinderTimelineEntryClickListener(this, 8));
                                                                                                this.binding.saveButton.setOnClickListener(new TinderTimelineEntryClickListener(this, 9));
                                                                                                ((TimelineViewModel) ((Lazy) this.timelineViewModel$delegate).getValue()).finishEvent.observe(this.getViewLifecycleOwner(), new LiveDataObserver(new TinderTimelineEntryObserver(this, 0), 2));
                                                                                                ((TimelineViewModel) ((Lazy) this.timelineViewModel$delegate).getValue()).savingEvent.observe(this.getViewLifecycleOwner(), new LiveDataObserver(new TinderTimelineEntryObserver(this, 1), 2));
                                                                                                ((TextView) this.binding.imageSelectorLayout.thirdOption).setOnClickListener(new TinderTimelineEntryClickListener(this, 0));
                                                                                                ((ConstraintLayout) this.binding.imageSelectorLayout.optionLayout).setOnClickListener(new TinderTimelineEntryClickListener(this, 1));
                                                                                                ((TextView) this.binding.imageSelectorLayout.firstOption).setOnClickListener(new TinderTimelineEntryClickListener(this, 2));
                                                                                                ((TextView) this.binding.imageSelectorLayout.secondOption).setOnClickListener(new TinderTimelineEntryClickListener(this, 3));
                                                                                                // Clicks on the details layout get their own
                                                                                                // listener, apart from the text field inside it.
                                                                                                this.binding.detailsTextLayout.setOnClickListener(new TinderTimelineEntryClickListener(this, 6));
                                                                                                // The normal path ends here; falling out of the
                                                                                                // nested checks means a view was missing.
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName returns package:type/entry form, so a missing save button is
            // reported with its id/save_button name.
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } catch (Throwable throwable) {
            // The call never returns normally, and throwing its result tells the compiler that
            // this path ends.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final boolean shouldUseLightNavigationBar() {
        return true;
    }

    @Override
    public final boolean shouldUseLightStatusBar() {
        return true;
    }

    @Override
    public final FragmentPresenter getBackground() {
        // The screen background is a plain white color resource, which matches the light status
        // and navigation bars requested above and below.
        return new ColorBackground(R.color.white);
    }

    @Override
    public final boolean shouldShowToolbar() {
        return true;
    }

    /**
     * T is inferred as RuntimeException at the call site, so any Throwable can be thrown without a
     * throws clause. Because of erasure the cast does nothing at runtime, so the original
     * exception and its stack trace reach the caller unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
