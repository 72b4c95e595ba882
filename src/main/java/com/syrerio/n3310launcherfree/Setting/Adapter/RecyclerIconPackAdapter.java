/*
 * Shows each icon pack as a checkbox labeled with its name. A box is ticked when its name equals
 * the icon pack stored in MainActivity.prefsData. Each bind attaches an IconPackCheckedListener
 * that gets this adapter, the pack and the holder, so tick changes are handled outside this class.
 */
package com.syrerio.n3310launcherfree.Setting.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.n3310launcherfree.Constructor.item_iconpack;
import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.R;

import java.util.List;

import iconpack.IconPackCheckedListener;

public class RecyclerIconPackAdapter extends RecyclerView.Adapter<RecyclerIconPackAdapter.SimpleViewHolder> {
    /**
     * Raw list; each element is cast to item_iconpack when bound.
     */
    public final List iconPacks;
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkbox_icon_pack;
        public SimpleViewHolder(View view) {
            super(view);
            checkbox_icon_pack =  view.findViewById(R.id.checkbox_icon_pack);
        }
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull final SimpleViewHolder holder, final int position) {
        final item_iconpack iconPacks = (item_iconpack) this.iconPacks.get(position);
        holder.checkbox_icon_pack.setText(iconPacks.getName());
        // The tick comes from the stored preference on every bind, so a recycled checkbox never
        // keeps an earlier row's state.
        holder.checkbox_icon_pack.setChecked(iconPacks.getName().equals(MainActivity.prefsData.getIconPack()));
        // A new listener per bind ties the box to this position's pack and replaces the one left
        // from the holder's previous row.
        holder.checkbox_icon_pack.setOnCheckedChangeListener(new IconPackCheckedListener(this, iconPacks,holder));
    }

    @Override
    public @NonNull
    SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view_grid = inflater.inflate(R.layout.item_icon_pack, parent, false);
        return new SimpleViewHolder(view_grid);
    }


    public RecyclerIconPackAdapter(List<item_iconpack> iconPacks) {
        this.iconPacks = iconPacks;
    }

    @Override
    public int getItemCount() {
        return iconPacks.size();
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the item id.
        return  position;
    }

}
