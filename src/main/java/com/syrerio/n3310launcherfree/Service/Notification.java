/*
 * Posts the launcher's own persistent notification. createNotificationChannel registers channel
 * 12345 with default importance and then calls showNotification, which sets
 * MainActivity.checkNotification and posts an ongoing, non-auto-cancelling notification with id 1
 * on that channel; cancelNotification removes it by the same id.
 */
package com.syrerio.n3310launcherfree.Service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.R;

public class Notification {
    public static void createNotificationChannel(Context context) {
        CharSequence name = context.getString(R.string.app_name);
        String description = "Notification " + context.getString(R.string.app_name);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // NotificationChannel exists from API 26 on, and this id must match the one given to the
        // builder in showNotification for the post to appear there.
        NotificationChannel channel = new NotificationChannel("12345", name, importance);
        channel.setDescription(description);
        // Đăng ký nó vào hệ thống
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
        showNotification(context);

    }

    public static void showNotification(Context context) {
        MainActivity.checkNotification = true;
        // Secret visibility hides it on a secure lock screen, ongoing keeps the user from swiping
        // it away, and only-alert-once keeps reposts silent.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "12345")
                .setSmallIcon(R.mipmap.ic_launcher).setVisibility(NotificationCompat.VISIBILITY_SECRET)
                .setShowWhen(true).setOngoing(true).setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT).setAutoCancel(false)
                .setChronometerCountDown(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) && ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
        }
        // Reusing id 1 replaces any earlier copy instead of adding a second one.
        notificationManager.notify(1, notification.build());
    }

    public static void cancelNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1);
    }
}
