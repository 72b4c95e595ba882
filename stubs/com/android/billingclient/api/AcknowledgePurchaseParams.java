package com.android.billingclient.api;

/**
 * Stand-in for an acknowledgement's parameters: the purchase token.
 */
public class AcknowledgePurchaseParams {
    public final String purchaseToken;

    AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            // Builds even with no token set; Play Billing's builder throws then.
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }
}
