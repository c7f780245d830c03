/*
 * Shows a crop screen for an image named in the navigation arguments and writes a successful crop
 * into a PhoneViewModel's photoState. The constructor prepares that view model lazily through
 * SharedViewModelProvider, a NavArgsLazy for ImageCropViewModel carrying crop options and the
 * source URI, and a GetContent launcher whose result goes to CropResultCallback. onViewCreated
 * must run first: it binds the views, loads the image and registers this fragment as the
 * crop-complete listener. onCropImageComplete then stores the new URI on success and navigates up
 * in both cases.
 */
package com.fenvolix.zenlavio.ui.imagecropper;

import android.net.Uri;
import android.os.Bundle;
import kotlin.LazyKt;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;

import app.base.BaseFragment;
import app.base.ColorBackground;

import bindings.CancelAlarmBinding;

import com.canhub.cropper.CropImageView;
import com.fenvolix.zenlavio.R;

import app.pinentry.LazyFactory;
import app.pinentry.SharedViewModelProvider;

import crop.CropResultCallback;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.navigation.NavArgsLazy;

import imagecrop.CropClickListener;
import imagecrop.FragmentLambda;
import imagecrop.ImageCropViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.navigation.fragment.NavHostFragment;

import presentation.FragmentPresenter;

import app.profile.PhoneViewModel;

import kotlin.jvm.internal.Reflection;

import app.ui.state.PhotoState;

import androidx.viewbinding.ViewBindings;

public final class ImageCropperFragment extends BaseFragment
    implements CropImageView.OnCropImageCompleteListener {
  /**
   * Typed Object but holds a kotlin Lazy, cast back on each read; NONE mode skips locking, so it
   * is read on one thread, and the view model is first built in onCropImageComplete.
   */
  public final Object viewModelLazy;
  /**
   * Null until onViewCreated finds every required view; its first to sixth slots are read as
   * change button, close button, crop view, done button and left and right rotate images, matching
   * the constructor argument order.
   */
  public CancelAlarmBinding binding3;
  /**
   * A NavArgsLazy rather than a view model provider: it reads the arguments through
   * FragmentLambda(this, 1) once and caches them, so both reads in onViewCreated get one instance.
   */
  public final NavArgsLazy cropViewModel;
  /**
   * Registered in the constructor because activity result launchers must be registered before the
   * fragment is created.
   */
  public final ActivityResultLauncher cropResultLauncher;
  public static final int DEFAULT_STYLE = 0;

  public ImageCropperFragment() {
    super();
    FragmentLambda ownerProducer = new FragmentLambda(this, 0);
    // One lazy owner feeds both factories, so the view model store and the creation extras come
    // from the same owner.
    Lazy ownerLambda = LazyKt.lazy(ownerProducer);
    LazyFactory storeFactory = new LazyFactory(ownerLambda, 16);
    LazyFactory extrasFactory = new LazyFactory(ownerLambda, 17);
    this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SharedViewModelProvider(this, storeFactory, extrasFactory, 8));
    this.cropViewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ImageCropViewModel.class), new FragmentLambda(this, 1));
    ActivityResultLauncher cropResultLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new CropResultCallback(this, 22));
    this.cropResultLauncher = cropResultLauncher;
  }

  /**
   * A crop counts only when the result has no error and a non-null content URI; otherwise
   * photoState stays as it was, and either way the screen closes with navigateUp.
   */
  @Override
  public final void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
    PhoneViewModel photoViewModel = (PhoneViewModel) ((Lazy) this.viewModelLazy).getValue();
    boolean success = (Exception) result.getError() == null;
    Uri newImageUri = (Uri) result.getUriContent();
    if (success && newImageUri != null) {
      MutableStateFlow photoState = photoViewModel.photoState;

      // Retry until the cropped image replaces the current photo state atomically.
      Object currentState;
      // compareAndSet fails if another writer changed the value between read and write; the loop
      // then rebuilds the copy from the fresh state, keeping that writer's other fields while
      // setting the URI and R.string.change_image.
      do {
        currentState = photoState.getValue();
      } while (!photoState.compareAndSet(currentState, PhotoState.copy$default((PhotoState) currentState, newImageUri, R.string.change_image, null, 0, 24)));
    }

    // findNavController throws IllegalStateException when this fragment is not hosted in a
    // NavHostFragment.
    NavHostFragment.findNavController(this).navigateUp();
  }

  @Override
  public final int getLayoutId() {
    return R.layout.image_cropper_fragment;
  }

  /**
   * Guideline and header_container are only checked for presence and not kept; all setup sits in
   * the innermost branch, so it runs only with every view present.
   */
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Look up every required view; the id of the first missing one is reported.
    int id = R.id.bottom_gutter;
    if ((Guideline) ViewBindings.findChildViewById(view, R.id.bottom_gutter) != null) {
      id = R.id.change_button;
      Button changeButton = (Button) ViewBindings.findChildViewById(view, R.id.change_button);
      if (changeButton != null) {
        id = R.id.close_button;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.close_button);
        if (closeButton != null) {
          id = R.id.crop_image_view;
          CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(view, R.id.crop_image_view);
          if (cropImageView != null) {
            id = R.id.done_button;
            TextView doneButton = (TextView) ViewBindings.findChildViewById(view, R.id.done_button);
            if (doneButton != null) {
              id = R.id.header_container;
              if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.header_container) != null) {
                id = R.id.rotate_left_image;
                ImageView rotateLeftImage = (ImageView) ViewBindings.findChildViewById(view, R.id.rotate_left_image);
                if (rotateLeftImage != null) {
                  id = R.id.rotate_right_image;
                  ImageView rotateRightImage = (ImageView) ViewBindings.findChildViewById(view, R.id.rotate_right_image);
                  if (rotateRightImage != null) {
                    this.binding3 = new CancelAlarmBinding((ConstraintLayout) view, changeButton, closeButton, cropImageView, doneButton, rotateLeftImage,
                        rotateRightImage, 3);
                    // Options and URI both come from the navigation arguments; the image loads
                    // asynchronously, so the crop view can still be empty when this method
                    // returns.
                    cropImageView.setImageCropOptions(((ImageCropViewModel) this.cropViewModel.getValue()).args.getCropImageOptions());
                    ((CropImageView) this.binding3.third).setImageUriAsync(((ImageCropViewModel) this.cropViewModel.getValue()).args.getUri());
                    ((CropImageView) this.binding3.third).setOnCropImageCompleteListener(this);
                    ((ImageView) this.binding3.fifth).setOnClickListener(new CropClickListener(this, 0));
                    ((ImageView) this.binding3.sixth).setOnClickListener(new CropClickListener(this, 1));
                    ((TextView) this.binding3.fourth).setOnClickListener(new CropClickListener(this, 2));
                    ((ImageView) this.binding3.second).setOnClickListener(new CropClickListener(this, 3));
                    ((Button) this.binding3.first).setOnClickListener(new CropClickListener(this, 4));
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }

    // getResourceName gives the full package:id/entry form, for example ending in id/done_button
    // when only the done button is missing.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final FragmentPresenter getBackground() {
    return new ColorBackground(R.color.white);
  }

  @Override
  public final boolean shouldUseLightStatusBar() {
    return true;
  }

  @Override
  public final boolean shouldUseLightNavigationBar() {
    return true;
  }
}
