/*
 * Exposes UtilityModule.provideGsonBasic through get(). Each call asks the module again, and the
 * module builds a new l_2 every time. A null result is turned into a NullPointerException, so
 * callers never receive null.
 */
package com.fenvolix.zenlavio.util;

import M3.l_2;

import i5.a_2;

public final class UtilityModule_ProvideGsonBasicFactory implements a_2 {
    private final UtilityModule module;

    public UtilityModule_ProvideGsonBasicFactory(UtilityModule module) {
        this.module = module;
    }

    @Override
    public l_2 get() {
        return provideGsonBasic(module);
    }

    public static UtilityModule_ProvideGsonBasicFactory create(UtilityModule module) {
        return new UtilityModule_ProvideGsonBasicFactory(module);
    }

    public static l_2 provideGsonBasic(UtilityModule instance) {
        l_2 gson = instance.provideGsonBasic();

        if (gson == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }

        return gson;
    }
}
