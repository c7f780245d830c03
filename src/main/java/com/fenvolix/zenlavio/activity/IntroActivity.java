/*
 * Runs the introduction carousel on the AppIntro library. onCreate sets the button typefaces, adds
 * four slides in a fixed order, logs a screen view and installs a back-press handler. Pressing
 * Done or Skip opens EnterPhoneActivity with the same intent flags.
 */
package com.fenvolix.zenlavio.activity;

import analytics.AnalyticsClient;

import analyticsaccess.AnalyticsProvider;

import analyticsevent.ScreenViewEvent;

import activitysupport.BackPressHandler;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro;
import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;

import introslide.IntroSlideFactory;

import java.util.UUID;

public final class IntroActivity extends AppIntro {

    @Override
    public final void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        Intent intent = new Intent(this, EnterPhoneActivity.class);
        // The same flag value is used in onSkipPressed and in SplashActivity.launchAndFinish.
        intent.setFlags(268468224);
        startActivity(intent);
    }

    @Override
    public final void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        Intent intent = new Intent(this, EnterPhoneActivity.class);
        intent.setFlags(268468224);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both typefaces name the same font file.
        setSkipTextTypeface("roboto_regular.ttf");
        setDoneTextTypeface("roboto_regular.ttf");
        // Each slide takes a title string, a subtitle string and a third resource number. Slides
        // appear in the order they are added.
        addSlide(IntroSlideFactory.create(R.string.intro_title1, R.string.intro_subtitle1, 2131820878));
        addSlide(IntroSlideFactory.create(R.string.intro_title2, R.string.intro_subtitle2, 2131820881));
        addSlide(IntroSlideFactory.create(R.string.intro_title3, R.string.intro_subtitle3, 2131820884));
        addSlide(IntroSlideFactory.create(R.string.intro_title4, R.string.intro_subtitle4, 2131820887));
        AnalyticsClient analyticsClient = AnalyticsProvider.getClient();
        // When AnalyticsProvider returns no client, the screen view is not tracked. Each onCreate,
        // recreation included, sends a new event with a fresh random UUID.
        if (analyticsClient != null) {
            analyticsClient.track(new ScreenViewEvent("introduction_carousel", UUID.randomUUID()));
        }
        ActivityExtensionsKt.setupBackPressListener(this, new BackPressHandler(this, 4));
    }
}
