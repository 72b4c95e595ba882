/*
 * Drives the in-app purchase steps for the settings screen through three Play Billing callbacks,
 * each of which switches on mode. With SKU details it launches the purchase flow for the matching
 * SKU. On updated purchases it acknowledges each completed, unacknowledged one, and on a
 * successful acknowledgement it confirms to the user. Whoever builds the listener chooses the
 * mode: 2 selects the gift SKU, and 4 also unlocks the ad-free tier. One instance therefore only
 * fits the callback its mode was chosen for.
 */
package app.listeners;

import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.R;

import java.util.List;

public final class SettingBillingListener implements PurchasesUpdatedListener, SkuDetailsResponseListener, AcknowledgePurchaseResponseListener {
    public final int mode;
    public final com.syrerio.n3310launcherfree.Setting.SettingActivity activity;

    public SettingBillingListener(com.syrerio.n3310launcherfree.Setting.SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        com.syrerio.n3310launcherfree.Setting.SettingActivity activityRef = this.activity;
        switch (mode) {
            // Only mode 4 sets removeAd to 1, which the settings code treats as unlocked because
            // it gates features on getRemoveAd() != 0. Mode 5 and every other mode only show the
            // finish message.
            case 4:
                if (billingResult.getResponseCode() == 0) {
                    MainActivity.prefsData.setRemoveAd(1);
                    Toast.makeText(activityRef.getBaseContext(), activityRef.getString(R.string.billing_finish), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                if (billingResult.getResponseCode() == 0) {
                    Toast.makeText(activityRef.getBaseContext(), activityRef.getString(R.string.billing_finish), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        com.syrerio.n3310launcherfree.Setting.SettingActivity activityRef = this.activity;
        switch (mode) {
            case 0:
                // Code 0 means OK. A null list or any other code acknowledges nothing.
                if (billingResult.getResponseCode() == 0 && list != null) {
                    for (Purchase purchase : (Iterable<? extends Purchase>) list) {
                        // Purchase state 1 is PURCHASED. Pending purchases and purchases already
                        // acknowledged are skipped, so a repeated callback does not acknowledge
                        // the same purchase again.
                        if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                            // Mode 0 acknowledges with a mode-5 listener, which only shows the
                            // message. Every other mode uses mode 4 below, which also stores
                            // removeAd.
                            activityRef.billingClient.acknowledgePurchase(acknowledgePurchaseParams, new SettingBillingListener(activityRef, 5));
                        }
                    }
                }
                break;
            default:
                if (billingResult.getResponseCode() == 0 && list != null) {
                    for (Purchase purchase2 : (Iterable<? extends Purchase>) list) {
                        if (purchase2.getPurchaseState() == 1 && !purchase2.isAcknowledged()) {
                            AcknowledgePurchaseParams acknowledgePurchaseParams2 = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase2.getPurchaseToken()).build();
                            activityRef.billingClient.acknowledgePurchase(acknowledgePurchaseParams2, new SettingBillingListener(activityRef, 4));
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List list) {
        com.syrerio.n3310launcherfree.Setting.SettingActivity activityRef = this.activity;
        switch (mode) {
            case 2:
                if (billingResult.getResponseCode() == 0 && list != null) {
                    // Each entry is cast to SkuDetails and matched by its SKU string, so details
                    // for any other SKU in the list are ignored.
                    for (Object obj : list) {
                        SkuDetails skuDetails = (SkuDetails) obj;
                        if (skuDetails.getSku().equals("3310_launcher_gift")) {
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            // launchBillingFlow shows the purchase UI over the activity. The
                            // outcome arrives later at the client's PurchasesUpdatedListener, not
                            // here.
                            activityRef.billingClient.launchBillingFlow(activityRef, billingFlowParams);
                        }
                    }
                }
                break;
            default:
                // Every mode other than 2 looks for the regular SKU, including the mode 3 used by
                // the regular SKU query.
                if (billingResult.getResponseCode() == 0 && list != null) {
                    for (Object obj2 : list) {
                        SkuDetails skuDetails2 = (SkuDetails) obj2;
                        if (skuDetails2.getSku().equals("3310_launcher")) {
                            BillingFlowParams billingFlowParams2 = BillingFlowParams.newBuilder().setSkuDetails(skuDetails2).build();
                            activityRef.billingClient.launchBillingFlow(activityRef, billingFlowParams2);
                        }
                    }
                }
                break;
        }
    }
}
