/*
 * Shows the phone-number entry step. onCreate fades in, inflates the layout into a binding, places
 * an EnterPhoneFragment in the binding's container on a fresh start, then installs a back-press
 * handler and observes the view model's navigationEvent. The binding field must be assigned before
 * the fragment step reads it.
 */
package com.fenvolix.zenlavio.activity;

import runtime.RuntimeChecks;

import navigation.NavigationCallback;

import activitysupport.BackPressHandler;
import activitysupport.BaseActivity;
import activitysupport.ObserverAdapter;
import activitysupport.ViewModelInitializer;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import binding.ActivityFrameBinding;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;

import lazyfactory.LazyValues;
import lazyvalue.LazyMode;
import lazyvalue.LazyValue;

public final class EnterPhoneActivity extends BaseActivity {

    /**
     * Assigned in onCreate right after inflation. It supplies the container view that receives the
     * fragment.
     */
    public ActivityFrameBinding binding;
    /**
     * Selector 1 for ViewModelInitializer, matching the ObserverAdapter(1, ...) used for
     * navigationEvent.
     */
    public final LazyValue viewModel = LazyValues.of(LazyMode.NONE, new ViewModelInitializer(this, 1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fade animations are set at the very start, before any layout work.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        View inflate = getLayoutInflater().inflate(R.layout.activity_enter_phone, null, false);
        if (inflate != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            // The binding wraps the inflated root. The fragment goes into its container field, not
            // into frameLayout directly.
            this.binding = new ActivityFrameBinding(frameLayout, frameLayout, 0);
            setContentView(frameLayout);
            // Saved state means the FragmentManager already restored the fragment, so a new one is
            // created only on a fresh start.
            if (savedInstanceState == null) {
                onboarding.EnterPhoneFragment enterPhoneFragment = new onboarding.EnterPhoneFragment();
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                supportFragmentManager.getClass();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                ActivityFrameBinding currentBinding = this.binding;
                if (currentBinding != null) {
                    transaction.b(currentBinding.container, enterPhoneFragment, "enter_phone_fragment");
                    transaction.h();
                } else {
                    RuntimeChecks.throwUninitializedProperty("binding");
                    throw null;
                }
            }
            // Unlike the alarm screens, the back-press handler is set before the navigation
            // observer. Both still run on every creation, outside the saved-state check.
            ActivityExtensionsKt.setupBackPressListener(this, new BackPressHandler(this, 1));
            ((onboarding.EnterPhoneViewModel) this.viewModel.getValue()).navigationEvent.observe(this, new ObserverAdapter(1, new NavigationCallback(this, 2)));
            return;
        }
        throw new NullPointerException("rootView");
    }
}
