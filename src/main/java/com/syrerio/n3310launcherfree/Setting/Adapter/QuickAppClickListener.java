/*
 * Shows a toast or opens the quick-app picker when a shortcut row's change button is tapped, and
 * first records which slot was tapped in the static QuickAppActivity.checkButton. Slots "1" to
 * "5", "up" and "down" are always recorded. Slots "6" to "9" are recorded only when
 * MainActivity.prefsData.getRemoveAd() is nonzero; otherwise checkButton becomes the empty string,
 * and that empty value is what selects the toast. The intent carries no extras, so the chosen slot
 * is left only in that shared static field.
 */
package com.syrerio.n3310launcherfree.Setting.Adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.syrerio.n3310launcherfree.Constructor.item_quickapp;
import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.R;
import com.syrerio.n3310launcherfree.Setting.ListQuickAppActivity;
import com.syrerio.n3310launcherfree.Setting.QuickAppActivity;

public final class QuickAppClickListener implements View.OnClickListener {
    /**
     * Gives the context used for the toast text and for starting the activity.
     */
    public final RecyclerQuickAppAdapter adapter;
    /**
     * The row this listener was built for; its number picks the slot.
     */
    public final item_quickapp quickApp;

    public QuickAppClickListener(RecyclerQuickAppAdapter adapter, item_quickapp quickApp) {
        this.adapter = adapter;
        this.quickApp = quickApp;
    }

    @Override
    public final void onClick(View view) {
        // A number that matches no case leaves checkButton at whatever an earlier tap stored, so
        // the branch below follows that older value.
        switch (this.quickApp.number) {
            case "1":
                QuickAppActivity.checkButton = "1";
                break;
            case "2":
                QuickAppActivity.checkButton = "2";
                break;
            case "3":
                QuickAppActivity.checkButton = "3";
                break;
            case "4":
                QuickAppActivity.checkButton = "4";
                break;
            case "5":
                QuickAppActivity.checkButton = "5";
                break;
            case "6":
                // For example, with getRemoveAd() returning 0 a tap on slot "7" stores "", and the
                // user gets the toast instead of the picker.
                if (MainActivity.prefsData.getRemoveAd() != 0) {
                    QuickAppActivity.checkButton = "6";
                } else {
                    QuickAppActivity.checkButton = "";
                }
                break;
            case "7":
                if (MainActivity.prefsData.getRemoveAd() != 0) {
                    QuickAppActivity.checkButton = "7";
                } else {
                    QuickAppActivity.checkButton = "";
                }
                break;
            case "8":
                if (MainActivity.prefsData.getRemoveAd() != 0) {
                    QuickAppActivity.checkButton = "8";
                } else {
                    QuickAppActivity.checkButton = "";
                }
                break;
            case "9":
                if (MainActivity.prefsData.getRemoveAd() != 0) {
                    QuickAppActivity.checkButton = "9";
                } else {
                    QuickAppActivity.checkButton = "";
                }
                break;
            case "up":
                QuickAppActivity.checkButton = "up";
                break;
            case "down":
                QuickAppActivity.checkButton = "down";
                break;
        }

        // The empty string marks a locked slot, so this check must run after the switch has set
        // the field.
        if (QuickAppActivity.checkButton.isEmpty()) {
            Toast.makeText(this.adapter.context, this.adapter.context.getString(R.string.con_quangcao), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this.adapter.context, ListQuickAppActivity.class);
            // The adapter's context need not be an Activity, and starting an activity from a
            // non-Activity context requires a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.adapter.context.startActivity(intent);
        }
    }
}
