package com.fenvolix.zenlavio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import app.di.RetrofitProvider;
import backend.BackendServer;
import com.fenvolix.zenlavio.application.NoonlightApplication;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start" the app outside the test run: launches the launcher activity of the manifest (or -Dstart.activity=...),
 * lets it run for -Dstart.millis (default 1000), prints the visible texts and saves a screenshot (-Dstart.png).
 *   mvn -q test -Dtest=StartApp [-Dstart.activity=com.fenvolix.zenlavio.ui.MainActivity]
 * Excluded from the ordinary test run (surefire excludes); -Dtest overrides that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The app's REST backend (the stand-in in stubs/java/backend), in-process on an ephemeral port.
        BackendServer backend = BackendServer.start(0);
        System.setProperty(RetrofitProvider.BASE_URL_PROPERTY, backend.baseUrl());
        System.setProperty(NoonlightApplication.UPLOAD_PREFIX_PROPERTY, backend.baseUrl());
        Intent intent;
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            if (intent == null) throw new AssertionError("no LAUNCHER activity in the manifest; pass -Dstart.activity=");
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        long millis = Long.getLong("start.millis", 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        View root = activity.getWindow().getDecorView();
        File png = new File(System.getProperty("start.png", "target/start/screen.png")).getAbsoluteFile();
        Screens.screenshot(root, png);
        System.out.println("=== " + cls.getName() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        for (String t : Screens.visibleTexts(root)) System.out.println("  " + t);
        System.out.println("=== screenshot: " + png);
        backend.stop();
    }
}
