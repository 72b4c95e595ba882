package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the store's billing client. No store is reached: connecting succeeds and the queried
 * products come back, but the store answers unpaid, so a purchase flow tells the purchases listener
 * that nothing was bought. Only a test's own call to payNextFlow (package-private) makes the next
 * flow report a paid purchase.
 */
public class BillingClient {
    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    static boolean payNextFlow;

    public final PurchasesUpdatedListener listener;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Answers OK at once on the caller's thread; Play Billing answers only after binding to
        // the store service.
        stateListener.onBillingSetupFinished(new BillingResult(BillingResult.OK));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku));
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResult.OK), details);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The listener hears the outcome before this returns, with no store screen shown.
        if (payNextFlow) {
            payNextFlow = false;
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(new Purchase(params.skuDetails.getSku()));
            listener.onPurchasesUpdated(new BillingResult(BillingResult.OK), purchases);
        } else {
            listener.onPurchasesUpdated(new BillingResult(BillingResult.USER_CANCELED), null);
        }
        return new BillingResult(BillingResult.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResult.OK));
    }

    public static final class Builder {
        public PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            // A no-op; Play Billing's build() throws when this was never called.
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
