/*
 * Creates a new JSONUtil on each get() call, passing it the Gson fetched from the supplied
 * provider. create() and newInstance() build the factory or the object directly.
 */
package com.fenvolix.zenlavio.util;

import com.google.gson.Gson;

import i5.a_2;

public final class JSONUtil_Factory implements a_2 {
    private final a_2 gsonProvider;

    public JSONUtil_Factory(a_2 gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public JSONUtil get() {
        return newInstance((Gson) gsonProvider.get());
    }

    public static JSONUtil_Factory create(a_2 gsonProvider) {
        return new JSONUtil_Factory(gsonProvider);
    }

    public static JSONUtil newInstance(Gson gson) {
        return new JSONUtil(gson);
    }
}
