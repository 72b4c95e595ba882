package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the listener told of a purchase flow's outcome.
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
