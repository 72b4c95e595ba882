/*
 * Listens to the system notification stream and mirrors it into two shared lists in MainActivity:
 * arr_all_notification with one entry per notification key, and arr_notification with one entry
 * per package, which backs gridElementAdapter. Posted notifications pass category and tag filters
 * in onNotificationPosted and showHotNotifiApp before xulyDanhSachThongbao adds them; removals
 * drop the key from the full list first and then let hideHotNotifiApp swap or drop the grid entry.
 * On each connect both lists are emptied and a local receiver for clearAction is registered, then
 * unregistered in onDestroy.
 */
package com.syrerio.n3310launcherfree.Service;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.syrerio.n3310launcherfree.MainActivity;

import java.util.List;
import java.util.Objects;

public class NotifycationReceive extends NotificationListenerService {
    public NotifycationReceive() {
    }
    /**
     * Last notification that passed the showHotNotifiApp filters; while it is null
     * hideHotNotifiApp does nothing.
     */
    public static StatusBarNotification sbnNoticationApp;
    public final String clearAction="xoathongbaopro";
    /**
     * Registered in onListenerConnected under clearAction through LocalBroadcastManager, so only
     * broadcasts sent inside this app reach it.
     */
    public final ClearNotificationReceiver clearReceiver=new ClearNotificationReceiver( this,2);
    @Override
    public void onCreate() {
        super.onCreate();
    }
    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(clearReceiver);
        super.onDestroy();
    }

    @Override
    public void onListenerConnected() {
        LocalBroadcastManager manager=LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter=new IntentFilter(clearAction);
        // A reconnect registers it once again, not a second time.
        manager.unregisterReceiver(clearReceiver);
        manager.registerReceiver(clearReceiver,intentFilter);
        // Dismisses the user-clearable notifications present at connect time, so the lists cleared
        // below start empty and fill from later posts.
        cancelAllNotifications();
        List<StatusBarNotification> arr_notification = MainActivity.arr_notification;
        if (arr_notification!=null){
            arr_notification.clear();
        }
        List<StatusBarNotification> arr_all_notification = MainActivity.arr_all_notification;
        if (arr_all_notification!=null){
            arr_all_notification.clear();
        }
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        // The launcher's own notifications are never mirrored.
        if (sbn.getPackageName() == null || Objects.equals(sbn.getPackageName(), "com.syrerio.n3310launcherfree")) {
            return;
        }
        // System UI notifications and those without a category skip the switch and always go to
        // showHotNotifiApp.
        if (sbn.getPackageName().contains("systemui") || sbn.getNotification().category == null) {
            showHotNotifiApp(sbn);
            return;
        }
        // Service and transport categories are ignored; calls, messages and every other category
        // are shown.
        switch (sbn.getNotification().category) {
            case android.app.Notification.CATEGORY_SERVICE:
                break;
            case android.app.Notification.CATEGORY_TRANSPORT:
                break;
            case android.app.Notification.CATEGORY_CALL:
                showHotNotifiApp(sbn);
                break;
            case android.app.Notification.CATEGORY_MESSAGE:
                showHotNotifiApp(sbn);
                break;
            default:
                showHotNotifiApp(sbn);
                break;
        }
    }

    public static void showHotNotifiApp(StatusBarNotification sbn) {
        boolean isOld = false;
        // A tag containing server or a group containing ranker_group marks the notification to be
        // skipped, so it never reaches the lists.
        if (sbn.getTag() != null && sbn.getTag().contains("server")) {
            isOld = true;
        }
        if (sbn.getNotification().getGroup() != null && sbn.getNotification().getGroup().contains("ranker_group")) {
            isOld = true;
        }
        if (!isOld) {
            sbnNoticationApp=sbn;
            xulyDanhSachThongbao(sbn);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public static void hideHotNotifiApp(StatusBarNotification sbn) {
        if (sbnNoticationApp != null) {
            // Nothing happens when the grid list is missing or empty or has no adapter yet.
            if (MainActivity.arr_notification != null && MainActivity.gridElementAdapter != null && !MainActivity.arr_notification.isEmpty()) {
                // Only the first entry with this key is removed, and only from the per-package
                // list. A notification of the same package still in the full list takes its place.
                for(int i=0;i<MainActivity.arr_notification.size();i++) {
                    if (sbn.getKey().equals(MainActivity.arr_notification.get(i).getKey())){
                        MainActivity.arr_notification.remove(i);
                        for (StatusBarNotification other : MainActivity.arr_all_notification) {
                            if (other.getPackageName().equals(sbn.getPackageName())) {
                                MainActivity.arr_notification.add(i, other);
                                break;
                            }
                        }
                        MainActivity.gridElementAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        if (sbn.getPackageName() == null) return;

        // The key leaves the full list before hideHotNotifiApp runs, so the replacement it
        // searches for by package cannot be this same notification.
        if (MainActivity.arr_all_notification != null) {

            for (int i = 0; i < MainActivity.arr_all_notification.size(); i++) {
                if (MainActivity.arr_all_notification.get(i).getKey().equals(sbn.getKey())) {
                    MainActivity.arr_all_notification.remove(i);
                    break;
                }
            }
        }

        if (sbn.getPackageName().contains("systemui") || sbn.getNotification().category == null) {
            hideHotNotifiApp(sbn);
            return;
        }
        switch (sbn.getNotification().category) {
            case android.app.Notification.CATEGORY_CALL:
                hideHotNotifiApp(sbn);
                break;
            case android.app.Notification.CATEGORY_MESSAGE:
                hideHotNotifiApp(sbn);
                break;
            default:
                hideHotNotifiApp(sbn);
                break;
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    public static void xulyDanhSachThongbao(StatusBarNotification notifision_app) {
        if (MainActivity.arr_all_notification != null) {
            boolean is_add = true;
            // Duplicate keys are skipped, so a repost of an updated notification keeps the first
            // object in the full list.
            for (int i = 0; i < MainActivity.arr_all_notification.size(); i++) {
                String key=MainActivity.arr_all_notification.get(i).getKey();
                if (key.equals(notifision_app.getKey())) {
                    is_add = false;
                    break;
                }
            }
            if (is_add) {
                MainActivity.arr_all_notification.add(notifision_app);
            }
        }
        if (MainActivity.arr_notification != null && MainActivity.gridElementAdapter != null) {
            boolean otherApp = true;
            int i_1;
            // After the loop i_1 is the index of the package's existing grid entry, or the list
            // size when none was found.
            for (i_1 = 0; i_1 < MainActivity.arr_notification.size(); i_1++) {
                if (notifision_app.getPackageName().equals(MainActivity.arr_notification.get(i_1).getPackageName())) {
                    otherApp = false;
                    break;
                }
            }

            // A new package appends a cell and refreshes everything; a known package only rebinds
            // its cell so the badge count is recomputed, e.g. a second message from the same app
            // turns its badge from hidden to 2.
            if (otherApp) {
                MainActivity.arr_notification.add(notifision_app);
                MainActivity.gridElementAdapter.notifyDataSetChanged();
            } else {
                MainActivity.gridElementAdapter.notifyItemChanged(i_1);
            }
        }
    }
}
