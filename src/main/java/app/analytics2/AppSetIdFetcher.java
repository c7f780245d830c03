/*
 * Reads the device's App Set ID and its scope from Google Play Services via reflection, then
 * shares them through the params map and shared preferences. run() fetches only when it is not on
 * the main thread. The AppSet client is looked up by name, its getAppSetIdInfo task is awaited,
 * and the numeric scope becomes the label "app" or "developer". The includeId and includeScope
 * flags each decide whether one value goes into the params map, but both values are always written
 * to prefs once a fetch succeeds.
 */
package app.analytics2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Pair;

import app.helpers.ViewFinder;
import app.utils.ReflectionHelper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AppSetIdFetcher implements Runnable {
    public final AppSetParams params;
    public final boolean includeId;
    public final boolean includeScope;
    public final SharedPreferences prefs;

    /**
     * Both flags only gate the map entries in run(); the preference writes happen whether or not
     * either flag is set.
     */
    public AppSetIdFetcher(AppSetParams appSetParams, boolean includeId, boolean includeScope, SharedPreferences sharedPreferences) {
        this.params = appSetParams;
        this.includeId = includeId;
        this.includeScope = includeScope;
        this.prefs = sharedPreferences;
    }

    @Override
    public final void run() {
        AppSetParams appSetParams = this.params;
        // The map belongs to the params object and is changed in place, so whoever holds the
        // params sees the added entries.
        HashMap hashMap = appSetParams.map;
        ReflectionHelper reflectionHelper = appSetParams.helper;
        Context context = appSetParams.context;
        reflectionHelper.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        // Stays null on the main thread or after any failure, and a null pair skips every map and
        // preference write below.
        Pair pair = null;
        // Tasks.await must not be called on the main thread
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            try {
                Class<?>[] clsArr = {Context.class};
                Object[] objArr = {context};
                // The lookup by class name lets this code run when the AppSet library is absent;
                // that case ends in the ClassNotFoundException handler.
                Class<?> cls = Class.forName("com.google.android.gms.appset.AppSet");
                Object[] copyOf = Arrays.copyOf(objArr, 1);
                // getClient is static, so the receiver passed to invoke is null; the result is the
                // AppSet client object.
                Object invoke = cls.getMethod("getClient", (Class[]) Arrays.copyOf(clsArr, 1)).invoke(null, Arrays.copyOf(copyOf, copyOf.length));
                if (invoke != null) {
                    Object invokeGetter = ReflectionHelper.invokeGetter(invoke, "getAppSetIdInfo");
                    if (invokeGetter != null) {
                        Class<?>[] clsArr2 = {Task.class};
                        Object[] objArr2 = {invokeGetter};
                        Object[] copyOf2 = Arrays.copyOf(objArr2, 1);
                        // Tasks.await blocks this thread until the task finishes; a failure thrown
                        // by await reaches this code wrapped in an InvocationTargetException.
                        Object invoke2 = Tasks.class.getMethod("await", (Class[]) Arrays.copyOf(clsArr2, 1)).invoke(null, Arrays.copyOf(copyOf2, copyOf2.length));
                        if (invoke2 != null) {
                            Object invokeGetter2 = ReflectionHelper.invokeGetter(invoke2, "getId");
                            if (invokeGetter2 != null) {
                                Object invokeGetter3 = ReflectionHelper.invokeGetter(invoke2, "getScope");
                                if (invokeGetter3 != null) {
                                    // Scope 1 maps to "app" and every other value maps to
                                    // "developer"; for example, scope 2 gives ("id", "developer").
                                    int intValue = ((Integer) invokeGetter3).intValue();
                                    String str = (String) invokeGetter2;
                                    if (intValue == 1) {
                                        pair = new Pair<>(str, "app");
                                    } else {
                                        pair = new Pair<>(str, "developer");
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (ClassNotFoundException e) {
                LogHelper.log("a", "AppSetID error: Google Play Services not found");
            } catch (InvocationTargetException e2) {
                // Reflection wraps any exception thrown inside getClient or await, so both
                // failures are logged here.
                LogHelper.log("a", "AppSetID error: Google Play Services not available");
            } catch (Exception e3) {
                // Catches the remaining reflective failures, such as a missing method or an
                // unexpected cast.
                LogHelper.log("a", "AppSetID error: couldn't connect to Google Play Services");
            }
        }
        if (pair != null) {
            if (this.includeId) {
                ViewFinder.addParam("appSetId", pair.first, hashMap);
            }
            if (this.includeScope) {
                ViewFinder.addParam("appSetIdScope", pair.second, hashMap);
            }
            SharedPreferences.Editor edit = this.prefs.edit();
            // apply() writes asynchronously; both keys are stored together in one edit.
            edit.putString("appSetId", (String) pair.first).putString("appSetIdScope", (String) pair.second).apply();
        }
    }
}
