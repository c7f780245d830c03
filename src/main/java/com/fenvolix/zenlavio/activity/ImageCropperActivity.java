/*
 * Hosts the image cropper. onCreate inflates the layout, reads the crop bundle from the launching
 * intent and gives it to a new ImageCropperFragment on a fresh start, then observes the view
 * model's resultEvent and dismissEvent. No back-press handler is set up here.
 */
package com.fenvolix.zenlavio.activity;

import lazyfactory.LazyValues;

import activitysupport.BaseActivity;
import activitysupport.ImageCropperCallback;
import activitysupport.ObserverAdapter;
import activitysupport.ViewModelInitializer;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.fenvolix.zenlavio.R;

import imagecropper.ImageCropperFragment;
import imagecropper.ImageCropperViewModel;

import lazyvalue.LazyMode;
import lazyvalue.LazyValue;

public final class ImageCropperActivity extends BaseActivity {
    /**
     * Selector 4 for ViewModelInitializer. Both observers below also use ObserverAdapter 4.
     */
    public final LazyValue viewModel = LazyValues.of(LazyMode.NONE, new ViewModelInitializer(this, 4));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_image_cropper, null, false);
        if (inflate != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            setContentView(frameLayout);
            // The extra is read on every creation but used only on a fresh start. getBundleExtra
            // returns null when the extra is absent, so the fragment then gets null arguments.
            Bundle bundleExtra = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
            // After recreation the restored fragment keeps the arguments it was first given, so no
            // new fragment or bundle is needed.
            if (savedInstanceState == null) {
                Fragment imageCropperFragment = new ImageCropperFragment();
                imageCropperFragment.setArguments(bundleExtra);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                supportFragmentManager.getClass();
                a_2 transaction = new a_2(supportFragmentManager);
                transaction.b(frameLayout, imageCropperFragment, "image_cropper_fragment");
                transaction.h();
            }
            ((ImageCropperViewModel) this.viewModel.getValue()).resultEvent.observe(this, new ObserverAdapter(4, new ImageCropperCallback(this, 0)));
            ((ImageCropperViewModel) this.viewModel.getValue()).dismissEvent.observe(this, new ObserverAdapter(4, new ImageCropperCallback(this, 1)));
            return;
        }
        throw new NullPointerException("rootView");
    }
}
