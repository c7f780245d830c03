/*
 * Handles clicks on the three buttons of a BottomSheetMessageFragment. It picks the behaviour from
 * the action code given at construction and, for the primary and secondary buttons, from the kind
 * of the sheet's PendingAction read at click time. Kind 6 ties the sheet to the location
 * permission screen: primary requests background location and dismisses the payload sheet, and
 * secondary only dismisses it. Every other kind is handled as a recovered-profile prompt on the
 * phone verification screen: primary keeps the recovered User, secondary replaces it with a new
 * one, and both log an analytics event and navigate onward. Any action code other than 0 or 1 just
 * dismisses the sheet.
 */
package app.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.model.User;
import com.fenvolix.zenlavio.ui.locationpermission.LocationPermissionFragment;
import com.fenvolix.zenlavio.ui.onboarding.VerifyPhoneFragment;
import com.fenvolix.zenlavio.util.PermissionUtil;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.snowplowanalytics.snowplow.Snowplow;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.snowplowanalytics.snowplow.event.Structured;

import java.util.Arrays;

import app.prefs.UserStorage;

import app.actions.PendingAction;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import widget.WidgetState;

public final class BottomSheetButtonListener implements View.OnClickListener {
    /** 0: primary button, 1: secondary button, otherwise: cancel button. */
    public final int action;
    /**
     * Sheet that owns the buttons; its pendingAction is read anew on every click, so it may be set
     * after the listener is attached.
     */
    public final BottomSheetMessageFragment fragment;

    public BottomSheetButtonListener(BottomSheetMessageFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        BottomSheetMessageFragment bottomSheetMessageFragment = this.fragment;
        switch (i) {
            case 0:
                // A null pendingAction makes the primary button do nothing; the secondary branch
                // below behaves the same way.
                PendingAction pendingAction = bottomSheetMessageFragment.pendingAction;
                if (pendingAction != null) {
                    switch (pendingAction.kind) {
                        // Kind 6 pairs a LocationPermissionFragment with a sheet as payload; a
                        // null permissionLauncher ends in a throw before any request or dismissal.
                        case 6:
                            ActivityResultLauncher<String> permissionManager = ((LocationPermissionFragment) pendingAction.fragment).permissionLauncher;
                            if (permissionManager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("permissionLauncher");
                                throw null;
                            }
                            permissionManager.launch("android.permission.ACCESS_BACKGROUND_LOCATION");
                            ((BottomSheetMessageFragment) pendingAction.payload).dismiss();
                            break;
                        default:
                            // Any kind other than 6 expects a User payload and a
                            // VerifyPhoneFragment, and other types fail here with
                            // ClassCastException.
                            User user = (User) pendingAction.payload;
                            VerifyPhoneFragment verifyPhoneFragment = (VerifyPhoneFragment) pendingAction.fragment;
                            UserStorage userStorage = verifyPhoneFragment.getUserStorage();
                            // The recovered user is stored first. Its id, when present, is then
                            // attached to the Snowplow subject and to Crashlytics; a null id skips
                            // both, but the rest of the branch still runs.
                            userStorage.saveUser(user);
                            String id = user.getId();
                            if (id != null) {
                                TrackerController defaultTracker = Snowplow.getDefaultTracker();
                                if (defaultTracker != null) {
                                    defaultTracker.getSubject().setUserId(id);
                                }
                                FirebaseCrashlytics.getInstance().setUserId(id);
                            }
                            // The acceptance event is tracked only when a default tracker exists,
                            // and it is labelled with the user's phone.
                            TrackerController defaultTracker2 = Snowplow.getDefaultTracker();
                            if (defaultTracker2 != null) {
                                Structured analyticsEvent = new Structured("click", "validate_recovered_profile");
                                analyticsEvent.label = user.getPhone();
                                defaultTracker2.track(analyticsEvent);
                            }
                            Context requireContext = verifyPhoneFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                            PermissionUtil permissionUtil = PermissionUtil.INSTANCE;
                            // Checks run in order and the first match wins: location ready gives
                            // LOCKED, else missing permissions give LOCATION_PERMISSIONS, else GPS
                            // off gives LOCATION_SETTINGS. For example, granted permissions with
                            // GPS off yield LOCATION_SETTINGS; if nothing matches, the widget is
                            // not refreshed.
                            WidgetState widgetState = permissionUtil.isLocationReady(requireContext) ? WidgetState.LOCKED : !permissionUtil.hasLocationPermissions(requireContext) ? WidgetState.LOCATION_PERMISSIONS : !permissionUtil.isGpsEnabled(requireContext) ? WidgetState.LOCATION_SETTINGS : null;
                            if (widgetState != null) {
                                ActivityExtensionsKt.refreshWidget(requireContext, widgetState);
                            }
                            NavController navController = NavHostFragment.findNavController(verifyPhoneFragment);
                            // Navigation arguments are an empty bundle built from zero pairs.
                            Bundle args = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                            // getClass() throws NullPointerException on a null controller before
                            // navigate is reached.
                            navController.getClass();
                            navController.navigate(R.id.verifyPhone_to_locationPermissionFragment, args, null);
                            break;
                    }
                }
                break;
            case 1:
                PendingAction pendingAction2 = bottomSheetMessageFragment.pendingAction;
                if (pendingAction2 != null) {
                    switch (pendingAction2.kind) {
                        // For the permission flow the secondary button only dismisses the payload
                        // sheet, without requesting anything.
                        case 6:
                            ((BottomSheetMessageFragment) pendingAction2.payload).dismiss();
                            break;
                        default:
                            VerifyPhoneFragment verifyPhoneFragment2 = (VerifyPhoneFragment) pendingAction2.fragment;
                            TrackerController defaultTracker3 = Snowplow.getDefaultTracker();
                            if (defaultTracker3 != null) {
                                // Rejection is tracked with the recovered user's phone as label,
                                // read from the payload even though that user is not stored.
                                Structured analyticsEvent2 = new Structured("click", "invalidate_recovered_profile");
                                analyticsEvent2.label = ((User) pendingAction2.payload).getPhone();
                                defaultTracker3.track(analyticsEvent2);
                            }
                            UserStorage userStorage2 = verifyPhoneFragment2.getUserStorage();
                            // The recovered user is replaced by a new User holding only the phone
                            // and request code from the verification view model, so no other
                            // recovered field reaches storage.
                            User user2 = new User();
                            user2.setPhone(verifyPhoneFragment2.getViewModel().phone);
                            user2.setRequestId(verifyPhoneFragment2.getViewModel().code);
                            userStorage2.saveUser(user2);
                            NavController navController2 = NavHostFragment.findNavController(verifyPhoneFragment2);
                            Bundle args2 = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                            navController2.getClass();
                            navController2.navigate(R.id.verifyPhone_to_howItWorksFragment, args2, null);
                            break;
                    }
                }
                break;
            default:
                // Action 2, used for the cancel button, and any other code close this sheet
                // without reading pendingAction.
                bottomSheetMessageFragment.dismiss();
                return;
        }
    }
}
