package com.android.billingclient.api;

/**
 * Stand-in for a purchase: state 1 is purchased. It is made only by a paid flow that a test asked
 * for, and is not yet acknowledged.
 */
public class Purchase {
    public final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public int getPurchaseState() {
        // Always purchased here; Play Billing may also report a pending purchase.
        return 1;
    }

    public boolean isAcknowledged() {
        return false;
    }

    public String getPurchaseToken() {
        return "token-" + sku;
    }
}
