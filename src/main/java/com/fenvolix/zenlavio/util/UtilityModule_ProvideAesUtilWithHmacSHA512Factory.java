/*
 * Exposes UtilityModule.provideAesUtilWithHmacSHA512 through get(). The module is fixed at
 * construction, and each call asks it again, so every call returns a new AESUtil. The static
 * helper turns a null result into a NullPointerException instead of passing null on.
 */
package com.fenvolix.zenlavio.util;

import i5.a_2;

public final class UtilityModule_ProvideAesUtilWithHmacSHA512Factory implements a_2 {
    private final UtilityModule module;

    public UtilityModule_ProvideAesUtilWithHmacSHA512Factory(UtilityModule module) {
        this.module = module;
    }

    @Override
    public AESUtil get() {
        return provideAesUtilWithHmacSHA512(module);
    }

    public static UtilityModule_ProvideAesUtilWithHmacSHA512Factory create(UtilityModule module) {
        return new UtilityModule_ProvideAesUtilWithHmacSHA512Factory(module);
    }

    public static AESUtil provideAesUtilWithHmacSHA512(UtilityModule instance) {
        AESUtil aESUtil = instance.provideAesUtilWithHmacSHA512();

        if (aESUtil == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }

        return aESUtil;
    }
}
