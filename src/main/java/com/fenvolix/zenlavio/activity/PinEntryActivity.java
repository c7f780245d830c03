/*
 * Hosts the PIN entry screen. onCreate inflates the layout, passes the current PIN and a hidden
 * flag from the intent to a new PinEntryFragment on a fresh start, then lays the window out behind
 * the system bars in a way that depends on the Android version, observes navigationEvent and
 * installs a back-press handler.
 */
package com.fenvolix.zenlavio.activity;

import window.WindowInsetsSupport;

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
import com.fenvolix.zenlavio.util.ApiLevels;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;

import pinentry.PinEntryFragment;
import pinentry.PinEntryViewModel;

import lazyvalue.LazyMode;
import lazyvalue.LazyValue;

public final class PinEntryActivity extends BaseActivity {
    /**
     * Selector 6 for ViewModelInitializer, paired with ObserverAdapter(6, ...) below.
     */
    public final LazyValue viewModel = LazyValues.of(LazyMode.NONE, new ViewModelInitializer(this, 6));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_pin_entry, null, false);
        // A null root ends in the NullPointerException at the end of the method, and a root of
        // another type fails the cast.
        if (inflate != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            setContentView(frameLayout);
            // A missing current_pin extra gives null, and a missing pin_hidden extra gives false.
            // Both are read on every creation.
            String stringExtra = getIntent().getStringExtra("current_pin");
            boolean booleanExtra = getIntent().getBooleanExtra("pin_hidden", false);
            // The intent keys are renamed to arg_current_pin and arg_pin_hidden for the fragment.
            // After recreation the restored fragment keeps its first arguments.
            if (savedInstanceState == null) {
                Fragment pinEntryFragment = new PinEntryFragment();
                Bundle bundle = new Bundle();
                bundle.putString("arg_current_pin", stringExtra);
                bundle.putBoolean("arg_pin_hidden", booleanExtra);
                pinEntryFragment.setArguments(bundle);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                supportFragmentManager.getClass();
                a_2 transaction = new a_2(supportFragmentManager);
                transaction.b(frameLayout, pinEntryFragment, "pin_entry_fragment");
                transaction.h();
            }
            // The window setup sits outside the saved-state check, so it is applied again to each
            // new window after recreation. Android 11 and later use WindowInsetsSupport, and older
            // versions set a system UI visibility flag on the decor view.
            if (ApiLevels.INSTANCE.isAndroid11OrGreater()) {
                WindowInsetsSupport.layoutBehindSystemBars(getWindow());
            } else {
                getWindow().getDecorView().setSystemUiVisibility(1024);
            }
            ((PinEntryViewModel) this.viewModel.getValue()).navigationEvent.observe(this, new ObserverAdapter(6, new NavigationCallback(this, 6)));
            ActivityExtensionsKt.setupBackPressListener(this, new BackPressHandler(this, 7));
            return;
        }
        throw new NullPointerException("rootView");
    }
}
