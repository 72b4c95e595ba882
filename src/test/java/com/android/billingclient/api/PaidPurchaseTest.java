/*
 * Drives the paid path of the launcher through Robolectric: it buys ad removal from the settings
 * screen, then checks that features the free tests see refused now work. These include the phone
 * name dialog, the icon pack list and quick-app slots six to nine. The stored purchase state in
 * PrefsData and the static fields on MainActivity and QuickAppActivity carry the result from one
 * screen to the next, so the steps must run in this order.
 */
package com.android.billingclient.api;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.syrerio.n3310launcherfree.Data.PrefsData;
import com.syrerio.n3310launcherfree.LauncherTestBase;
import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.R;
import com.syrerio.n3310launcherfree.Setting.Adapter.RecyclerIconPackAdapter;
import com.syrerio.n3310launcherfree.Setting.Adapter.RecyclerQuickAppAdapter;
import com.syrerio.n3310launcherfree.Setting.QuickAppActivity;
import com.syrerio.n3310launcherfree.Setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * The paid path, which only this test's own call to the billing stand-in opens.
 */
public class PaidPurchaseTest extends LauncherTestBase {
    @Test
    public void paidRemoveAdsUnlocksPhoneNameIconPacksAndKeysSixToNine() throws Exception {
        installIconPack("com.example.pack", "Round Pack");
        startHome();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The flag is raised before the purchase click and raised again before the gift click at
        // the end, instead of relying on the first setting to last.
        BillingClient.payNextFlow = true;
        click(settings.layoutRemoveAdPurchase);
        PrefsData prefs = new PrefsData(context);
        // A value of 1 is what the other screens read as the purchase being made.
        assertEquals(1, prefs.getRemoveAd());
        assertEquals(context.getString(R.string.billing_finish), ShadowToast.getTextOfLatestToast());

        click(settings.switchNameApp);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edx_name_mobile)).setText("Nokia");
        click(dialog.findViewById(R.id.button_ok_dialog));
        assertEquals("Nokia", prefs.getNamePhone());
        assertEquals("Nokia", MainActivity.text_name_phone.getText().toString());

        click(settings.switchIconPack);
        assertEquals(View.VISIBLE, settings.iconPackList.getVisibility());
        // Row 0 is the only installed pack, so its checkbox toggles that pack on and then off
        // again.
        RecyclerIconPackAdapter.SimpleViewHolder row = (RecyclerIconPackAdapter.SimpleViewHolder) rowAt(settings.iconPackList, 0);
        click(row.checkbox_icon_pack);
        assertEquals("Round Pack", prefs.getIconPack());
        click(row.checkbox_icon_pack);
        // Unticking the checked pack stores the literal value "hethong" in its place.
        assertEquals("hethong", prefs.getIconPack());

        QuickAppActivity quick = Robolectric.buildActivity(QuickAppActivity.class).setup().get();
        // Position 5 is the sixth slot, and checkButton holds position plus one as text, so it
        // reads "6". Unpaid, this same click only shows a toast.
        click(((RecyclerQuickAppAdapter.SimpleViewHolder) rowAt(quick.recyclerQuickApp, 5)).img_change_app);
        assertEquals("6", QuickAppActivity.checkButton);

        BillingClient.payNextFlow = true;
        ShadowToast.reset();
        click(settings.layoutRemoveAdGift);
        assertEquals(context.getString(R.string.billing_finish), ShadowToast.getTextOfLatestToast());
    }
}
