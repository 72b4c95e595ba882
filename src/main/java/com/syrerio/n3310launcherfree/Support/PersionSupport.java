/*
 * Reports whether this app's package appears among the packages the system lists as enabled
 * notification listeners, by copying the enabled-listener set into an array and scanning it for an
 * exact, case-sensitive name match.
 */
package com.syrerio.n3310launcherfree.Support;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import java.util.Set;

public class PersionSupport {
    public static boolean checkNotifiPersion(Context context) {
        Set<String> notificationListeners = NotificationManagerCompat.getEnabledListenerPackages(context);

        String[] permission = notificationListeners.toArray(new String[notificationListeners.size()]);

        boolean checkNotification = false;
        for (String s : permission) {
            if (context.getPackageName().equals(s)) {
                checkNotification = true;
                break;
            }
        }
        return checkNotification;
    }
}
