/*
 * Process-wide registry of analytics trackers keyed by namespace, plus a default tracker that is
 * the first one registered. initTracker either builds and registers a tracker for an unseen
 * namespace or reconfigures the already registered object in place, then returns that tracker's
 * cached AnalyticsTracker wrapper. getDefaultTracker returns the default's wrapper, or null before
 * any initTracker call.
 */
package app.tracking;

import android.content.Context;

import app.analytics2.AnalyticsTracker;
import app.analytics2.LogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;

import nb.i;

import qa.d_2;

import app.analytics2.l_2;
import app.analytics2.p_2;

import ta.c_2;

import va.b_2;
import va.e_2;

public abstract class Analytics {
    /**
     * Set only while null, so it stays the first tracker created; later namespaces never replace
     * it here.
     */
    public static l_2 currentTracker = null;
    /**
     * Maps namespace to tracker; it is read and written inside the static synchronized
     * initTracker.
     */
    public static final HashMap trackersByNamespace = new HashMap();

    public static final synchronized AnalyticsTracker initTracker(Context context, String namespace, b_2 network, va.a_2... configurations) {
        HashMap hashMap = trackersByNamespace;
        l_2 provider = (l_2) hashMap.get(namespace);
        if (provider != null) {
            // Reconfigure the existing tracker for this namespace
            Collection configs = (Collection) i.A(Arrays.copyOf(configurations, configurations.length));
            ArrayList arrayList = new ArrayList(configs);
            // The network settings are appended after the supplied configurations, so they come
            // last in the list.
            arrayList.add(network);
            p_2 core = provider.d;
            // These reset steps run only if the inner object exists; it is cleared to null further
            // down.
            if (core != null) {
                c_2.c(core.F);
                c_2.c(core.D);
                c_2.c(core.C);
                c_2.c(core.E);
                c_2.c(core.G);
                d_2 session = core.k;
                if (session != null) {
                    session.c(true);
                    LogHelper.a("p", "Session checking has been paused.");
                }
                core.i.d();
            }
            na.a_2 component = provider.e;
            if (component != null) {
                component.d();
            }
            provider.d().t = new e_2(provider.c);
            provider.c().g = null;
            na.b_2 emitterUpdate = provider.m;
            emitterUpdate.j = null;
            qa.e_2 sessionUpdate = provider.n;
            sessionUpdate.g = null;
            pa.a_2 gdprUpdate = provider.o;
            gdprUpdate.e = null;
            // The combined list is applied to the same registered object, so callers already
            // holding it see the new setup.
            provider.e(arrayList);
            provider.e = null;
            provider.f = null;
            provider.d = null;
            provider.b();
        } else {
            provider = new l_2(context, namespace, network, i.A(Arrays.copyOf(configurations, configurations.length)));
            // The method already holds this class lock; Java monitors are reentrant, so this
            // nested block does not block itself.
            synchronized (Analytics.class) {
                hashMap.put(namespace, provider);
                if (currentTracker == null) {
                    currentTracker = provider;
                }
            }
        }
        AnalyticsTracker analyticsTracker = provider.g;
        // The wrapper is created once per tracker and cached on it, so repeated calls for one
        // namespace return the same instance.
        if (analyticsTracker == null) {
            analyticsTracker = new AnalyticsTracker(provider, 2);
            provider.g = analyticsTracker;
        }
        return analyticsTracker;
    }

    public static final AnalyticsTracker getDefaultTracker() {
        l_2 provider = currentTracker;
        if (provider != null) {
            AnalyticsTracker analyticsTracker = provider.g;
            if (analyticsTracker == null) {
                analyticsTracker = new AnalyticsTracker(provider, 2);
                provider.g = analyticsTracker;
            }
            return analyticsTracker;
        }
        // No tracker has been registered yet.
        return null;
    }
}
