/*
 * Shows the quick-app slots, one row per item_quickapp. The slot number picks a keypad drawable
 * for "1" to "9", or a swipe drawable for "up" and "down". Each row shows the label the slot
 * stores. Only the change-app image is clickable; it gets a QuickAppClickListener built from this
 * adapter and the row's item. That listener reads this adapter's context for its toast and for
 * starting the picker activity.
 */
package com.syrerio.n3310launcherfree.Setting.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.n3310launcherfree.Constructor.item_quickapp;
import com.syrerio.n3310launcherfree.R;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.List;

public class RecyclerQuickAppAdapter extends RecyclerView.Adapter<RecyclerQuickAppAdapter.SimpleViewHolder> {

    /**
     * Used to load the slot drawables here, and by QuickAppClickListener for its toast and to
     * start the picker.
     */
    public final Context context;
    /**
     * Raw list of item_quickapp entries, cast at bind time.
     */
    public final List quickApps;

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final ImageView imageView;
        public final ImageView img_change_app;
        public final LinearLayout layout_grid_list;

        /**
         * Uses the item_quickapp layout's ids, which differ from the app-list rows.
         */
        public SimpleViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img_icon_quickapp);
            img_change_app = view.findViewById(R.id.img_change_app);
            textView =  view.findViewById(R.id.tv_label_pn);
            layout_grid_list =  view.findViewById(R.id.layout_grid_list);
        }
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull final SimpleViewHolder holder, final int position) {
        final item_quickapp quickapp = (item_quickapp) quickApps.get(position);
        // A number matching no case leaves the image untouched, so a recycled holder keeps the
        // previous slot's drawable.
        switch (quickapp.number) {
            case "1":
                // Drawables are loaded through the constructor's context, not the parent's, on
                // every bind.
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_key_num_01));
                break;
            case "2":
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_key_num_02));
                break;
            case "3":
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_key_num_03));
                break;
            case "4":
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_key_num_04));
                break;
            case "5":
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_key_num_05));
                break;
            case "6":
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_key_num_06));
                break;
            case "7":
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_key_num_07));
                break;
            case "8":
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_key_num_08));
                break;
            case "9":
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_key_num_09));
                break;
            case "up":
                // "up" and "down" stand for swipe gestures rather than keys, so they get swipe
                // icons.
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_swipe_up));
                break;
            case "down":
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_swipe_down));
                break;
        }
        // _Label is shown as stored; this adapter does not check it.
        holder.textView.setText(quickapp._Label);
        // The listener goes on img_change_app, so taps elsewhere on the row do nothing here.
        PushDownAnim.setPushDownAnimTo(holder.img_change_app)
                .setOnClickListener(new QuickAppClickListener(this, quickapp));
    }

    @Override
    public @NonNull
    SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the parent's context; the stored context is used only for drawables and
        // by the listener.
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view_grid = inflater.inflate(R.layout.item_quickapp, parent, false);
        return new SimpleViewHolder(view_grid);
    }

    public RecyclerQuickAppAdapter(Context context, List<item_quickapp> quickApps) {
        this.context = context;
        this.quickApps = quickApps;
    }

    @Override
    public int getItemCount() {
        // One row per stored slot.
        return quickApps.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, matching the slot's place in the list.
        return  position;
    }

}
