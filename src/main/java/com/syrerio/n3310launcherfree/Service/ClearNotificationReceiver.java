/*
 * HiddenAppOrNotificationClickListener broadcasts the notification's key under "key" on the clear
 * action, and this receiver passes it to the service that created it.
 */
package com.syrerio.n3310launcherfree.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * NotifycationReceive's receiver of its clear action: cancels the notification whose key the
 * intent carries.
 */
public final class ClearNotificationReceiver extends BroadcastReceiver {
    public final int mode;
    public final NotifycationReceive service;

    public ClearNotificationReceiver(NotifycationReceive service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String key = intent.getStringExtra("key");
        // getStringExtra gives null when the extra is missing, and that case is dropped rather
        // than passed on.
        if (key != null) {
            service.cancelNotification(key);
        }
    }
}
