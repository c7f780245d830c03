package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.g0_2;
import androidx.fragment.app.j0_2;

import app.analytics2.AnalyticsTracker;
import app.dialog.InsetsListener;
import app.pinentry.PinViewModelFactory;
import app.prefs.AlertStorage;
import app.prefs.UserStorage;
import app.tracking.Analytics;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.ui.alarm.HelpComingFragment;
import com.fenvolix.zenlavio.ui.onboarding.TermsOfUseFragment;

import i1.BaseFragmentBinding;

import java.util.UUID;
import java.util.WeakHashMap;

import mb.Lazy;
import mb.LazyThreadSafetyMode;

import na.FragmentPresenter;

import ld.ViewFinder;

import q0.d0_2;
import q0.o0_2;

/**
 * Wraps each screen's own layout in a shared frame made of a toolbar and a content container.
 * Subclasses supply the layout id and the backgrounds.
 */
public abstract class BaseFragment extends j0_2 {
    public static final int NO_FLAGS = 0;
    public BaseFragmentBinding binding;
    public final Object accountProvider;
    public final Object repositoryProvider;
    public final Object viewModelProvider;

    public BaseFragment() {
        // The storages resolve lazily in SYNCHRONIZED mode. The view model uses NONE, so its first
        // access has no guard against concurrent callers.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.accountProvider = android.support.v4.media.session.a_2.r(lazyThreadSafetyMode, new DependencyProvider(this, 1));
        this.repositoryProvider = android.support.v4.media.session.a_2.r(lazyThreadSafetyMode, new DependencyProvider(this, 2));
        this.viewModelProvider = android.support.v4.media.session.a_2.r(LazyThreadSafetyMode.NONE, new PinViewModelFactory(5, this, new DependencyProvider(this, 0)));
    }

    /**
     * Accepts only ColorBackground and DrawableBackground; any other presenter throws. A new
     * background type therefore needs a branch here.
     */
    public final void applyBackground(View view, FragmentPresenter fragmentPresenter) {
        if (fragmentPresenter instanceof ColorBackground) {
            view.setBackgroundColor(f0.h_2.getColor(requireContext(), ((ColorBackground) fragmentPresenter).colorResId));
        } else if (!(fragmentPresenter instanceof DrawableBackground)) {
            throw new g0_2();
        } else {
            view.setBackground(f0.h_2.getDrawable(requireContext(), R.drawable.splash_screen_gradient));
        }
    }

    /**
     * Returns the AlertStorage held by repositoryProvider, not the UserStorage.
     */
    public final AlertStorage getAccount() {
        return (AlertStorage) ((Lazy) this.repositoryProvider).getValue();
    }

    public abstract FragmentPresenter getBackground();

    public abstract int getLayoutId();

    public FragmentPresenter getContentBackground() {
        return null;
    }

    public View.OnClickListener getNavigationClickListener() {
        return null;
    }

    public final ScreenViewModel getRepository() {
        return (ScreenViewModel) ((Lazy) this.viewModelProvider).getValue();
    }

    public final UserStorage getUserStorage() {
        return (UserStorage) ((Lazy) this.accountProvider).getValue();
    }

    public final void hideLoading() {
        getRepository().mutableLoading.h(Boolean.FALSE);
    }

    public boolean shouldShowHelpButton() {
        return this instanceof HelpComingFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The analytics identity is set only when the stored user has an id. A missing default
        // tracker skips only that tracker call.
        String id = getUserStorage().loadUser().getId();
        if (id != null) {
            AnalyticsTracker defaultTracker = Analytics.getDefaultTracker();
            if (defaultTracker != null) {
                defaultTracker.i().i(id);
            }
            com.bumptech.glide.e_2.r().a(id);
        }
        // The screen id is derived from the simple class name. It stays the same across launches,
        // but two classes with the same simple name in different packages get the same UUID.
        String simpleName = getClass().getSimpleName();
        byte[] bytes = simpleName.getBytes(ic.a_2.a);
        UUID nameUUIDFromBytes = UUID.nameUUIDFromBytes(bytes);
        nameUUIDFromBytes.toString();
        AnalyticsTracker defaultTracker2 = Analytics.getDefaultTracker();
        if (defaultTracker2 != null) {
            defaultTracker2.k(new za.e_2(simpleName, nameUUIDFromBytes));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.base_fragment, viewGroup, false);
        // Tracks which required view was missing for the error message
        int i = R.id.content_container;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.n(inflate, R.id.content_container);
        if (frameLayout != null) {
            i = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.n(inflate, R.id.toolbar);
            if (toolbar != null) {
                ConstraintLayout root = (ConstraintLayout) inflate;
                this.binding = new BaseFragmentBinding(root, frameLayout, toolbar);
                // With attachToRoot true the call returns the container, not the subclass's root.
                // So the content background is applied to the content container.
                View inflate2 = layoutInflater.inflate(getLayoutId(), frameLayout, true);
                FragmentPresenter contentBackground = getContentBackground();
                if (contentBackground != null) {
                    applyBackground(inflate2, contentBackground);
                }
                return root;
            }
        }
        // Reached when either required view is absent. i then names the first one that was not
        // found.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        // Re-applies the system bar appearance, because the window is shared and its bar styling
        // may have changed while this screen was not visible.
        super.onResume();
        View view = getView();
        if (view != null) {
            h3.d_2 insetsController = new h3.d_2(requireActivity().getWindow(), view);
            insetsController.y(shouldUseLightStatusBar());
            insetsController.x(shouldUseLightNavigationBar());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // binding is assigned in onCreateView, which runs before this method, so it is set here.
        Toolbar toolbar = (Toolbar) this.binding.toolbar;
        // 0 is VISIBLE and 8 is GONE.
        toolbar.setVisibility(shouldShowToolbar() ? 0 : 8);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24);
        View.OnClickListener navigationClickListener = getNavigationClickListener();
        if (navigationClickListener != null) {
            toolbar.setNavigationOnClickListener(navigationClickListener);
        }
        InsetsListener insetsListener = new InsetsListener(this, 18);
        WeakHashMap weakHashMap = o0_2.a;
        d0_2.u(view, insetsListener);
        // getBackground must return one of the two supported types, or applyBackground throws.
        applyBackground(view, getBackground());
        h3.d_2 insetsController = new h3.d_2(requireActivity().getWindow(), view);
        insetsController.y(shouldUseLightStatusBar());
        insetsController.x(shouldUseLightNavigationBar());
    }

    /**
     * Defaults: only TermsOfUseFragment shows the toolbar, and only HelpComingFragment gets light
     * bars and the help button. Subclasses may override these.
     */
    public boolean shouldShowToolbar() {
        return this instanceof TermsOfUseFragment;
    }

    public boolean shouldUseLightNavigationBar() {
        return this instanceof HelpComingFragment;
    }

    public boolean shouldUseLightStatusBar() {
        return this instanceof HelpComingFragment;
    }

    public final void showLoading() {
        getRepository().mutableLoading.h(Boolean.TRUE);
    }
}
