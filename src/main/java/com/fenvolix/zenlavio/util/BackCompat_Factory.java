/*
 * Builds BackCompat objects from two providers. get() fetches the preferences and the userDao
 * value from them, casts each to its expected type and passes both to newInstance, so each call
 * makes a new BackCompat.
 */
package com.fenvolix.zenlavio.util;

import a4.d_2;

import android.content.SharedPreferences;

import i5.a_2;

public final class BackCompat_Factory implements a_2 {
    private final a_2 preferencesProvider;

    private final a_2 userDaoProvider;

    public BackCompat_Factory(a_2 preferencesProvider, a_2 userDaoProvider) {
        this.preferencesProvider = preferencesProvider;
        this.userDaoProvider = userDaoProvider;
    }

    @Override
    public BackCompat get() {
        // If a provider returns an object of a different type, the cast throws ClassCastException
        // here.
        return newInstance((SharedPreferences) preferencesProvider.get(), (d_2) userDaoProvider.get());
    }

    public static BackCompat_Factory create(a_2 preferencesProvider, a_2 userDaoProvider) {
        return new BackCompat_Factory(preferencesProvider, userDaoProvider);
    }

    public static BackCompat newInstance(SharedPreferences preferences, d_2 userDao) {
        return new BackCompat(preferences, userDao);
    }
}
