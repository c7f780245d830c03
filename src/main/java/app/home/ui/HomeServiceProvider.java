/*
 * Supplies a value for the home fragment on demand, with the id chosen at construction picking it.
 * 0 resolves the VibrationService and 1 the BackgroundServiceManager from the fragment's Koin
 * scope, and any other id returns the fragment itself. As a Function0 it can serve as the
 * initializer of a Kotlin Lazy.
 */
package app.home.ui;

import com.fenvolix.zenlavio.ui.home.HomeFragment;
import com.fenvolix.zenlavio.util.BackgroundServiceManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import app.location.VibrationService;

public final class HomeServiceProvider implements Function0 {
    public final int id;
    public final HomeFragment fragment;

    public HomeServiceProvider(HomeFragment homeFragment, int i) {
        this.id = i;
        this.fragment = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(VibrationService.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(BackgroundServiceManager.class), null, null);
            default:
                return this.fragment;
        }
    }
}
