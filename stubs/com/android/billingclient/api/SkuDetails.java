package com.android.billingclient.api;

/**
 * Stand-in for a store product.
 */
public class SkuDetails {
    public final String sku;

    public SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
