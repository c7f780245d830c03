/*
 * Shows a web page inside the phone-change flow. The URL comes from navigation arguments parsed as
 * WebViewModel, and it is loaded into a WebView once the layout's required child views have been
 * confirmed. The constructor only sets up lazy holders, so neither the view model nor the
 * arguments are read until first use. onViewCreated must run before anything reads binding. It
 * assigns the field first, then configures the WebView and its cookies, installs the client and
 * starts the load.
 */
package com.fenvolix.zenlavio.ui.profile.changephone;

import android.os.Bundle;
import kotlin.LazyKt;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.base.BaseFragment;
import app.base.ColorBackground;

import binding.ChangePhoneBinding;

import com.fenvolix.zenlavio.R;

import kotlin.Lazy;

import androidx.navigation.NavArgsLazy;

import app.pinentry.FragmentClickListener;
import app.pinentry.LazyFactory;
import app.profile.PhoneViewModel;
import app.pinentry.SharedViewModelProvider;

import presentation.FragmentPresenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyThreadSafetyMode;

import androidx.viewbinding.ViewBindings;

import ui.webview.FragmentWebViewClient;
import webview.WebViewModel;
import webview.WebViewOwnerProvider;

public final class ChangePhoneFragment extends BaseFragment {
    public static final int stable = 0;
    /**
     * Assigned in onViewCreated once every required child view has been found. Reading it earlier
     * goes through the uninitialized-property guards and throws.
     */
    public ChangePhoneBinding binding;
    /**
     * Held as Object but always the kotlin Lazy built in the constructor, since the field is final
     * and assigned only there. getPhoneViewModel casts it back and resolves it.
     */
    public final Object viewModel;
    /**
     * Parses WebViewModel from the Bundle supplied by the second WebViewOwnerProvider. The URL is
     * taken from it when the page is loaded.
     */
    public final NavArgsLazy args;

    public ChangePhoneFragment() {
        WebViewOwnerProvider ownerProducer = new WebViewOwnerProvider(this, 0);
        // One lazily resolved owner feeds both the store producer and the extras producer. The
        // view model store and its creation extras therefore come from the same owner instance.
        Lazy owner = LazyKt.lazy(ownerProducer);
        LazyFactory storeProducer = new LazyFactory(owner, 4);
        LazyFactory extrasProducer = new LazyFactory(owner, 5);
        // LazyThreadSafetyMode.NONE skips synchronization, so the first resolution of the view
        // model must happen on a single thread.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new SharedViewModelProvider(this, storeProducer, extrasProducer, 2));
        args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(WebViewModel.class),
                new WebViewOwnerProvider(this, 1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.change_phone_fragment;
    }

    /** The profile graph's view model, shared with the profile. */
    public final PhoneViewModel getPhoneViewModel() {
        return (PhoneViewModel) ((Lazy) viewModel).getValue();
    }

    @Override
    public final View.OnClickListener getNavigationClickListener() {
        return new FragmentClickListener(this, 1);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // missingId is moved ahead before each lookup, so when a lookup returns null the exception
        // names the view that was absent. For example, a layout without the title reports the
        // resource name of R.id.title.
        int missingId = R.id.left_gutter;
        // The guidelines and the title are only checked for presence. The binding keeps only the
        // root and the WebView.
        if ((Guideline) ViewBindings.findChildViewById(view, R.id.left_gutter) != null) {
            missingId = R.id.right_gutter;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.right_gutter) != null) {
                missingId = R.id.title;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                    missingId = R.id.webview;
                    WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webview);
                    if (webView != null) {
                        // The root cast throws ClassCastException if the layout root is not a
                        // ConstraintLayout.
                        this.binding = new ChangePhoneBinding(4, (ConstraintLayout) view, webView);
                        showLoading();
                        ChangePhoneBinding binding = this.binding;
                        // binding was assigned just above, so this guard passes here. The same
                        // guard precedes every read of the field.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        WebView boundWebView = (WebView) binding.webView;
                        WebSettings settings = boundWebView.getSettings();
                        settings.setJavaScriptEnabled(true);
                        settings.setDomStorageEnabled(true);
                        // Compatibility mode lets an HTTPS page load some insecure HTTP
                        // subresources instead of blocking all of them.
                        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        // With LOAD_NO_CACHE every load goes to the network, so a reopened screen
                        // is never served from the cache.
                        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        CookieManager.getInstance().setAcceptCookie(true);
                        // Third-party cookies are enabled per WebView, so this call needs the
                        // bound instance, unlike the global setAcceptCookie above.
                        CookieManager.getInstance().setAcceptThirdPartyCookies(boundWebView, true);
                        // The client is installed before loadUrl so that the very first navigation
                        // already goes through it.
                        boundWebView.setWebViewClient(new FragmentWebViewClient(this, 0));
                        NavArgsLazy args = this.args;
                        WebViewModel currentArgs = (WebViewModel) args.getValue();
                        // NavArgsLazy keeps the parsed arguments while the arguments Bundle stays
                        // the same, so this second getValue returns the already parsed
                        // WebViewModel.
                        boundWebView.loadUrl(((WebViewModel) args.getValue()).url);
                        return;
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form, and that string is what the
        // exception message shows.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public final boolean shouldUseLightStatusBar() {
        return true;
    }

    @Override
    public final FragmentPresenter getBackground() {
        return new ColorBackground(R.color.white);
    }

    @Override
    public final boolean shouldUseLightNavigationBar() {
        return true;
    }
}
