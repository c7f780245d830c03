/*
 * Builds BackgroundServiceManager objects from two providers, one for an AlertManager and one for
 * the application Context. get() reads both providers on every call and hands the results to
 * newInstance, so each call yields a new manager.
 */
package com.fenvolix.zenlavio.util;

import android.content.Context;

import app.alerts.AlertManager;

import i5.a_2;

public final class BackgroundServiceManager_Factory implements a_2 {
    private final a_2 locationServiceManagerProvider;
    private final a_2 appContextProvider;

    public BackgroundServiceManager_Factory(a_2 locationServiceManagerProvider, a_2 appContextProvider) {
        this.locationServiceManagerProvider = locationServiceManagerProvider;
        this.appContextProvider = appContextProvider;
    }

    @Override
    public BackgroundServiceManager get() {
        // The value from the field named locationServiceManagerProvider is cast to AlertManager,
        // the type the constructor takes. A provider of any other type throws ClassCastException
        // here.
        return newInstance((AlertManager) locationServiceManagerProvider.get(), (Context) appContextProvider.get());
    }

    public static BackgroundServiceManager_Factory create(a_2 locationServiceManagerProvider, a_2 appContextProvider) {
        return new BackgroundServiceManager_Factory(locationServiceManagerProvider, appContextProvider);
    }

    public static BackgroundServiceManager newInstance(AlertManager locationServiceManager, Context appContext) {
        return new BackgroundServiceManager(locationServiceManager, appContext);
    }
}
