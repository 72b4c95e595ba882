package com.android.billingclient.api;

/**
 * Stand-in for the store's answer code: 0 is OK, 1 the user cancelled.
 */
public class BillingResult {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    public final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
