/*
 * Binds each app's label and icon into the item_view_all_app row. The press animation and click go
 * on the row container, and the listener is built with the code 4 and this adapter. Icons follow
 * the same rule as the other app lists: any icon-pack preference but "hethong" runs every
 * supported pack through IconPackApplyConsumer in mode 3. Otherwise the app's own drawable is
 * shown in color or in grayscale, following ActionNumberClick.checkColorApp.
 */
package com.syrerio.n3310launcherfree.Setting.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.n3310launcherfree.Constructor.item_App;
import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.R;
import com.syrerio.n3310launcherfree.Support.IconCache;
import com.syrerio.n3310launcherfree.Unit.ActionNumberClick;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.List;

import launcher.listeners.HiddenAppOrNotificationClickListener;
import launcher.listeners.IconPackApplyConsumer;

/**
 * Rows of apps in the hidden list. A tap passes this adapter and the app to
 * HiddenAppOrNotificationClickListener.
 */
public class RecyclerListHideAppAdapter extends RecyclerView.Adapter<RecyclerListHideAppAdapter.SimpleViewHolder> {

    /**
     * Raw list of item_App; the caller's list is kept as given.
     */
    public final List apps;
    /**
     * Kept public, so code given this adapter, such as the click listener, can read it.
     */
    public final Context context;

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final ImageView imageView;
        public final LinearLayout layout_grid_list;

        public SimpleViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.icon);
            textView = view.findViewById(R.id.tv_label);
            layout_grid_list = view.findViewById(R.id.layout_grid_list);
        }
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull final SimpleViewHolder holder, final int position) {
        final item_App app = (item_App) apps.get(position);

        // The label is set on every bind because recycled holders still show the previous app's
        // text.
        holder.textView.setText(app.get_label());

        // The listener is created anew for each bind so it refers to the app now at this position.
        PushDownAnim.setPushDownAnimTo(holder.layout_grid_list)
                .setOnClickListener(new HiddenAppOrNotificationClickListener(4, this, app));

        if (!MainActivity.prefsData.getIconPack().equals("hethong")) {
            // Mode 3 is the code this adapter passes; the consumer receives the holder so it can
            // set the icon.
            MainActivity.ipm.isSupportedIconPacks().forEach(new IconPackApplyConsumer(app, holder, 3));
        } else {
            if (ActionNumberClick.checkColorApp) {
                holder.imageView.setImageDrawable(app.get_icon());
            } else {
                // The icon is rendered at 100 by 100 before grayscale conversion, whatever its
                // original size.
                Bitmap icAppNormal = IconCache.convertToBitmap(app.get_icon(),100,100);
                holder.imageView.setImageBitmap(IconCache.toGrayscale(icAppNormal));
            }
        }
    }


    @Override
    public @NonNull
    SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the parent's context, not the stored one.
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view_grid = inflater.inflate(R.layout.item_view_all_app, parent, false);
        return new SimpleViewHolder(view_grid);
    }

    public RecyclerListHideAppAdapter(Activity activity, Context context, List<item_App> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        // The count always matches the list held, so items removed from it vanish after a notify.
        return apps.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions and shift when items are added or removed.
        return position;
    }

}
