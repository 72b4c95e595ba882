package com.android.billingclient.api;

/**
 * Stand-in for the listener told that a purchase was acknowledged.
 */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
