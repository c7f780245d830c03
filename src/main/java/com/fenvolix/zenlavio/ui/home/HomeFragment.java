/*
 * Runs a home screen: it binds its views by id, wires their click, touch, drawer and back
 * handlers, refreshes profile data on each resume and asks for the notification permission.
 * onCreate registers the permission launcher and may launch the prompt at once. When it does, it
 * sets notificationPromptPending so that the onViewCreated that follows skips its own request,
 * while later views check again. onViewCreated builds binding, which onResume, handleMenuClick and
 * closeDrawer then read, so calling them before it fails. onResume and onPause add and clear the
 * same window flag; onResume also resets the animation, re-enables controls and may start a
 * device-info refresh in the view model's coroutine scope.
 */
package com.fenvolix.zenlavio.ui.home;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.ActionDispatcher;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import kotlin.LazyKt;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.RefreshDeviceInfo;
import androidx.lifecycle.ViewModelKt;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.ApiLevels;
import com.fenvolix.zenlavio.util.PermissionUtil;
import com.fenvolix.zenlavio.util.extensions.FragmentExtensionsKt;
import com.fenvolix.zenlavio.util.extensions.ViewExtensionsKt;

import androidx.navigation.fragment.NavHostFragment;

import androidx.core.view.GravityCompat;

import kotlinx.coroutines.BuildersKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.CoroutineStart;
import androidx.navigation.NavController;
import kotlin.coroutines.EmptyCoroutineContext;

import app.base.BaseFragment;
import app.base.DrawableBackground;

import app.home.ui.AlarmTouchListener;
import app.home.ui.HomeClickListener;
import kotlin.Unit;
import app.home.ui.HomeFragmentHolder;
import app.home.ui.HomeServiceProvider;
import app.home.ui.HomeViewModel;

import kotlin.jvm.functions.Function2;

import app.pinentry.PinViewModelFactory;

import androidx.activity.result.ActivityResultLauncher;

import databinding.HomeFragmentBinding;

import androidx.viewbinding.ViewBindings;

import presentation.FragmentPresenter;


/**
 * Extends BaseFragment and supplies its layout id and background through the overrides below.
 */
public final class HomeFragment extends BaseFragment {
   public static final int $stable = 0;
   /**
    * Assigned only in onViewCreated, after every looked-up view is found; onResume, onViewCreated
    * and closeDrawer throw UninitializedPropertyAccessException naming binding while it is still
    * null.
    */
   public HomeFragmentBinding binding;
   public final Object navigationDelegate$delegate;
   /**
    * Registered in onCreate and reused by onViewCreated; its result callback ignores whether the
    * permission was granted, so a refusal only means a later view finds it not granted and
    * launches the request again.
    */
   public ActivityResultLauncher notificationPermissionLauncher;
   /** Set while the prompt that onCreate launched is pending, so the first view does not launch it again. */
   public boolean notificationPromptPending;
   public final Object sideDelegate$delegate;
   public boolean wasPaused;
   public final Object viewModel$delegate;

