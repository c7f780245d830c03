package com.fenvolix.zenlavio.util;

import i5.a_2;

public final class BackgroundServiceManager_Factory implements a_2 {
    private final a_2 locationServiceManagerProvider;

    public BackgroundServiceManager_Factory(a_2 locationServiceManagerProvider) {
        this.locationServiceManagerProvider = locationServiceManagerProvider;
    }

    @Override
    public BackgroundServiceManager get() {
        return newInstance((k4.a_2) locationServiceManagerProvider.get());
    }

    public static BackgroundServiceManager_Factory create(a_2 locationServiceManagerProvider) {
        return new BackgroundServiceManager_Factory(locationServiceManagerProvider);
    }

    public static BackgroundServiceManager newInstance(k4.a_2 locationServiceManager) {
        return new BackgroundServiceManager(locationServiceManager);
    }
}
