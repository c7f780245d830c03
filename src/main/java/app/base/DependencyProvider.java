package app.base;

import ac.Reflection;

import app.prefs.AlertStorage;
import app.prefs.UserStorage;

import zb.Function0;

public final class DependencyProvider implements Function0 {
    public final int kind;
    public final BaseFragment fragment;

    public DependencyProvider(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override // zb.Function0
    public final Object invoke() {
        int i = this.kind;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            case 0:
                return baseFragment.requireActivity();
            case 1:
                return com.bumptech.glide.d_2.x(baseFragment).b(Reflection.a(UserStorage.class), null, null);
            default:
                return com.bumptech.glide.d_2.x(baseFragment).b(Reflection.a(AlertStorage.class), null, null);
        }
    }
}
