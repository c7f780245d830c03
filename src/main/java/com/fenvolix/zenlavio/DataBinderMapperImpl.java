/*
 * Maps inflated layout views to their binding objects. A layout resource id becomes a small index
 * through layoutIdToIndex, and the root view's tag string then picks the exact layout variant,
 * which b builds and returns. For most layouts b reads the views from an array returned by
 * ViewDataBinding.A and casts each slot to its expected type. It then constructs the binding from
 * some of those views, sets mDirtyFlags to -1L, clears tags and hands the root view over before
 * calling y. c runs only a tag check on view arrays, getLayoutId turns a tag string into a layout
 * id through LayoutIdLookup, and collectDependencies supplies one library mapper.
 */
package com.fenvolix.zenlavio;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindingids.LayoutIdLookup;

import databinding.ActivityCancelAlarmBinding;
import databinding.ActivityCancelAlarmH720dpBinding;
import databinding.ActivityEnterPhoneBinding;
import databinding.ActivityHelpComingBinding;
import databinding.ActivityHowItWorksBinding;
import databinding.ActivityImageCropperBinding;
import databinding.ActivityLocationPermissionBinding;
import databinding.ActivityMainBinding;
import databinding.ActivityMainH720dpBinding;
import databinding.ActivityOtherInfoBinding;
import databinding.ActivityPaywallBinding;
import databinding.ActivityPinEntryBinding;
import databinding.ActivityPostCancelAlarmBinding;
import databinding.ActivityProfileBinding;
import databinding.ActivitySplashBinding;
import databinding.ActivityTermsOfUseBinding;
import databinding.ActivityTimelineBinding;
import databinding.ActivityTimelineEntryBinding;
import databinding.ActivityTinderTimelineEntryBinding;
import databinding.ActivityTinderTimelineEntryH720dpBinding;
import databinding.ActivityVerifyPhoneBinding;
import databinding.DialogGenericBinding;
import databinding.DialogWarningBinding;
import databinding.FragmentBottomSheetDialogBinding;
import databinding.FragmentIntroSlideBinding;
import databinding.TimelineEmptyItemBinding;
import databinding.TimelineEntryItemBinding;
import databinding.TimelineGotItemBinding;
import databinding.TimelineHeaderItemBinding;
import databinding.TimelineImageSelectionBinding;
import databinding.TimelineIncludeBinding;
import databinding.TimelineWelcomeLayoutBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.canhub.cropper.CropImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.fenvolix.zenlavio.numberkeyboard.NumberKeyboard;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields; every override reads only the static table, its arguments and static
 * members of the binding classes, so each instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the case numbers 1 to 28 that b switches on. The value 0
   * is never stored, because SparseIntArray.get returns 0 for a missing key, and b reads 0 as a
   * layout this class does not handle. The static block below is the only writer in this class.
   */
  public static final SparseIntArray layoutIdToIndex;

  static {
    // The capacity 28 equals the number of put calls below, so the array does not grow while it is
    // filled. Layouts with an h720dp variant, such as activity_main, still have a single key here,
    // because b picks the variant later from the tag.
    layoutIdToIndex = new SparseIntArray(28);
    // Numbers follow the alphabetical order of the layout names. A new layout needs both a put
    // here and a matching case in b; with only the put, the switch has no default, so b falls
    // through and returns null for it.
    layoutIdToIndex.put(R.layout.activity_cancel_alarm, 1);
    layoutIdToIndex.put(R.layout.activity_enter_phone, 2);
    layoutIdToIndex.put(R.layout.activity_help_coming, 3);
    layoutIdToIndex.put(R.layout.activity_how_it_works, 4);
    layoutIdToIndex.put(R.layout.activity_image_cropper, 5);
    layoutIdToIndex.put(R.layout.activity_location_permission, 6);
    layoutIdToIndex.put(R.layout.activity_main, 7);
    layoutIdToIndex.put(R.layout.activity_other_info, 8);
    layoutIdToIndex.put(R.layout.activity_paywall, 9);
    layoutIdToIndex.put(R.layout.activity_pin_entry, 10);
    layoutIdToIndex.put(R.layout.activity_post_cancel_alarm, 11);
    layoutIdToIndex.put(R.layout.activity_profile, 12);
    layoutIdToIndex.put(R.layout.activity_splash, 13);
    layoutIdToIndex.put(R.layout.activity_terms_of_use, 14);
    layoutIdToIndex.put(R.layout.activity_timeline, 15);
    layoutIdToIndex.put(R.layout.activity_timeline_entry, 16);
    layoutIdToIndex.put(R.layout.activity_tinder_timeline_entry, 17);
    layoutIdToIndex.put(R.layout.activity_verify_phone, 18);
    layoutIdToIndex.put(R.layout.dialog_generic, 19);
    layoutIdToIndex.put(R.layout.dialog_warning, 20);
    layoutIdToIndex.put(R.layout.fragment_bottom_sheet_dialog, 21);
    layoutIdToIndex.put(R.layout.fragment_intro_slide, 22);
    layoutIdToIndex.put(R.layout.timeline_empty_item, 23);
    layoutIdToIndex.put(R.layout.timeline_entry_item, 24);
    layoutIdToIndex.put(R.layout.timeline_got_it_item, 25);
    layoutIdToIndex.put(R.layout.timeline_header_item, 26);
    layoutIdToIndex.put(R.layout.timeline_image_selection, 27);
    layoutIdToIndex.put(R.layout.timeline_welcome_layout, 28);
  }

  /**
   * Returns a new list on each call that holds one mapper from the androidx baseAdapters library.
   * The initial capacity of 1 matches the single element added, so the list never resizes.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. For example, R.layout.activity_main maps to
   * index 7; the tag "layout/activity_main_0" then yields an ActivityMainBinding,
   * "layout-h720dp/activity_main_0" yields an ActivityMainH720dpBinding, and any other non-null
   * tag throws an IllegalArgumentException naming the received tag. A layout id missing from the
   * table gives 0, and the method returns null without reading the tag.
   */
  @Override
  public final ViewDataBinding b(View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and the test below treats 0 as not handled.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, then compared against each variant's string. A null tag only throws
      // for layouts in the table; unknown layouts never reach this check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, and none falls through to the next case.
      switch(localizedLayoutId) {
        case  1: {
          // The two variant strings differ, so the order of these checks does not change which
          // binding is chosen. Both branches read the same 14 slots with the same types, so a view
          // change in one layout variant has to be mirrored in the other branch.
          if ("layout-h720dp/activity_cancel_alarm_0".equals(tag)) {
            // The count 14 is one more than the highest slot read, 13. Slot 0 holds the
            // ConstraintLayout whose tag is cleared below.
            Object[] bindings = ViewDataBinding.A(view, 14, null, ActivityCancelAlarmH720dpBinding.sViewsWithIds);
            // The casts check the view types of the layout, even where the views are not kept
            LottieAnimationView animation7 = (LottieAnimationView) bindings[7];
            Guideline guideline5 = (Guideline) bindings[5];
            Guideline guideline1 = (Guideline) bindings[1];
            TextView text6 = (TextView) bindings[6];
            Guideline guideline2 = (Guideline) bindings[2];
            NumberKeyboard numberKeyboard13 = (NumberKeyboard) bindings[13];
            TextView text9 = (TextView) bindings[9];
            TextView text10 = (TextView) bindings[10];
            TextView text11 = (TextView) bindings[11];
            TextView text12 = (TextView) bindings[12];
            Guideline guideline3 = (Guideline) bindings[3];
            ConstraintLayout layout8 = (ConstraintLayout) bindings[8];
            Guideline guideline4 = (Guideline) bindings[4];
            // The constructor receives the animation from slot 7, the keyboard from slot 13 and
            // the texts from slots 9 to 12, in that order, after a leading null.
            ActivityCancelAlarmH720dpBinding binding = new ActivityCancelAlarmH720dpBinding(null, view, animation7,
                numberKeyboard13, text9, text10, text11, text12);
            // -1L has all 64 bits set, so every flag bit is on before y is first called.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // This runs after the slot-0 tag is cleared and before y, the order that every
            // array-based case keeps.
            binding.setRootTag(view);
            binding.y();
            return binding;
          }
          // Base variant, matched when the tag carries the plain layout prefix instead of the
          // h720dp one.
          if ("layout/activity_cancel_alarm_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.A(view, 14, null, ActivityCancelAlarmBinding.sViewsWithIds);
            LottieAnimationView animation7 = (LottieAnimationView) bindings[7];
            Guideline guideline5 = (Guideline) bindings[5];
            Guideline guideline1 = (Guideline) bindings[1];
            TextView text6 = (TextView) bindings[6];
            Guideline guideline2 = (Guideline) bindings[2];
            NumberKeyboard numberKeyboard13 = (NumberKeyboard) bindings[13];
            TextView text9 = (TextView) bindings[9];
            TextView text10 = (TextView) bindings[10];
            TextView text11 = (TextView) bindings[11];
            TextView text12 = (TextView) bindings[12];
            Guideline guideline3 = (Guideline) bindings[3];
            ConstraintLayout layout8 = (ConstraintLayout) bindings[8];
            Guideline guideline4 = (Guideline) bindings[4];
            ActivityCancelAlarmBinding binding = new ActivityCancelAlarmBinding(null, view, animation7,
                numberKeyboard13, text9, text10, text11, text12);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.y();
            return binding;
          }
          // Reached when the tag is non-null but matches neither variant; the message includes the
          // received value so the mismatch is visible.
          throw new IllegalArgumentException("The tag for activity_cancel_alarm is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_enter_phone_0".equals(tag)) {
            // The binding is built from the root view alone; this method performs no slot array,
            // dirty-flag, tag or y step for it.
            return new ActivityEnterPhoneBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_enter_phone is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_help_coming_0".equals(tag)) {
            // Eight slots, 0 to 7. Only the animation in slot 2 and the button in slot 7 go to the
            // constructor; the guidelines and the texts in slots 5 and 6 are only type-checked.
            Object[] bindings = ViewDataBinding.A(view, 8, null, ActivityHelpComingBinding.sViewsWithIds);
            LottieAnimationView animation2 = (LottieAnimationView) bindings[2];
            Button button7 = (Button) bindings[7];
            Guideline guideline1 = (Guideline) bindings[1];
            TextView text5 = (TextView) bindings[5];
            Guideline guideline3 = (Guideline) bindings[3];
            TextView text6 = (TextView) bindings[6];
            Guideline guideline4 = (Guideline) bindings[4];
            ActivityHelpComingBinding binding = new ActivityHelpComingBinding(null, view, animation2, button7);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.y();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_help_coming is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_how_it_works_0".equals(tag)) {
            // Of the nine slots, only the floating action button in slot 8 is passed on; the seven
            // text views in slots 1 to 7 are read only for their casts.
            Object[] bindings = ViewDataBinding.A(view, 9, null, ActivityHowItWorksBinding.sViewsWithIds);
            TextView text1 = (TextView) bindings[1];
            FloatingActionButton actionButton8 = (FloatingActionButton) bindings[8];
            TextView text3 = (TextView) bindings[3];
            TextView text2 = (TextView) bindings[2];
            TextView text7 = (TextView) bindings[7];
            TextView text6 = (TextView) bindings[6];
            TextView text4 = (TextView) bindings[4];
            TextView text5 = (TextView) bindings[5];
            ActivityHowItWorksBinding binding = new ActivityHowItWorksBinding(null, view, actionButton8);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.y();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_how_it_works is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_image_cropper_0".equals(tag)) {
            // Nine slots. Slot 1 is an inner ConstraintLayout and slot 4 is the crop view from the
            // canhub cropper library.
            Object[] bindings = ViewDataBinding.A(view, 9, null, ActivityImageCropperBinding.sViewsWithIds);
            Guideline guideline5 = (Guideline) bindings[5];
            Button button8 = (Button) bindings[8];
            ImageView image2 = (ImageView) bindings[2];
            CropImageView cropImageView4 = (CropImageView) bindings[4];
            TextView text3 = (TextView) bindings[3];
            ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
            ImageView image6 = (ImageView) bindings[6];
            ImageView image7 = (ImageView) bindings[7];
            // The constructor order is button 8, image 2, crop view 4, text 3, image 6, image 7.
            // This differs from slot order, so a layout change must keep both in step.
            ActivityImageCropperBinding binding = new ActivityImageCropperBinding(null, view, button8, image2,
                cropImageView4, text3, image6, image7);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.y();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_image_cropper is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_location_permission_0".equals(tag)) {
            // Seven slots. Slot 3 image, the guidelines in slots 1 and 2 and the texts in slots 4
            // and 5 are checked by type only.
            Object[] bindings = ViewDataBinding.A(view, 7, null, ActivityLocationPermissionBinding.sViewsWithIds);
            Button button6 = (Button) bindings[6];
            ImageView image3 = (ImageView) bindings[3];
            Guideline guideline1 = (Guideline) bindings[1];
            Guideline guideline2 = (Guideline) bindings[2];
            TextView text5 = (TextView) bindings[5];
            TextView text4 = (TextView) bindings[4];
            // Only the button in slot 6 reaches the binding.
            ActivityLocationPermissionBinding binding = new ActivityLocationPermissionBinding(null, view, button6);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.y();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_location_permission is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_main_0".equals(tag)) {
            // Twenty-four slots. Slot 0 is a DrawerLayout here rather than a ConstraintLayout, and
            // it is passed to the constructor as drawerLayout0.
            Object[] bindings = ViewDataBinding.A(view, 24, null, ActivityMainBinding.sViewsWithIds);
            LottieAnimationView animation7 = (LottieAnimationView) bindings[7];
            ImageView image17 = (ImageView) bindings[17];
            ConstraintLayout layout16 = (ConstraintLayout) bindings[16];
            TextView text18 = (TextView) bindings[18];
            ImageButton imageButton6 = (ImageButton) bindings[6];
            DrawerLayout drawerLayout0 = (DrawerLayout) bindings[0];
            TextView text9 = (TextView) bindings[9];
            ConstraintLayout layout14 = (ConstraintLayout) bindings[14];
            Guideline guideline12 = (Guideline) bindings[12];
            Guideline guideline4 = (Guideline) bindings[4];
            NavigationView navigationView11 = (NavigationView) bindings[11];
            TextView text21 = (TextView) bindings[21];
            TextView text22 = (TextView) bindings[22];
            ImageView image1 = (ImageView) bindings[1];
            ImageView image2 = (ImageView) bindings[2];
            TextView text3 = (TextView) bindings[3];
            Guideline guideline13 = (Guideline) bindings[13];
            Guideline guideline5 = (Guideline) bindings[5];
            ConstraintLayout layout8 = (ConstraintLayout) bindings[8];
            ConstraintLayout layout19 = (ConstraintLayout) bindings[19];
            TextView text20 = (TextView) bindings[20];
            TextView text23 = (TextView) bindings[23];
            TextView text15 = (TextView) bindings[15];
            ImageView image10 = (ImageView) bindings[10];
            // Sixteen of the 24 views are passed in constructor order, not slot order: text22
            // comes before image1, and image10 comes last.
            ActivityMainBinding binding = new ActivityMainBinding(null, view, animation7, layout16, imageButton6,
                drawerLayout0, layout14, text22, image1, image2, text3, layout8, text20, text23, text15, image10);
            binding.mDirtyFlags = -1L;
            // These four tags are cleared through the binding's fields rather than through the
            // slot array.
            binding.drawerLayout.setTag(null);
            binding.statusText.setTag(null);
            binding.headerImage.setTag(null);
            binding.logoImage.setTag(null);
            // id of the tag under which a root view holds its binding
            view.setTag(2131296469, binding);
            binding.y();
            return binding;
          }
          // The h720dp variant repeats the base branch slot for slot, with the same types and the
          // same 24-slot count.
          if ("layout-h720dp/activity_main_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.A(view, 24, null, ActivityMainH720dpBinding.sViewsWithIds);
            LottieAnimationView animation7 = (LottieAnimationView) bindings[7];
            ImageView image17 = (ImageView) bindings[17];
            ConstraintLayout layout16 = (ConstraintLayout) bindings[16];
            TextView text18 = (TextView) bindings[18];
            ImageButton imageButton6 = (ImageButton) bindings[6];
            DrawerLayout drawerLayout0 = (DrawerLayout) bindings[0];
            TextView text9 = (TextView) bindings[9];
            ConstraintLayout layout14 = (ConstraintLayout) bindings[14];
            Guideline guideline12 = (Guideline) bindings[12];
            Guideline guideline4 = (Guideline) bindings[4];
            NavigationView navigationView11 = (NavigationView) bindings[11];
            TextView text21 = (TextView) bindings[21];
            TextView text22 = (TextView) bindings[22];
            ImageView image1 = (ImageView) bindings[1];
            ImageView image2 = (ImageView) bindings[2];
            TextView text3 = (TextView) bindings[3];
            Guideline guideline13 = (Guideline) bindings[13];
            Guideline guideline5 = (Guideline) bindings[5];
            ConstraintLayout layout8 = (ConstraintLayout) bindings[8];
            ConstraintLayout layout19 = (ConstraintLayout) bindings[19];
            TextView text20 = (TextView) bindings[20];
            TextView text23 = (TextView) bindings[23];
            TextView text15 = (TextView) bindings[15];
            ImageView image10 = (ImageView) bindings[10];
            // Same argument order as the base branch, so both binding classes must accept the
            // identical list of views.
            ActivityMainH720dpBinding binding = new ActivityMainH720dpBinding(null, view, animation7, layout16,
                imageButton6, drawerLayout0, layout14, text22, image1, image2, text3, layout8, text20, text23,
                text15, image10);
            binding.mDirtyFlags = -1L;
            binding.drawerLayout.setTag(null);
            binding.statusText.setTag(null);
            binding.headerImage.setTag(null);
            binding.logoImage.setTag(null);
            // Same tag key and binding as the base branch; this case uses it where the other cases
            // call setRootTag.
            view.setTag(2131296469, binding);
            binding.y();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_other_info_0".equals(tag)) {
            return new ActivityOtherInfoBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_other_info is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_paywall_0".equals(tag)) {
            // Two slots: the root in 0 and a button in 1. The button is cast, but the binding is
            // built from (view, 0, null) and receives no view references from this method.
            Object[] bindings = ViewDataBinding.A(view, 2, null, ActivityPaywallBinding.sViewsWithIds);
            Button button1 = (Button) bindings[1];
            ActivityPaywallBinding binding = new ActivityPaywallBinding(view, 0, null);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.y();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_paywall is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_pin_entry_0".equals(tag)) {
            return new ActivityPinEntryBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_pin_entry is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_post_cancel_alarm_0".equals(tag)) {
            // Eleven slots. Seven of them are guidelines (slots 1, 2 and 5 to 8), which are only
            // type-checked.
            Object[] bindings = ViewDataBinding.A(view, 11, null, ActivityPostCancelAlarmBinding.sViewsWithIds);
            LottieAnimationView animation3 = (LottieAnimationView) bindings[3];
            Guideline guideline8 = (Guideline) bindings[8];
            Guideline guideline7 = (Guideline) bindings[7];
            Guideline guideline2 = (Guideline) bindings[2];
            Guideline guideline1 = (Guideline) bindings[1];
            Button button9 = (Button) bindings[9];
            TextView text10 = (TextView) bindings[10];
            Guideline guideline5 = (Guideline) bindings[5];
            Guideline guideline6 = (Guideline) bindings[6];
            TextView text4 = (TextView) bindings[4];
            // Only the button in slot 9 and the text in slot 10 are passed; the animation in slot
            // 3 and the text in slot 4 are cast for type alone.
            ActivityPostCancelAlarmBinding binding = new ActivityPostCancelAlarmBinding(null, view, button9, text10);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.y();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_post_cancel_alarm is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_splash_0".equals(tag)) {
            // Two slots, like the paywall case: the root and one image, with the image not passed
            // to the binding.
            Object[] bindings = ViewDataBinding.A(view, 2, null, ActivitySplashBinding.sViewsWithIds);
            ImageView image1 = (ImageView) bindings[1];
            ActivitySplashBinding binding = new ActivitySplashBinding(view, 0, null);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.y();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_terms_of_use_0".equals(tag)) {
            // Six slots. The WebView in slot 4 must be a WebView in the layout, or the cast throws
            // ClassCastException.
            Object[] bindings = ViewDataBinding.A(view, 6, null, ActivityTermsOfUseBinding.sViewsWithIds);
            Button button5 = (Button) bindings[5];
            Guideline guideline1 = (Guideline) bindings[1];
            Guideline guideline2 = (Guideline) bindings[2];
            TextView text3 = (TextView) bindings[3];
            WebView webView4 = (WebView) bindings[4];
            // The constructor gets the button from slot 5 and the WebView from slot 4, in that
            // order.
            ActivityTermsOfUseBinding binding = new ActivityTermsOfUseBinding(null, view, button5, webView4);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.y();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_terms_of_use is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_timeline_0".equals(tag)) {
            // Unlike every other case, sIncludes is passed here, and slot 3 comes back as a
            // TimelineIncludeBinding rather than a view, which is how the included layout's
            // binding reaches the constructor.
            Object[] bindings = ViewDataBinding.A(view, 8, ActivityTimelineBinding.sIncludes,
                ActivityTimelineBinding.sViewsWithIds);
            ImageView image7 = (ImageView) bindings[7];
            // Slot 6 is typed as a plain View, so any view class there passes the cast.
            View child6 = (View) bindings[6];
            Guideline guideline4 = (Guideline) bindings[4];
            ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
            RecyclerView recyclerView1 = (RecyclerView) bindings[1];
            Guideline guideline5 = (Guideline) bindings[5];
            TimelineIncludeBinding include3 = (TimelineIncludeBinding) bindings[3];
            ActivityTimelineBinding binding = new ActivityTimelineBinding(null, view, image7, layout2, recyclerView1,
                include3);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The content layout and list tags are cleared through binding fields, after the root
            // tag and before the include is linked.
            binding.contentLayout.setTag(null);
            binding.timelineList.setTag(null);
            // the included layout's binding points back to the binding that contains it
            ViewDataBinding includedBinding = binding.timelineInclude;
            // When the field is null, linking is skipped instead of throwing a
            // NullPointerException.
            if (includedBinding != null) {
              includedBinding.mContainingBinding = binding;
            }
            // Linking happens before setRootTag and y, so mContainingBinding is already set when y
            // is called.
            binding.setRootTag(view);
            binding.y();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_timeline is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_timeline_entry_0".equals(tag)) {
            return new ActivityTimelineEntryBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_timeline_entry is invalid. Received: " + tag);
        }
        case  17: {
          // Both variants use the single-argument constructor, and the tag alone decides which of
          // the two classes is built.
          if ("layout/activity_tinder_timeline_entry_0".equals(tag)) {
            return new ActivityTinderTimelineEntryBinding(view);
          }
          if ("layout-h720dp/activity_tinder_timeline_entry_0".equals(tag)) {
            return new ActivityTinderTimelineEntryH720dpBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_tinder_timeline_entry is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_verify_phone_0".equals(tag)) {
            return new ActivityVerifyPhoneBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_phone is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/dialog_generic_0".equals(tag)) {
            // Slot 0 is a NestedScrollView in this layout, not a ConstraintLayout, and the root
            // cast below must match that type.
            Object[] bindings = ViewDataBinding.A(view, 7, null, DialogGenericBinding.sViewsWithIds);
            TextView text2 = (TextView) bindings[2];
            ConstraintLayout layout6 = (ConstraintLayout) bindings[6];
            ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
            Button button3 = (Button) bindings[3];
            Button button4 = (Button) bindings[4];
            TextView text1 = (TextView) bindings[1];
            // The constructor takes the message text from slot 2, the buttons from slots 3 and 4
            // and the title text from slot 1; the ConstraintLayouts in slots 5 and 6 are not
            // passed.
            DialogGenericBinding binding = new DialogGenericBinding(null, view, text2, button3, button4, text1);
            binding.mDirtyFlags = -1L;
            // The tags of all four passed views are cleared, plus the root's, before setRootTag.
            binding.messageText.setTag(null);
            ((NestedScrollView) bindings[0]).setTag(null);
            binding.firstButton.setTag(null);
            binding.secondButton.setTag(null);
            binding.titleText.setTag(null);
            binding.setRootTag(view);
            binding.y();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_generic is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/dialog_warning_0".equals(tag)) {
            // Eight slots; this has the same structure as dialog_generic, plus an image in slot 6,
            // with a ConstraintLayout root.
            Object[] bindings = ViewDataBinding.A(view, 8, null, DialogWarningBinding.sViewsWithIds);
            TextView text2 = (TextView) bindings[2];
            ConstraintLayout layout7 = (ConstraintLayout) bindings[7];
            ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
            Button button3 = (Button) bindings[3];
            Button button4 = (Button) bindings[4];
            TextView text1 = (TextView) bindings[1];
            ImageView image6 = (ImageView) bindings[6];
            // Same argument order as the generic dialog: message, first button, second button,
            // title.
            DialogWarningBinding binding = new DialogWarningBinding(null, view, text2, button3, button4, text1);
            binding.mDirtyFlags = -1L;
            binding.messageText.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.firstButton.setTag(null);
            binding.secondButton.setTag(null);
            binding.titleText.setTag(null);
            binding.setRootTag(view);
            binding.y();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_warning is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_bottom_sheet_dialog_0".equals(tag)) {
            // Five slots: two texts and two buttons around the ConstraintLayout root.
            Object[] bindings = ViewDataBinding.A(view, 5, null, FragmentBottomSheetDialogBinding.sViewsWithIds);
            TextView text2 = (TextView) bindings[2];
            Button button4 = (Button) bindings[4];
            Button button3 = (Button) bindings[3];
            TextView text1 = (TextView) bindings[1];
            // The buttons are passed as slot 4 then slot 3, the reverse of slot order.
            FragmentBottomSheetDialogBinding binding = new FragmentBottomSheetDialogBinding(null, view, text2, button4,
                button3, text1);
            binding.mDirtyFlags = -1L;
            binding.messageText.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.secondButton.setTag(null);
            binding.titleText.setTag(null);
            binding.setRootTag(view);
            binding.y();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_intro_slide_0".equals(tag)) {
            // Six slots, with guidelines in slots 4 and 5.
            Object[] bindings = ViewDataBinding.A(view, 6, null, FragmentIntroSlideBinding.sViewsWithIds);
            Guideline guideline4 = (Guideline) bindings[4];
            TextView text2 = (TextView) bindings[2];
            Guideline guideline5 = (Guideline) bindings[5];
            TextView text3 = (TextView) bindings[3];
            TextView text1 = (TextView) bindings[1];
            // Texts are passed in slot order 2, 3, 1; the guidelines are not passed.
            FragmentIntroSlideBinding binding = new FragmentIntroSlideBinding(null, view, text2, text3, text1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.subtitleText.setTag(null);
            binding.descriptionText.setTag(null);
            binding.titleText.setTag(null);
            binding.setRootTag(view);
            binding.y();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_intro_slide is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/timeline_empty_item_0".equals(tag)) {
            // Three slots. The plain Views in slots 1 and 2 accept any view class, and the binding
            // receives no views from this method.
            Object[] bindings = ViewDataBinding.A(view, 3, null, TimelineEmptyItemBinding.sViewsWithIds);
            View child2 = (View) bindings[2];
            View child1 = (View) bindings[1];
            TimelineEmptyItemBinding binding = new TimelineEmptyItemBinding(view, 0, null);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.y();
            return binding;
          }
          throw new IllegalArgumentException("The tag for timeline_empty_item is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/timeline_entry_item_0".equals(tag)) {
            // Seven slots. The root in slot 0 is a TableLayout, as its cast below requires.
            Object[] bindings = ViewDataBinding.A(view, 7, null, TimelineEntryItemBinding.sViewsWithIds);
            View child5 = (View) bindings[5];
            TextView text2 = (TextView) bindings[2];
            CardView card6 = (CardView) bindings[6];
            ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
            ImageView image4 = (ImageView) bindings[4];
            TextView text1 = (TextView) bindings[1];
            // The constructor takes the texts from slots 2 and 1 around the layout in slot 3 and
            // the image in slot 4; the card in slot 6 and the view in slot 5 are not passed.
            TimelineEntryItemBinding binding = new TimelineEntryItemBinding(null, view, text2, layout3, image4, text1);
            binding.mDirtyFlags = -1L;
            binding.detailText.setTag(null);
            ((TableLayout) bindings[0]).setTag(null);
            binding.contentLayout.setTag(null);
            binding.entryImage.setTag(null);
            binding.titleText.setTag(null);
            binding.setRootTag(view);
            binding.y();
            return binding;
          }
          throw new IllegalArgumentException("The tag for timeline_entry_item is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/timeline_got_it_item_0".equals(tag)) {
            // Three slots. The RelativeLayout and the text are only type-checked, and the binding
            // gets no views.
            Object[] bindings = ViewDataBinding.A(view, 3, null, TimelineGotItemBinding.sViewsWithIds);
            RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
            TextView text2 = (TextView) bindings[2];
            TimelineGotItemBinding binding = new TimelineGotItemBinding(view, 0, null);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.y();
            return binding;
          }
          throw new IllegalArgumentException("The tag for timeline_got_it_item is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/timeline_header_item_0".equals(tag)) {
            // Three slots. Only the text in slot 1 is passed on.
            Object[] bindings = ViewDataBinding.A(view, 3, null, TimelineHeaderItemBinding.sViewsWithIds);
            RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
            TextView text1 = (TextView) bindings[1];
            TimelineHeaderItemBinding binding = new TimelineHeaderItemBinding(null, view, text1);
            binding.mDirtyFlags = -1L;
            binding.headerText.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.y();
            return binding;
          }
          throw new IllegalArgumentException("The tag for timeline_header_item is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/timeline_image_selection_0".equals(tag)) {
            // Built from the root alone, like the other single-argument cases.
            return new TimelineImageSelectionBinding(view);
          }
          throw new IllegalArgumentException("The tag for timeline_image_selection is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/timeline_welcome_layout_0".equals(tag)) {
            // Twenty slots, 0 to 19. Only the texts in slots 1 and 2 are passed on, and every
            // other slot is cast for its type alone.
            Object[] bindings = ViewDataBinding.A(view, 20, null, TimelineWelcomeLayoutBinding.sViewsWithIds);
            RelativeLayout relativeLayout9 = (RelativeLayout) bindings[9];
            RelativeLayout relativeLayout15 = (RelativeLayout) bindings[15];
            TextView text13 = (TextView) bindings[13];
            TextView text19 = (TextView) bindings[19];
            CardView card10 = (CardView) bindings[10];
            CardView card16 = (CardView) bindings[16];
            TextView text1 = (TextView) bindings[1];
            TextView text2 = (TextView) bindings[2];
            ConstraintLayout layout8 = (ConstraintLayout) bindings[8];
            ConstraintLayout layout14 = (ConstraintLayout) bindings[14];
            ConstraintLayout layout7 = (ConstraintLayout) bindings[7];
            Guideline guideline3 = (Guideline) bindings[3];
            Guideline guideline4 = (Guideline) bindings[4];
            TextView text11 = (TextView) bindings[11];
            TextView text17 = (TextView) bindings[17];
            TextView text12 = (TextView) bindings[12];
            TextView text18 = (TextView) bindings[18];
            ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
            TextView text6 = (TextView) bindings[6];
            // After the leading null and the root view, the texts from slots 1 and 2 are the only
            // views stored.
            TimelineWelcomeLayoutBinding binding = new TimelineWelcomeLayoutBinding(null, view, text1, text2);
            binding.mDirtyFlags = -1L;
            binding.titleText.setTag(null);
            binding.subtitleText.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.y();
            return binding;
          }
          throw new IllegalArgumentException("The tag for timeline_welcome_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from the table, because each case for indexes 1 to
    // 28 returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the tags on the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // The cast expects each stored value to be an Integer; a value of any other type would throw
    // ClassCastException.
    Integer tmpVal = (Integer) LayoutIdLookup.keys.get(tag);
    // Unboxing happens only after the null check, so a missing key cannot cause a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

}
