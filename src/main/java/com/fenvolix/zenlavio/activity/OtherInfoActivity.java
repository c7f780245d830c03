/*
 * Hosts the other-information editor. onCreate inflates the layout, passes the notes text from the
 * launching intent to a new OtherInfoFragment on a fresh start, stores a back-press handler and
 * observes the view model's navigationEvent.
 */
package com.fenvolix.zenlavio.activity;

import navigation.NavigationCallback;

import lazyfactory.LazyValues;

import activitysupport.BackPressHandler;
import activitysupport.BaseActivity;
import activitysupport.ObserverAdapter;
import activitysupport.ViewModelInitializer;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.fenvolix.zenlavio.R;

import otherinfo.OtherInfoFragment;
import otherinfo.OtherInfoViewModel;

import lazyvalue.LazyMode;
import lazyvalue.LazyValue;

public final class OtherInfoActivity extends BaseActivity {
    /**
     * Selector 5 for ViewModelInitializer, paired with ObserverAdapter(5, ...) below.
     */
    public final LazyValue viewModel = LazyValues.of(LazyMode.NONE, new ViewModelInitializer(this, 5));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_other_info, null, false);
        // A null root ends in the NullPointerException at the end of the method, and a root of
        // another type fails the cast.
        if (inflate != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            setContentView(frameLayout);
            // getStringExtra returns null when the extra is absent, and that null is stored as
            // current_notes. The intent key is other_info_string, but the fragment argument key is
            // current_notes.
            String stringExtra = getIntent().getStringExtra("other_info_string");
            // After recreation the restored fragment keeps its first arguments, so the notes are
            // passed only on a fresh start.
            if (savedInstanceState == null) {
                Fragment otherInfoFragment = new OtherInfoFragment();
                Bundle bundle = new Bundle();
                bundle.putString("current_notes", stringExtra);
                otherInfoFragment.setArguments(bundle);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                supportFragmentManager.getClass();
                a_2 transaction = new a_2(supportFragmentManager);
                transaction.b(frameLayout, otherInfoFragment, "other_info_fragment");
                transaction.h();
            }
            // The handler is assigned to the backPressHandler field this class inherits, not
            // passed to setupBackPressListener as most activities here do.
            backPressHandler = new BackPressHandler(this, 6);
            ((OtherInfoViewModel) this.viewModel.getValue()).navigationEvent.observe(this, new ObserverAdapter(5, new NavigationCallback(this, 5)));
            return;
        }
        throw new NullPointerException("rootView");
    }
}
