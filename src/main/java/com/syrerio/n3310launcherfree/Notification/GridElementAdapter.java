/*
 * Shows one grid cell per app that has posted notifications, bound from the list given to the
 * constructor, which holds one entry per package. Each bind sets the icon and its tint, counts
 * that package's entries in MainActivity.arr_all_notification to fill a badge, and attaches a
 * click listener with a push-down animation. The service code changes the lists and then calls
 * notifyDataSetChanged or notifyItemChanged on this adapter, so each rebind recounts from the full
 * list.
 */
package com.syrerio.n3310launcherfree.Notification;

import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.R;
import com.syrerio.n3310launcherfree.Setting.SettingActivity;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.List;

import launcher.listeners.HiddenAppOrNotificationClickListener;

public class GridElementAdapter extends RecyclerView.Adapter<GridElementAdapter.SimpleViewHolder> {
    public final Context context;
    /**
     * Holds the caller's list by reference, so later changes to it show up here once the adapter
     * is notified.
     */
    public final List notifications;

    public GridElementAdapter(Context context, List<StatusBarNotification> notifications_list) {
        this.context = context;
        this.notifications = notifications_list;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView number_notification;

        public SimpleViewHolder(View view) {
            super(view);
            imageView = itemView.findViewById(R.id.picOfMessage);
            number_notification = itemView.findViewById(R.id.number_notification);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when entries before it are removed or
        // inserted.
        return position;
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_close_app, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        StatusBarNotification statusBarNotificationPost = (StatusBarNotification) notifications.get(position);
        // ảnh của thông báo
        if (statusBarNotificationPost.getPackageName().equals("com.google.android.googlequicksearchbox")) {
            if (statusBarNotificationPost.getNotification().getLargeIcon() != null) {
                holder.imageView.setImageDrawable(statusBarNotificationPost.getNotification().getLargeIcon().loadDrawable(context));
            } else if (statusBarNotificationPost.getNotification().getSmallIcon() != null) {
                holder.imageView.setImageDrawable(statusBarNotificationPost.getNotification().getSmallIcon().loadDrawable(context));
            }
        } else {
            if (statusBarNotificationPost.getNotification().getSmallIcon() != null) {
                holder.imageView.setImageDrawable(statusBarNotificationPost.getNotification().getSmallIcon().loadDrawable(context));
            }
        }

        // With the setting on, the icon is tinted with the notification's own color; otherwise
        // every icon gets the same R.color.icon_color tint.
        if (SettingActivity.setColorNotifi) {
            holder.imageView.setColorFilter(statusBarNotificationPost.getNotification().color);
        } else {
            holder.imageView.setColorFilter(context.getResources().getColor(R.color.icon_color));
        }

        // Counts every entry from the same package in the full list, e.g. three messages from one
        // chat app give 3 even though the grid shows a single cell for that app.
        int num_is_close = 0;
        for (int i = 0; i < MainActivity.arr_all_notification.size(); i++) {
            if (MainActivity.arr_all_notification.get(i).getPackageName().equals(statusBarNotificationPost.getPackageName()))
                num_is_close++;
        }

        // A count of 0 or 1 hides the badge, so only packages with two or more notifications show
        // a number.
        if (num_is_close <= 1) {
            holder.number_notification.setVisibility(View.GONE);
        } else {
            holder.number_notification.setVisibility(View.VISIBLE);
            holder.number_notification.setText(String.valueOf(num_is_close));
        }

        // Tapping the icon passes the notification and this holder to
        // HiddenAppOrNotificationClickListener, built with 3.
        PushDownAnim.setPushDownAnimTo(holder.imageView)
                .setOnClickListener(new HiddenAppOrNotificationClickListener(3, statusBarNotificationPost, holder));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }
}
