/*
 * Reacts to the Play Billing client's connection state for the settings screen. When setup
 * succeeds, it asks for the details of one in-app SKU and passes the answer to a
 * SettingBillingListener, which then launches the purchase flow. The mode picks the SKU: 0 for the
 * regular one, anything else for the gift one. A lost connection always reconnects with a new
 * listener in mode 0.
 */
package app.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;

public final class BillingConnectionListener implements BillingClientStateListener {
    public final int mode;
    public final com.syrerio.n3310launcherfree.Setting.SettingActivity activity;

    public BillingConnectionListener(com.syrerio.n3310launcherfree.Setting.SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        com.syrerio.n3310launcherfree.Setting.SettingActivity activityRef = this.activity;
        // Both branches reconnect in mode 0, so after a disconnect the next successful setup
        // queries the regular SKU, even if this listener was built for the gift one.
        switch (mode) {
            case 0:
                activityRef.billingClient.startConnection(new BillingConnectionListener(activityRef, 0));
                break;
            default:
                activityRef.billingClient.startConnection(new BillingConnectionListener(activityRef, 0));
                break;
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        com.syrerio.n3310launcherfree.Setting.SettingActivity activityRef = this.activity;
        switch (mode) {
            case 0:
                // Response code 0 is BillingResponseCode.OK. On any other code no query is made,
                // so no purchase flow follows.
                if (billingResult.getResponseCode() == 0) {
                    ArrayList<String> skuList = new ArrayList<>();
                    skuList.add("3310_launcher");
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                    // Mode 3 is not 2, so SettingBillingListener takes its default branch and
                    // launches the flow only for the regular SKU. The gift branch below passes 2
                    // to match the gift SKU.
                    activityRef.billingClient.querySkuDetailsAsync(params.build(), new SettingBillingListener(activityRef, 3));
                    break;
                }
                break;
            default:
                if (billingResult.getResponseCode() == 0) {
                    ArrayList<String> skuList2 = new ArrayList<>();
                    skuList2.add("3310_launcher_gift");
                    SkuDetailsParams.Builder params2 = SkuDetailsParams.newBuilder();
                    params2.setSkusList(skuList2).setType(BillingClient.SkuType.INAPP);
                    activityRef.billingClient.querySkuDetailsAsync(params2.build(), new SettingBillingListener(activityRef, 2));
                    break;
                }
                break;
        }
    }
}