   /**
    * Only creates the lazy holders; each one builds its value on its first getValue and returns
    * that same value afterwards.
    */
   public HomeFragment() {
      HomeServiceProvider ownerProducer = new HomeServiceProvider(this, 2);
      // Mode NONE does no locking, so the first read must come from one thread; the reads shown
      // here are in onResume and onViewCreated, which Android runs on the main thread.
      this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PinViewModelFactory(7, this, ownerProducer));
      // The other two holders use SYNCHRONIZED, which locks so that concurrent first reads still
      // build a single value.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
      this.navigationDelegate$delegate = LazyKt.lazy(mode, new HomeServiceProvider(this, 0));
      this.sideDelegate$delegate = LazyKt.lazy(mode, new HomeServiceProvider(this, 1));
   }

   @Override
   public final int getLayoutId() {
      // The layout whose root and children onViewCreated looks up by id; the root must be a
      // ConstraintLayout because of the cast made there.
      return R.layout.home_fragment;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // registerForActivityResult has to be called while the fragment is being created, and
      // registering later in the lifecycle throws IllegalStateException, so onViewCreated reuses
      // this launcher instead of registering its own.
      ActivityResultLauncher launcher = this.registerForActivityResult(
         new ActivityResultContracts.RequestPermission(), granted -> { }
      );
      // Throws NullPointerException carrying this text if the call returned null.
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
      this.notificationPermissionLauncher = launcher;
      // If isAndroid13OrGreater is false or the permission is already granted, nothing is launched
      // and the flag stays false; onViewCreated then runs the same check, finds the same state and
      // launches nothing either.
      if (ApiLevels.INSTANCE.isAndroid13OrGreater()) {
         PermissionUtil permissionUtil = PermissionUtil.INSTANCE;
         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
         if (!permissionUtil.isGranted("android.permission.POST_NOTIFICATIONS", context)) {
            launcher = this.notificationPermissionLauncher;
            if (launcher != null) {
               // Raised only when the prompt is really launched; onViewCreated lowers it again on
               // the first view.
               this.notificationPromptPending = true;
               launcher.launch("android.permission.POST_NOTIFICATIONS");
               return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("notificationPermissionLauncher");
            throw null;
         }
      }
   }

   @Override
   public final void onPause() {
      super.onPause();
      // Clears the same window flag that onResume adds, so the flag only applies while this
      // fragment is resumed.
      this.requireActivity().getWindow().clearFlags(128);
   }

   @Override
   public final void onResume() {
      super.onResume();
      this.wasPaused = false;
      this.requireActivity().getWindow().addFlags(128);
      HomeFragmentBinding homeBinding = this.binding;
      // Each read of binding is checked again, and a null value throws
      // UninitializedPropertyAccessException naming binding; onResume therefore relies on
      // onViewCreated having run first for the current view.
      if (homeBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         // Stops any playback and moves to frame 0 before limiting playback to frames 65 through
         // 86, so each resume starts from a reset animation instead of wherever it stopped.
         homeBinding.animationView.cancelAnimation();
         homeBinding = this.binding;
         if (homeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            homeBinding.animationView.setFrame(0);
            homeBinding = this.binding;
            if (homeBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               homeBinding.animationView.setMinAndMaxFrame(65, 86);
               homeBinding = this.binding;
               if (homeBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               } else {
                  // These are restored on every resume, whatever state they held before.
                  homeBinding.textContainer.setVisibility(0);
                  homeBinding = this.binding;
                  if (homeBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  } else {
                     homeBinding.drawerButton.setEnabled(true);
                     homeBinding = this.binding;
                     if (homeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     } else {
                        homeBinding.viewTimelineButton.setEnabled(true);
                        // Reads the lazy holder directly and gets the same instance that
                        // getViewModel returns.
                        HomeViewModel viewModel = (HomeViewModel) ((Lazy) this.viewModel$delegate).getValue();
                        String id = this.getUserStorage().loadUser().getId();
                        // With no stored user id nothing is refreshed; the getClass call only
                        // dereferences the view model.
                        if (id == null) {
                           viewModel.getClass();
                        } else if (viewModel.repository.prefs.getBoolean("DEVICE_INFO_HAS_CHANGED", true)) {
                           // The refresh runs in viewModelScope, so pausing this fragment does not
                           // stop it; it is cancelled only when the view model is cleared, and
                           // onResume does not wait for it.
                           BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new RefreshDeviceInfo(viewModel, id, null, 9));
                        }

                        homeBinding = this.binding;
                        if (homeBinding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        } else {
                           // loadUser is called again for each field, so the name and the picture
                           // come from separate reads.
                           homeBinding.profileName.setText(this.getUserStorage().loadUser().getName());
                           String profilePictureUrl = this.getUserStorage().loadUser().getProfilePictureUrl();
                           // A null or empty URL takes the else branch (for example "" has length
                           // 0) and shows the placeholder; any other string shows profileImage and
                           // hides the placeholder, so only one of the two is shown.
                           if (profilePictureUrl != null && profilePictureUrl.length() != 0) {
                              homeBinding = this.binding;
                              if (homeBinding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              homeBinding.profileImage.setVisibility(0);
                              homeBinding = this.binding;
                              if (homeBinding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              homeBinding.profileImagePlaceholder.setVisibility(8);
                              homeBinding = this.binding;
                              if (homeBinding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              ImageView profileImage = homeBinding.profileImage;

                              Uri profileUri;
                              // The URL is read once more and parsed; a null reread or any
                              // exception from parsing leaves profileUri null, which is still
                              // passed to setProfileImageUri rather than switching back to the
                              // placeholder.
                              try {
                                 String pictureUrl = this.getUserStorage().loadUser().getProfilePictureUrl();
                                 if (pictureUrl != null) {
                                    profileUri = Uri.parse(pictureUrl);
                                 } else {
                                    profileUri = null;
                                 }
                              } catch (Exception exception) {
                                 profileUri = null;
                              }

                              ViewExtensionsKt.setProfileImageUri(profileImage, profileUri);
                           } else {
                              homeBinding = this.binding;
                              if (homeBinding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              homeBinding.profileImage.setVisibility(8);
                              homeBinding = this.binding;
                              if (homeBinding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              homeBinding.profileImagePlaceholder.setVisibility(0);
                           }

                           homeBinding = this.binding;
                           if (homeBinding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           } else {
                              // Lock mode 0 is set on every resume, replacing whatever mode the
                              // drawer had.
                              homeBinding.drawerLayout.setDrawerLockMode(0);
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Each required view is looked up in turn; the first one missing is reported after the block
      int missingId = R.id.animation_view;
      // A break leaves the block with missingId still set to the view that failed, while a
      // complete pass returns at the end and never reaches the throw; for example, if
      // animation_view is found but chat_image_2 is not, the lookup stops with missingId equal to
      // R.id.chat_image_2 and no later view is checked.
      bindViews: {
         LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animation_view);
         if (animationView == null) {
            break bindViews;
         }
         missingId = R.id.chat_image_2;
         // Views like this one are only checked for presence; they are not stored in the binding.
         if ((ImageView) ViewBindings.findChildViewById(view, R.id.chat_image_2) == null) {
            break bindViews;
         }
         missingId = R.id.customer_service_layout;
         ConstraintLayout customerServiceLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.customer_service_layout);
         if (customerServiceLayout == null) {
            break bindViews;
         }
         missingId = R.id.customer_service_textview_2;
         if ((TextView) ViewBindings.findChildViewById(view, R.id.customer_service_textview_2) == null) {
            break bindViews;
         }
         missingId = R.id.drawer_button;
         ImageButton drawerButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.drawer_button);
         if (drawerButton == null) {
            break bindViews;
         }
         missingId = R.id.drawer_layout;
         DrawerLayout drawer = (DrawerLayout) ViewBindings.findChildViewById(view, R.id.drawer_layout);
         if (drawer == null) {
            break bindViews;
         }
         missingId = R.id.hold_text;
         if ((TextView) ViewBindings.findChildViewById(view, R.id.hold_text) == null) {
            break bindViews;
         }
         missingId = R.id.image_container;
         ConstraintLayout imageContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.image_container);
         if (imageContainer == null) {
            break bindViews;
         }
         missingId = R.id.left_drawer_gutter;
         if ((Guideline) ViewBindings.findChildViewById(view, R.id.left_drawer_gutter) == null) {
            break bindViews;
         }
         missingId = R.id.left_gutter;
         if ((Guideline) ViewBindings.findChildViewById(view, R.id.left_gutter) == null) {
            break bindViews;
         }
         missingId = R.id.nav_view;
         if ((NavigationView) ViewBindings.findChildViewById(view, R.id.nav_view) == null) {
            break bindViews;
         }
         missingId = R.id.pipe;
         if ((TextView) ViewBindings.findChildViewById(view, R.id.pipe) == null) {
            break bindViews;
         }
         missingId = R.id.privacy_policy;
         TextView privacyPolicy = (TextView) ViewBindings.findChildViewById(view, R.id.privacy_policy);
         if (privacyPolicy == null) {
            break bindViews;
         }
         missingId = R.id.profile_image;
         ImageView profileImage = (ImageView) ViewBindings.findChildViewById(view, R.id.profile_image);
         if (profileImage == null) {
            break bindViews;
         }
         missingId = R.id.profile_image_placeholder;
         ImageView profileImagePlaceholder = (ImageView) ViewBindings.findChildViewById(view, R.id.profile_image_placeholder);
         if (profileImagePlaceholder == null) {
            break bindViews;
         }
         missingId = R.id.profile_name;
         TextView profileName = (TextView) ViewBindings.findChildViewById(view, R.id.profile_name);
         if (profileName == null) {
            break bindViews;
         }
         missingId = R.id.right_drawer_gutter;
         if ((Guideline) ViewBindings.findChildViewById(view, R.id.right_drawer_gutter) == null) {
            break bindViews;
         }
         missingId = R.id.right_gutter;
         if ((Guideline) ViewBindings.findChildViewById(view, R.id.right_gutter) == null) {
            break bindViews;
         }
         missingId = R.id.text_container;
         ConstraintLayout textContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.text_container);
         if (textContainer == null) {
            break bindViews;
         }
         missingId = R.id.tos_container;
         if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.tos_container) == null) {
            break bindViews;
         }
         missingId = R.id.tos_text;
         TextView tosText = (TextView) ViewBindings.findChildViewById(view, R.id.tos_text);
         if (tosText == null) {
            break bindViews;
         }
         missingId = R.id.version_text;
         TextView versionText = (TextView) ViewBindings.findChildViewById(view, R.id.version_text);
         if (versionText == null) {
            break bindViews;
         }
         missingId = R.id.view_profile_link;
         TextView viewProfileLink = (TextView) ViewBindings.findChildViewById(view, R.id.view_profile_link);
         if (viewProfileLink == null) {
            break bindViews;
         }
         missingId = R.id.view_timeline_button;
         ImageView viewTimelineButton = (ImageView) ViewBindings.findChildViewById(view, R.id.view_timeline_button);
         if (viewTimelineButton == null) {
            break bindViews;
         }
         // The root is cast to ConstraintLayout, so a layout with another root type fails here
         // with ClassCastException; binding is set only after every lookup has succeeded.
         this.binding = new HomeFragmentBinding((ConstraintLayout) view,
                 animationView, customerServiceLayout, drawerButton, drawer, imageContainer,
                 privacyPolicy, profileImage, profileImagePlaceholder, profileName, textContainer,
                 tosText, versionText, viewProfileLink, viewTimelineButton);

         // Registers the listener and immediately reports the current destination to it
         NavController navController = NavHostFragment.findNavController(this);
         // The lambda does nothing with the controller, destination or arguments it receives.
         NavController.OnDestinationChangedListener destinationListener = (controller, destination, arguments) -> { };
         navController.addOnDestinationChangedListener(destinationListener);
         // The controller outlives this view, so the listener is removed with the view.
         getViewLifecycleOwner().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            // Because this observer is on the view lifecycle, each new view adds one listener and
            // its own onDestroy removes it, so recreated views do not pile up listeners on the
            // controller.
            @Override
            public void onDestroy(LifecycleOwner owner) {
               navController.removeOnDestinationChangedListener(destinationListener);
            }
         });

         HomeFragmentBinding homeBinding = this.binding;
         if (homeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            // Listeners go on the views of the new binding, so each rebuilt view gets fresh
            // handlers attached to fresh views.
            homeBinding.drawerButton.setOnClickListener(new HomeClickListener(this, 0));
            homeBinding = this.binding;
            if (homeBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               DrawerLayout drawerLayout = homeBinding.drawerLayout;
               HomeFragmentHolder listener = new HomeFragmentHolder(this);
               // addDrawerListener appends rather than replaces, which causes no duplicates here
               // because each call is on a newly found DrawerLayout.
               drawerLayout.addDrawerListener(listener);
               homeBinding = this.binding;
               if (homeBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               } else {
                  homeBinding.animationView.setOnTouchListener(new AlarmTouchListener(this));
                  homeBinding = this.binding;
                  if (homeBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  } else {
                     homeBinding.viewTimelineButton.setOnClickListener(new HomeClickListener(this, 1));
                     homeBinding = this.binding;
                     if (homeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     } else {
                        homeBinding.privacyPolicy.setOnClickListener(new HomeClickListener(this, 4));
                        homeBinding = this.binding;
                        if (homeBinding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        } else {
                           // viewProfileLink and imageContainer get listeners built with identical
                           // arguments, so tapping either of them runs the same handler code.
                           homeBinding.viewProfileLink.setOnClickListener(new HomeClickListener(this, 2));
                           homeBinding = this.binding;
                           if (homeBinding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           } else {
                              homeBinding.imageContainer.setOnClickListener(new HomeClickListener(this, 2));
                              homeBinding = this.binding;
                              if (homeBinding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              } else {
                                 homeBinding.customerServiceLayout.setOnClickListener(new HomeClickListener(this, 5));
                                 homeBinding.tosText.setOnClickListener(new HomeClickListener(this, 3));
                                 // The back-press setup is redone for every new view; the observer
                                 // after it uses the view lifecycle owner, so the observer of a
                                 // destroyed view stops receiving events and each event sets
                                 // mutableDialog only once.
                                 FragmentExtensionsKt.setupBackPressListener(
                                    this, new ActionDispatcher(this, 15)
                                 );
                                 // Back on home sends the app to the background, as on the intro.
                                 getViewModel().backPressedEvent.observe(getViewLifecycleOwner(), unit -> getScreenViewModel().mutableDialog.setValue(Unit.INSTANCE));
                                 // The first view leaves the prompt to onCreate's request, still pending.
                                 if (this.notificationPromptPending) {
                                    // Lowering the flag means only the first view after onCreate's
                                    // launch is skipped; returning is harmless because the
                                    // permission check is the last step of this method.
                                    this.notificationPromptPending = false;
                                    return;
                                 }
                                 // Repeats the test from onCreate for later views of the same
                                 // fragment instance, such as a view rebuilt while the fragment
                                 // lives on; a user who refused is sent a new request each time.
                                 if (ApiLevels.INSTANCE.isAndroid13OrGreater()) {
                                    PermissionUtil permissionUtil = PermissionUtil.INSTANCE;
                                    Context context = this.requireContext();
                                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                    if (!permissionUtil.isGranted("android.permission.POST_NOTIFICATIONS", context)) {
                                       ActivityResultLauncher launcher = this.notificationPermissionLauncher;
                                       if (launcher != null) {
                                          launcher.launch("android.permission.POST_NOTIFICATIONS");
                                          return;
                                       }

                                       Intrinsics.throwUninitializedPropertyAccessException("notificationPermissionLauncher");
                                       throw null;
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
         // Normal exit; only a failed lookup falls through to the throw below.
         return;
      }
      // Reached only when a lookup above failed. The message names the first missing view by its
      // full resource name, for example "Missing required view with ID:
      // com.fenvolix.zenlavio:id/pipe".
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final FragmentPresenter getBackground() {
      // A new DrawableBackground is created on every call rather than cached.
      return new DrawableBackground();
   }

   public final boolean shouldShowBackButton() {
      return true;
   }

   public final HomeViewModel getViewModel() {
      // Uses the same lazy holder that onResume reads, so both get the same HomeViewModel
      // instance.
      return (HomeViewModel) ((Lazy) this.viewModel$delegate).getValue();
   }

   /** Opens the drawer on the start edge (the drawer button). */
   public final void handleMenuClick() {
      // Uses GravityCompat.START, the same edge that closeDrawer passes as a plain number.
      this.binding.drawerLayout.openDrawer(GravityCompat.START);
   }

   /**
    * Closes the drawer that handleMenuClick opens; before onViewCreated has set binding it throws
    * UninitializedPropertyAccessException instead.
    */
   public final void closeDrawer() {
      HomeFragmentBinding homeBinding = this.binding;
      if (homeBinding != null) {
         DrawerLayout drawerLayout = homeBinding.drawerLayout;
         // 8388611 is Gravity.START, so the drawer is matched by layout direction rather than by a
         // fixed left edge.
         // A layout with no start-edge drawer fails here with IllegalArgumentException rather
         // than being silently ignored.
         drawerLayout.closeDrawer(8388611);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }
}
