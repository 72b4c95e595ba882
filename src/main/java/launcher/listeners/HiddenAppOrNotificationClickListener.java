/*
 * One listener class serves two lists: each constructor stores its arguments in the untyped source
 * and target fields, and onClick casts them back by mode, so the mode must match the constructor
 * used. Mode 4 opens the hidden app through the list adapter's context. Any other mode treats
 * source as a notification, opens it, and then broadcasts its key on the clear action, whatever
 * happened with the open.
 */
package launcher.listeners;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.syrerio.n3310launcherfree.Constructor.item_App;
import com.syrerio.n3310launcherfree.Notification.GridElementAdapter;
import com.syrerio.n3310launcherfree.Setting.Adapter.RecyclerListHideAppAdapter;
import com.syrerio.n3310launcherfree.Unit.App;

/**
 * Mode 4 opens a hidden app from RecyclerListHideAppAdapter. Mode 3 opens a notification of the
 * strip (its content intent, else its package's launch intent) and asks NotifycationReceive, through
 * its clear action, to clear it.
 */
public final class HiddenAppOrNotificationClickListener implements View.OnClickListener {
    public final int mode;
    public final Object source;
    public final Object target;

    public HiddenAppOrNotificationClickListener(int mode, RecyclerListHideAppAdapter adapter, item_App app) {
        this.mode = mode;
        this.source = adapter;
        this.target = app;
    }

    public HiddenAppOrNotificationClickListener(int mode, StatusBarNotification notification, GridElementAdapter.SimpleViewHolder holder) {
        this.mode = mode;
        this.source = notification;
        this.target = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 4:
                item_App app = (item_App) target;
                App.opentApp(((RecyclerListHideAppAdapter) source).context, app._packageName, app._componentName, app._userHandle);
                break;
            default:
                StatusBarNotification notification = (StatusBarNotification) source;
                // The row view's context serves for the launch intent and for
                // LocalBroadcastManager alike.
                Context context = ((GridElementAdapter.SimpleViewHolder) target).itemView.getContext();
                PendingIntent contentIntent = notification.getNotification().contentIntent;
                try {
                    if (contentIntent != null) {
                        contentIntent.send();
                    } else {
                        Intent launch = context.getPackageManager().getLaunchIntentForPackage(notification.getPackageName());
                        if (launch != null) {
                            // NEW_TASK is required when an activity is started from a context that
                            // is not an activity, which this view context need not be.
                            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(launch);
                        }
                    }
                } catch (PendingIntent.CanceledException ignored) {
                }
                Intent clear = new Intent("xoathongbaopro");
                clear.putExtra("key", notification.getKey());
                // The broadcast stays inside this process: only receivers registered through
                // LocalBroadcastManager for this action get it.
                LocalBroadcastManager.getInstance(context).sendBroadcast(clear);
                break;
        }
    }
}
