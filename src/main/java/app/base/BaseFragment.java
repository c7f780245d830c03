/*
 * Base screen fragment that wraps each subclass layout in a shared frame holding a toolbar and a
 * content container. onCreate tags the analytics tracker and the crash reporter with the stored
 * user id and records a screen view. onCreateView inflates the frame and the subclass layout, and
 * onViewCreated then sets up the toolbar, the insets listener, the background and the system bar
 * appearance. Dependencies resolve lazily through DependencyProvider: two stores come from the
 * Koin scope, and a ScreenViewModel whose loading flag showLoading and hideLoading toggle.
 * Subclasses supply getLayoutId and getBackground and may override the other hooks.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.dialog.InsetsListener;
import app.pinentry.PinViewModelFactory;
import app.prefs.AlertStorage;
import app.prefs.UserStorage;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.ui.alarm.HelpComingFragment;
import com.fenvolix.zenlavio.ui.onboarding.TermsOfUseFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.snowplowanalytics.snowplow.Snowplow;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.snowplowanalytics.snowplow.event.ScreenView;

import com.fenvolix.zenlavio.databinding.BaseFragmentBinding;

import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Charsets;

import presentation.FragmentPresenter;

public abstract class BaseFragment extends Fragment {
    public static final int NO_FLAGS = 0;
    /**
     * Set in onCreateView; onViewCreated reads its toolbar, so it is null until the view has been
     * created.
     */
    public BaseFragmentBinding binding;
    public final Object accountProvider;
    public final Object repositoryProvider;
    public final Object viewModelProvider;

    public BaseFragment() {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        // SYNCHRONIZED lazies resolve each store once, on first access, even across threads; kinds
        // 1 and 2 select UserStorage and AlertStorage in DependencyProvider.
        this.accountProvider = LazyKt.lazy(lazyThreadSafetyMode, new DependencyProvider(this, 1));
        this.repositoryProvider = LazyKt.lazy(lazyThreadSafetyMode, new DependencyProvider(this, 2));
        // This lazy is unsynchronized, so it should first be read on one thread; kind 0 yields
        // requireActivity, so the first read needs an attached fragment.
        this.viewModelProvider = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PinViewModelFactory(5, this, new DependencyProvider(this, 0)));
    }

    /**
     * ColorBackground resolves its color resource, and DrawableBackground always gets the splash
     * gradient; any other subtype, or null (instanceof is false), reaches
     * NoWhenBranchMatchedException.
     */
    public final void applyBackground(View view, FragmentPresenter fragmentPresenter) {
        if (fragmentPresenter instanceof ColorBackground) {
            view.setBackgroundColor(ContextCompat.getColor(requireContext(), ((ColorBackground) fragmentPresenter).colorResId));
        } else if (!(fragmentPresenter instanceof DrawableBackground)) {
            throw new NoWhenBranchMatchedException();
        } else {
            view.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.splash_screen_gradient));
        }
    }

    public final UserStorage getAccount() {
        return (UserStorage) ((Lazy) this.accountProvider).getValue();
    }

    public abstract FragmentPresenter getBackground();

    public abstract int getLayoutId();

    /**
     * Returning null leaves the content container's background untouched, because onCreateView
     * then skips applyBackground.
     */
    public FragmentPresenter getContentBackground() {
        return null;
    }

    /**
     * Returning null leaves the navigation icon shown but with no click handler.
     */
    public View.OnClickListener getNavigationClickListener() {
        return null;
    }

    public final AlertStorage getRepository() {
        return (AlertStorage) ((Lazy) this.repositoryProvider).getValue();
    }

    public final ScreenViewModel getScreenViewModel() {
        return (ScreenViewModel) ((Lazy) this.viewModelProvider).getValue();
    }

    public final UserStorage getUserStorage() {
        return (UserStorage) ((Lazy) this.accountProvider).getValue();
    }

    public final void hideLoading() {
        // Writes false to the view model's loading data; showLoading writes true to the same
        // object.
        getScreenViewModel().mutableLoading.setValue(Boolean.FALSE);
    }

    /**
     * Defaults to true only for HelpComingFragment instances.
     */
    public boolean shouldShowHelpButton() {
        return this instanceof HelpComingFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String id = getUserStorage().loadUser().getId();
        // A null id skips both user-id tags, but the screen view below is still tracked.
        if (id != null) {
            TrackerController defaultTracker = Snowplow.getDefaultTracker();
            if (defaultTracker != null) {
                defaultTracker.getSubject().setUserId(id);
            }
            FirebaseCrashlytics.getInstance().setUserId(id);
        }
        String simpleName = getClass().getSimpleName();
        byte[] bytes = simpleName.getBytes(Charsets.UTF_8);
        // nameUUIDFromBytes makes a name-based (MD5, version 3) UUID, so the same fragment class
        // always reports the same screen id across launches.
        UUID nameUUIDFromBytes = UUID.nameUUIDFromBytes(bytes);
        nameUUIDFromBytes.toString();
        TrackerController defaultTracker2 = Snowplow.getDefaultTracker();
        // With no default tracker configured, no screen view is sent.
        if (defaultTracker2 != null) {
            defaultTracker2.track(new ScreenView(simpleName, nameUUIDFromBytes));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.base_fragment, viewGroup, false);
        // Tracks which required view was missing for the error message
        int i = R.id.content_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.content_container);
        if (frameLayout != null) {
            // i is updated before each lookup, so the exception names the first required view that
            // is missing.
            i = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
            if (toolbar != null) {
                ConstraintLayout root = (ConstraintLayout) inflate;
                this.binding = new BaseFragmentBinding(root, frameLayout, toolbar);
                // With attachToRoot true, inflate returns the parent, so inflate2 is
                // content_container itself and the content background goes on that container.
                View inflate2 = layoutInflater.inflate(getLayoutId(), frameLayout, true);
                FragmentPresenter contentBackground = getContentBackground();
                if (contentBackground != null) {
                    applyBackground(inflate2, contentBackground);
                }
                return root;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        // Reached when either content_container or toolbar is absent from base_fragment.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        if (view != null) {
            // The window belongs to the activity, so the bar appearance is set again on each
            // resume, not only when the view is created.
            WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(requireActivity().getWindow(), view);
            insetsController.setAppearanceLightStatusBars(shouldUseLightStatusBar());
            insetsController.setAppearanceLightNavigationBars(shouldUseLightNavigationBar());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Toolbar toolbar = (Toolbar) this.binding.toolbar;
        // 0 is VISIBLE and 8 is GONE, so a hidden toolbar takes no layout space.
        toolbar.setVisibility(shouldShowToolbar() ? 0 : 8);
        // The back icon is set even when the toolbar is hidden or has no click listener.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24);
        View.OnClickListener navigationClickListener = getNavigationClickListener();
        if (navigationClickListener != null) {
            toolbar.setNavigationOnClickListener(navigationClickListener);
        }
        InsetsListener insetsListener = new InsetsListener(this, 18);
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener);
        // getBackground must return a ColorBackground or a DrawableBackground, or applyBackground
        // throws.
        applyBackground(view, getBackground());
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(requireActivity().getWindow(), view);
        insetsController.setAppearanceLightStatusBars(shouldUseLightStatusBar());
        insetsController.setAppearanceLightNavigationBars(shouldUseLightNavigationBar());
    }

    public boolean shouldShowToolbar() {
        // Defaults to showing the toolbar only for TermsOfUseFragment.
        return this instanceof TermsOfUseFragment;
    }

    public boolean shouldUseLightNavigationBar() {
        return this instanceof HelpComingFragment;
    }

    /**
     * Both bar defaults are light only for HelpComingFragment.
     */
    public boolean shouldUseLightStatusBar() {
        return this instanceof HelpComingFragment;
    }

    public final void showLoading() {
        getScreenViewModel().mutableLoading.setValue(Boolean.TRUE);
    }
}
