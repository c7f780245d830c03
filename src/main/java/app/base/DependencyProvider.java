/*
 * Zero-argument function used as BaseFragment's lazy initializer; kind picks what invoke returns:
 * 0 the host activity, 1 a UserStorage, and anything else an AlertStorage, both stores coming from
 * the fragment's Koin scope.
 */
package app.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import app.prefs.AlertStorage;
import app.prefs.UserStorage;

public final class DependencyProvider implements Function0 {
    public final int kind;
    public final BaseFragment fragment;

    public DependencyProvider(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the lazy is first read.
                return baseFragment.requireActivity();
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(baseFragment).get(Reflection.getOrCreateKotlinClass(UserStorage.class), null, null);
            // Any kind other than 0 or 1 resolves AlertStorage.
            default:
                return AndroidKoinScopeExtKt.getKoinScope(baseFragment).get(Reflection.getOrCreateKotlinClass(AlertStorage.class), null, null);
        }
    }
}
