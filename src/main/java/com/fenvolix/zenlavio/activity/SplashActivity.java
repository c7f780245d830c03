/*
 * Serves as the launch entry point. onCreate installs a splash screen before base setup, may
 * request an orientation, and finishes right away when a launcher start lands on top of an
 * existing task. Otherwise it places a SplashFragment on a fresh start and observes two view-model
 * events. launchAndFinish starts a target activity with fixed intent flags and closes this one.
 */
package com.fenvolix.zenlavio.activity;

import runtime.RuntimeChecks;

import splashcompat.SplashScreenInstaller;

import splashapi31.SplashScreenInstaller31;

import lazyfactory.LazyValues;

import activitysupport.BaseActivity;
import activitysupport.ObserverAdapter;
import activitysupport.SplashCallback;
import activitysupport.ViewModelInitializer;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.fenvolix.zenlavio.R;

import splash.SplashFragment;
import splash.SplashViewModel;

import lazyvalue.LazyMode;
import lazyvalue.LazyValue;

public final class SplashActivity extends BaseActivity {

    /**
     * Selector 9 for ViewModelInitializer, paired with ObserverAdapter(9, ...) below.
     */
    public final LazyValue viewModel = LazyValues.of(LazyMode.NONE, new ViewModelInitializer(this, 9));

    /**
     * The started activity uses the same flag value as IntroActivity. finish() after startActivity
     * removes the splash from the back stack.
     */
    public final void launchAndFinish(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.setFlags(268468224);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        (Build.VERSION.SDK_INT >= 31 ? new SplashScreenInstaller31(this) : new SplashScreenInstaller(this)).install();
        // The installer above runs before super.onCreate. It uses SplashScreenInstaller31 on API
        // 31 and later, and SplashScreenInstaller below that.
        super.onCreate(savedInstanceState);
        // The orientation request is skipped only on API level 26.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(1);
        }
        // A launcher start on top of an existing task just returns to that task.
        if (!isTaskRoot() && getIntent().hasCategory("android.intent.category.LAUNCHER") && getIntent().getAction() != null && RuntimeChecks.areEqual(getIntent().getAction(), "android.intent.action.MAIN")) {
            // Returning right after finish() keeps the layout, fragment and observers from being
            // set up for an activity that is closing.
            finish();
            return;
        }
        View inflate = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // A null root leads to the NullPointerException at the end of the method, and a root of
        // another type fails the cast.
        if (inflate != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            setContentView(frameLayout);
            // After recreation the FragmentManager restores the fragment, so a new SplashFragment
            // is made only on a fresh start.
            if (savedInstanceState == null) {
                SplashFragment splashFragment = new SplashFragment();
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                supportFragmentManager.getClass();
                a_2 transaction = new a_2(supportFragmentManager);
                transaction.b(frameLayout, splashFragment, "splash_fragment");
                transaction.h();
            }
            ((SplashViewModel) this.viewModel.getValue()).navigationEvent.observe(this, new ObserverAdapter(9, new SplashCallback(this, 0)));
            ((SplashViewModel) this.viewModel.getValue()).redirectEvent.observe(this, new ObserverAdapter(9, new SplashCallback(this, 1)));
            return;
        }
        throw new NullPointerException("rootView");
    }
}
