/*
 * Shows terms of use in a WebView during onboarding. The constructor prepares a view model lazily
 * through SharedViewModelProvider, whose store and extras share one lazily resolved owner.
 * onViewCreated checks five views, shows loading, installs a FragmentWebViewClient bound to this
 * fragment, loads the terms page and wires the agree button. The agree button and the navigation
 * click handler both use TermsOfUseClickListener, with indices 0 and 1.
 */
package com.fenvolix.zenlavio.ui.onboarding;

import android.os.Bundle;
import kotlin.LazyKt;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.base.BaseFragment;
import app.base.ColorBackground;

import com.fenvolix.zenlavio.R;

import app.pinentry.LazyFactory;
import app.pinentry.SharedViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.onboarding.TermsOfUseClickListener;

import presentation.FragmentPresenter;

import app.profile.FragmentProvider;

import termsbinding.TermsOfUseBinding;

import androidx.viewbinding.ViewBindings;

import ui.webview.FragmentWebViewClient;

public final class TermsOfUseFragment extends BaseFragment {
  /**
   * Typed Object but holds a kotlin Lazy; NONE mode skips locking, and the view model is built on
   * the first getValue.
   */
  public final Object viewModelLazy;
  /**
   * first is the agree button and second the WebView, matching constructor argument order.
   */
  public TermsOfUseBinding binding7;
  public static final int DEFAULT_STYLE = 0;

  public TermsOfUseFragment() {
    super();
    FragmentProvider fragmentProvider = new FragmentProvider(this, 8);
    // One owner lazy feeds both factories, so store and extras come from the same owner.
    Lazy ownerLambda = LazyKt.lazy(fragmentProvider);
    LazyFactory storeFactory = new LazyFactory(ownerLambda, 18);
    LazyFactory extrasFactory = new LazyFactory(ownerLambda, 19);
    this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SharedViewModelProvider(this, storeFactory, extrasFactory, 9));
  }

  @Override
  public final int getLayoutId() {
    return R.layout.terms_of_use_fragment;
  }

  /**
   * Both guidelines and the title are only checked for presence; the button and WebView are kept.
   */
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Look up every required view; the id of the first missing one is reported.
    int id = R.id.agree_button;
    Button agreeButton = (Button) ViewBindings.findChildViewById(view, R.id.agree_button);
    if (agreeButton != null) {
      id = R.id.left_gutter;
      if ((Guideline) ViewBindings.findChildViewById(view, R.id.left_gutter) != null) {
        id = R.id.right_gutter;
        if ((Guideline) ViewBindings.findChildViewById(view, R.id.right_gutter) != null) {
          id = R.id.title;
          if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
            id = R.id.webview;
            WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webview);
            if (webView != null) {
              this.binding7 = new TermsOfUseBinding((ConstraintLayout) view, agreeButton, webView, 17);
              // Loading is shown before the client is installed and the page requested, so it is
              // already up when the client's first callback arrives.
              showLoading();
              ((WebView) this.binding7.second).setWebViewClient(new FragmentWebViewClient(this, 1));
              ((WebView) this.binding7.second).loadUrl("https://legal.example/m-terms");
              ((Button) this.binding7.first).setOnClickListener(new TermsOfUseClickListener(this, 0));
              return;
            }
          }
        }
      }
    }

    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final FragmentPresenter getBackground() {
    return new ColorBackground(R.color.white);
  }

  @Override
  public final boolean shouldUseLightStatusBar() {
    return true;
  }

  @Override
  public final boolean shouldUseLightNavigationBar() {
    return true;
  }

  /**
   * Builds a new listener on every call instead of reusing one.
   */
  @Override
  public final View.OnClickListener getNavigationClickListener() {
    return new TermsOfUseClickListener(this, 1);
  }
}
