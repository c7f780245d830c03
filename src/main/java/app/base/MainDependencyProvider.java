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

public final class MainDependencyProvider implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainDependencyProvider(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // kind 0 yields the AlertStorage, 1 the UserStorage, and any other value the
        // ScreenViewModel.
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                return AndroidKoinScopeExtKt.getKoinScope(mainActivity).get(Reflection.getOrCreateKotlinClass(AlertStorage.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(mainActivity).get(Reflection.getOrCreateKotlinClass(UserStorage.class), null, null);
            default:
                // The view model is looked up with the activity's own store and default creation
                // extras. It is therefore scoped to the activity rather than to a single fragment.
                ViewModelStore viewModelStore = mainActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = mainActivity.getDefaultViewModelCreationExtras();
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ScreenViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, AndroidKoinScopeExtKt.getKoinScope(mainActivity), null);
        }
    }
}
