package app.base;

import ac.Reflection;

import androidx.lifecycle.k1_2;

import app.prefs.AlertStorage;
import app.prefs.UserStorage;

import com.fenvolix.zenlavio.ui.MainActivity;

import na.FragmentPresenter;

import zb.Function0;

public final class MainDependencyProvider implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainDependencyProvider(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // zb.Function0
    public final Object invoke() {
        // kind 0 yields the AlertStorage, 1 the UserStorage, and any other value the
        // ScreenViewModel.
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                return com.bumptech.glide.d_2.x(mainActivity).b(Reflection.a(AlertStorage.class), null, null);
            case 1:
                return com.bumptech.glide.d_2.x(mainActivity).b(Reflection.a(UserStorage.class), null, null);
            default:
                // The view model is looked up with the activity's own store and default creation
                // extras. It is therefore scoped to the activity rather than to a single fragment.
                k1_2 viewModelStore = mainActivity.getViewModelStore();
                r1.c_2 defaultViewModelCreationExtras = mainActivity.getDefaultViewModelCreationExtras();
                return FragmentPresenter.t(Reflection.a(ScreenViewModel.class), viewModelStore, defaultViewModelCreationExtras, com.bumptech.glide.d_2.x(mainActivity));
        }
    }
}
