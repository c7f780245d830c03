/*
 * Shows a subscription paywall. onCreate builds a Play Billing client with this activity as the
 * purchase listener and starts connecting, with the loading indicator shown until setup reports
 * back. When setup succeeds, details for a single subscription SKU are queried asynchronously and
 * the last returned entry is kept in skuDetails. Tapping the buy button launches the billing flow
 * for the same SKU id.
 */
package com.fenvolix.zenlavio.activity;

import android.os.Bundle;
import android.view.View;

import base.activity.BaseActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.fenvolix.zenlavio.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PaywallActivity extends BaseActivity implements BillingClientStateListener,
    PurchasesUpdatedListener {
  private static final String TAG = "PaywallActivity";

  private SkuDetails skuDetails;
  private BillingClient billingClient;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injector(this).inject(this);
    setContentView(R.layout.activity_paywall);
    setUpLayout();
    showLoading();
    // Binding must come after setContentView, since the button lookup needs the inflated layout.
    ButterKnife.bind(this);

    BillingClient.Builder builder = new BillingClient.Builder(this);
    // Both checks below throw IllegalArgumentException before any client exists, so a missing
    // context or listener fails at creation.
    builder.mListener = this;
    if (builder.mContext == null) {
      throw new IllegalArgumentException("Please provide a valid Context.");
    }
    if (builder.mListener == null) {
      throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
    }
    billingClient = new BillingClientImpl(builder.mContext, builder.mListener);
    billingClient.startConnection(this);
  }

  @OnClick void onSubscribeClicked(View view) {
    BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
    builder.mSkuType = BillingClient.SkuType.SUBS;
    builder.mSku = "3_subscription_1_free";
    // Every builder field is copied into a fresh BillingFlowParams; the SKU id must match the one
    // queried in onBillingSetupFinished.
    BillingFlowParams flow = new BillingFlowParams();
    flow.mSku = builder.mSku;
    flow.mSkuType = builder.mSkuType;
    flow.c = builder.c;
    flow.d = builder.d;
    flow.e = builder.e;
    flow.f = builder.f;

    billingClient.launchBillingFlow(this, flow);
  }

  @Override
  public void onBillingSetupFinished(int responseCode) {
    // Loading is hidden whatever the response, so after a failed setup the screen stays visible
    // but no SKU query is made.
    hideLoading();
    if (responseCode == BillingClient.BillingResponse.OK) {
      SkuDetailsParams.Builder builder = new SkuDetailsParams.Builder();
      builder.mSkusList = Collections.singletonList("3_subscription_1_free");
      builder.mSkuType = BillingClient.SkuType.SUBS;
      SkuDetailsParams params = new SkuDetailsParams();
      params.mSkuType = builder.mSkuType;
      // The SKU list is copied into a new ArrayList instead of passing on the immutable singleton
      // list.
      params.mSkusList = new ArrayList<>(builder.mSkusList);
      PaywallActivity activity = this;
      billingClient.querySkuDetailsAsync(params, (code, skus) -> activity.onSkuDetailsResponse(code, skus));
    }
  }

  @Override
  public void onBillingServiceDisconnected() {
  }

  @Override
  public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
  }

  private void onSkuDetailsResponse(
      int responseCode,
      List skuDetailsList) {
    if (responseCode == BillingClient.BillingResponse.OK) {
      if (skuDetailsList != null) {
        // Each returned entry overwrites skuDetails, so with several entries the last one wins. A
        // null or empty list leaves the earlier value unchanged.
        for (Object item : skuDetailsList) {
          String message = "Found sku: " + item;
          skuDetails = (SkuDetails) item;
        }
      }
    }
  }
}
