/*
 * Zero-argument lazy initializer bound to a MainActivity, where kind picks the result. Kind 0
 * gives an AlertStorage and kind 1 a UserStorage, both from the activity's Koin scope; any other
 * kind gives the activity's ScreenViewModel. Callers must declare T to match the kind they pass,
 * since the cast is unchecked and a mismatch fails only where the value is used.
 */
package app.base;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.prefs.AlertStorage;
import app.prefs.UserStorage;

import com.fenvolix.zenlavio.ui.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

public final class MainDependencyProvider<T> implements Function0<T> {
    public final int kind;
    public final MainActivity activity;

    public MainDependencyProvider(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T invoke() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                return (T) AndroidKoinScopeExtKt.getKoinScope(mainActivity).get(Reflection.getOrCreateKotlinClass(AlertStorage.class), null, null);
            case 1:
                return (T) AndroidKoinScopeExtKt.getKoinScope(mainActivity).get(Reflection.getOrCreateKotlinClass(UserStorage.class), null, null);
            default:
                // The view model is resolved in the activity's own ViewModelStore with its default
                // creation extras and Koin scope, so repeated calls return the same instance while
                // that store lives.
                ViewModelStore viewModelStore = mainActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = mainActivity.getDefaultViewModelCreationExtras();
                return (T) GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ScreenViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, AndroidKoinScopeExtKt.getKoinScope(mainActivity), null);
        }
    }
}
