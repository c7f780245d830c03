/*
 * Robolectric tests of app start. One resolves every Koin bean definition registered when the
 * Application starts and checks each instance against its primary type. The other launches
 * MainActivity with the launcher intent, expects the intro for a user with nothing stored, and
 * pages through its slides with the arrow and the back button. After each test the activity is
 * closed before Koin is stopped.
 */
package com.fenvolix.zenlavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.onboarding.VerifyPhoneViewModel;

import com.fenvolix.zenlavio.ui.MainActivity;
import com.fenvolix.zenlavio.util.DeepLinkHandler;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.parameter.ParametersHolderKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J1, J2: the app starts (Koin modules, launcher), routes a new user to the intro, which pages through its slides. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private MainActivity activity;
    private ActivityController<MainActivity> controller;

    @After
    public void stopKoin() {
        if (controller != null) controller.close(); // ends the activity before Koin goes
        DefaultContextExtKt.stopKoin(); // Koin is global; Robolectric starts the Application for every test
    }

    @Test
    public void everyKoinDefinitionResolves() {
        Koin koin = GlobalContext.INSTANCE.get();
        // A set, so a definition reached through more than one registry key is resolved only once.
        Set<BeanDefinition<?>> definitions = new HashSet<>();
        for (InstanceFactory<?> factory : koin.getInstanceRegistry().getInstances().values()) {
            definitions.add(factory.getBeanDefinition());
        }
        for (BeanDefinition<?> definition : definitions) {
            // DeepLinkHandler takes the activity: the splash resolves it in the routing test below.
            if (definition.getPrimaryType().equals(Reflection.getOrCreateKotlinClass(DeepLinkHandler.class))) continue;
            // VerifyPhoneViewModel takes two injected parameters, so two strings are supplied for
            // it; every other definition is resolved with an empty parameter list.
            Object[] parameters = definition.getPrimaryType().equals(Reflection.getOrCreateKotlinClass(VerifyPhoneViewModel.class))
                    ? new Object[] {"verification-id", "5550100"} : new Object[0];
            // Resolving by primary type and qualifier reaches qualified definitions too; the
            // assertion message names the definition that failed.
            Object instance = koin.get(definition.getPrimaryType(), definition.getQualifier(), () -> ParametersHolderKt.parametersOf(parameters));
            assertTrue(definition.toString(), definition.getPrimaryType().isInstance(instance));
        }
    }

    @Test
    public void newUserSeesTheIntroAndPagesThroughItsSlides() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // setup runs create, start and resume; the idle after it lets the splash route.
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        activity = controller.get();
        idle();

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // With nothing stored, start routes to the intro.
        assertEquals(R.id.introFragment, host.getNavController().getCurrentDestination().getId());
        List<String> texts = texts();
        // The list as the message shows what was on screen if the first slide's title is missing.
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.testimonial_1_title)));
        assertTrue(texts.contains(activity.getString(R.string.testimonial_1_name_and_location)));
        assertTrue(texts.contains(activity.getString(R.string.intro_skip)));

        // The arrow pages forward; the last slide offers done instead of the arrow and skip.
        activity.findViewById(R.id.back_button).performClick();
        idle();
        // One arrow tap reaches the second slide.
        assertTrue(texts().contains(activity.getString(R.string.testimonial_2_title)));
        activity.findViewById(R.id.back_button).performClick();
        idle();
        texts = texts();
        assertTrue(texts.contains(activity.getString(R.string.testimonial_3_body)));
        assertTrue(texts.contains(activity.getString(R.string.intro_done)));
        assertFalse(texts.contains(activity.getString(R.string.intro_skip)));
        // The arrow is hidden on the last slide, with INVISIBLE keeping its space.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.back_button).getVisibility());

        // Back goes to the previous slide.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        texts = texts();
        assertTrue(texts.contains(activity.getString(R.string.testimonial_2_title)));
        assertTrue(texts.contains(activity.getString(R.string.intro_skip)));
        // Back on a later slide is handled by the intro, so the activity does not finish.
        assertFalse(activity.isFinishing());
    }

    private List<String> texts() {
        return Screens.visibleTexts(activity.getWindow().getDecorView());
    }

    private static void idle() {
        // Runs the main looper's tasks due within the next second of its clock, so work posted by
        // clicks and navigation completes before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
