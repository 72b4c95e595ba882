/*
 * Lists apps as choices for a quick-app slot. Each row shows the app's label and icon. A press on
 * the row passes this adapter, the app and its user-handle string to AppOptionClickListener. Icons
 * come from every supported pack through IconPackApplyConsumer in mode 4, unless the icon-pack
 * preference is "hethong". In that case the app's own drawable is shown in color or in grayscale,
 * following ActionNumberClick.checkColorApp.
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

import launcher.listeners.AppOptionClickListener;
import launcher.listeners.IconPackApplyConsumer;

public class RecyclerListQuickAppAdapter extends RecyclerView.Adapter<RecyclerListQuickAppAdapter.SimpleViewHolder> {


    /**
     * Raw list of item_App, cast per position at bind time.
     */
    public final List apps;
    /**
     * Held publicly so code given this adapter can reach the activity that owns the list.
     */
    public final Activity activity;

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

        holder.textView.setText(app.get_label());

        // A missing user handle is passed on as "", so the listener always gets a string.
        String userHandle_s = (app.get_userHandle() != null) ? app.get_userHandle().toString() : "";
        // The whole row container animates on press and takes the click, not just the icon.
        PushDownAnim.setPushDownAnimTo(holder.layout_grid_list)
                .setOnClickListener(new AppOptionClickListener(this, app, userHandle_s));

        if (!MainActivity.prefsData.getIconPack().equals("hethong")) {
            // Mode 4 is the code this adapter passes to the consumer.
            MainActivity.ipm.isSupportedIconPacks().forEach(new IconPackApplyConsumer(app, holder, 4));
        } else {
            // Both branches set the image, so a recycled holder never keeps an icon from a
            // previous app.
            if (ActionNumberClick.checkColorApp) {
                holder.imageView.setImageDrawable(app.get_icon());
            } else {
                // Bitmap conversion at 100 by 100 comes before toGrayscale, which works on
                // bitmaps.
                Bitmap icAppNormal = IconCache.convertToBitmap(app.get_icon(),100,100);
                holder.imageView.setImageBitmap(IconCache.toGrayscale(icAppNormal));
            }
        }
    }


    @Override
    public @NonNull
    SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view_grid = inflater.inflate(R.layout.item_view_all_app, parent, false);
        return new SimpleViewHolder(view_grid);
    }

    public RecyclerListQuickAppAdapter(Activity activity, Context context, List<item_App> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public long getItemId(int position) {
        // Position is returned as the id.
        return position;
    }

}
