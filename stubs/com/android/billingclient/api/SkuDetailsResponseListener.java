package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the listener told of the queried products.
 */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails);
}
