/*
 * Lists apps so the user can toggle whether each is hidden. Each bind asks App.checkHideApp about
 * the app's label and user-handle string, and draws a hidden app's row at 0.3 alpha. It then gives
 * that result, the holder and the app to a MultiActionClickListener on the row. When the icon-pack
 * preference is anything but "hethong", the icon comes from each supported pack through
 * IconPackApplyConsumer in mode 2. Otherwise the app's own icon is shown in color or in grayscale,
 * following ActionNumberClick.checkColorApp. Item ids are plain positions.
 */
package com.syrerio.n3310launcherfree.Setting.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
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
import com.syrerio.n3310launcherfree.Unit.App;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.List;

import launcher.listeners.IconPackApplyConsumer;
import launcher.listeners.MultiActionClickListener;

public class RecyclerHideAppAdapter extends RecyclerView.Adapter<RecyclerHideAppAdapter.SimpleViewHolder> {

    /**
     * Raw list whose elements are cast to item_App at bind time; the caller's list object is kept,
     * so its later changes show after a notify.
     */
    public final List apps;
    /**
     * Holds the icon, label and clickable row container of the item_view_all_app layout.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final ImageView imageView;
        public final LinearLayout layout_grid_list;
        public SimpleViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.icon);
            textView = view.findViewById(R.id.tv_label);
            layout_grid_list =  view.findViewById(R.id.layout_grid_list);
        }
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull final SimpleViewHolder holder, final int position) {
        final item_App app = (item_App) apps.get(position);

            holder.textView.setText(app.get_label());

            // A null user handle becomes "", so the hide lookup and the listener always get a
            // non-null string.
            String userHandle_s = (app.get_userHandle() != null) ? app.get_userHandle().toString() : "";
            // A one-element array is a mutable holder; the listener gets the same array, not a
            // copy of the flag.
            boolean[] CheckboxHideApp = {App.checkHideApp(app._label.toString(), userHandle_s)};
            Log.d("CheckButton", CheckboxHideApp[0] + "");
            // Alpha is set on both branches because holders are recycled and would otherwise keep
            // a previous app's dimming.
            if (CheckboxHideApp[0]) {
                holder.layout_grid_list.setAlpha(0.3f);
            } else {
                holder.layout_grid_list.setAlpha(1f);
            }
            PushDownAnim.setPushDownAnimTo(holder.layout_grid_list)
                    .setOnClickListener(new MultiActionClickListener(CheckboxHideApp, holder, app, userHandle_s));
        // Any preference value other than "hethong" sends every supported pack through the
        // consumer; mode 2 is the code this adapter passes.
        if( !MainActivity.prefsData.getIconPack().equals("hethong")){
            MainActivity.ipm.isSupportedIconPacks().forEach(new IconPackApplyConsumer(app, holder, 2));
        } else {
            if (ActionNumberClick.checkColorApp) {
                holder.imageView.setImageDrawable(app.get_icon());
            } else {
                // The drawable is first rendered to a 100 by 100 bitmap, since toGrayscale takes a
                // bitmap.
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

    public RecyclerHideAppAdapter(Context context, List<item_App> apps) {
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it names a slot in the list, not a particular app.
        return  position;
    }

}
