/*
 * Binds item_App entries to rows from item_grid_list_app and builds the per-app options dialog for
 * them. Each bind sets the label, attaches a press animation with click and long-press listeners
 * to the whole row layout, and picks the icon from the selected icon pack or from the app's own
 * drawable, in color or as 100x100 grayscale. The icon choice reads static state on MainActivity
 * and ActionNumberClick, so that state must be ready before binding. Unlike AdapterMenuApp, it
 * adds no suffix for other user handles and uses its own listener codes and hide listener.
 */
package com.syrerio.n3310launcherfree.Menu;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import java.util.Objects;

import launcher.listeners.AppActionClickListener;
import launcher.listeners.AppClickListener;
import launcher.listeners.DialogDismissClickListener;
import launcher.listeners.AppLongClickListener;
import launcher.listeners.IconPackApplyConsumer;
import launcher.listeners.AppOptionClickListener;

public class RecyclerListAppAdapter extends RecyclerView.Adapter<RecyclerListAppAdapter.SimpleViewHolder> {

    public final Context context;
    /**
     * Holds the list passed to the constructor itself, not a copy, so changes by the caller appear
     * after a notify call.
     */
    public final List apps;

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView textView;
        public final LinearLayout layout_grid_list;

        public SimpleViewHolder(View view) {
            super(view);
            imageView  = view.findViewById(R.id.imageGrid);
            textView   = view.findViewById(R.id.mes);
            layout_grid_list  = view.findViewById(R.id.layout_grid_list);
        }
    }


    public RecyclerListAppAdapter(Context context, List<item_App> apps) {
        this.context = context;
        this.apps = apps;
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_list_app, parent, false);
        return new SimpleViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        // The cast depends on the constructor's List<item_App> type; the raw field does not
        // enforce it.
        final item_App data_pos = (item_App) apps.get(position);
        // The label is set unchanged for every user handle; no " 2" suffix is added here.
        holder.textView.setText(data_pos.get_label());

        // The listeners sit on the whole row layout, so a tap on either the icon or the label
        // triggers them.
        PushDownAnim.setPushDownAnimTo(holder.layout_grid_list)
                .setOnClickListener(new AppClickListener(2, this, data_pos))
                .setOnLongClickListener(new AppLongClickListener(this, data_pos, 1));

        // Any preference other than the literal "hethong" passes each supported icon pack to
        // IconPackApplyConsumer with the integer 1.
        if (!MainActivity.prefsData.getIconPack().equals("hethong")) {
            MainActivity.ipm.isSupportedIconPacks().forEach(new IconPackApplyConsumer(data_pos, holder, 1));
        } else {
            if (ActionNumberClick.checkColorApp){
                holder.imageView.setImageDrawable(data_pos.get_icon());
            } else {
                // Chuyển đổi Drawable thành Bitmap
                Bitmap bitmap = IconCache.convertToBitmap(data_pos.get_icon(), 100, 100);
                // Chuyển đổi Bitmap sang trắng đen
                Bitmap grayscaleBitmap = IconCache.toGrayscale(bitmap);
                holder.imageView.setImageBitmap(grayscaleBitmap);
            }
        }

    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they move when items are inserted or removed.
        return i;
    }


    @SuppressLint("NotifyDataSetChanged")
    public void showAppOptionsDialog(final View v, final item_App item) {
        final Dialog dialog = new Dialog(v.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and touches outside the dialog do not close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialog);
        // requireNonNull fails fast if there is no window. The transparent background leaves only
        // the custom layout visible.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView mes = dialog.findViewById(R.id.mes);
        ImageView uninstall = dialog.findViewById(R.id.uninstall);
        ImageView edit_Name = dialog.findViewById(R.id.edit_Name);
        ImageView hideApp   =  dialog.findViewById(R.id.hide_App);
        ImageView cancel = dialog.findViewById(R.id.cancel);

        mes.setText(item._label);

        // Uninstall is hidden whenever App.checkSystemt returns true for this package.
        if (App.checkSystemt(v.getContext(), item.get_packageName())){
            uninstall.setVisibility(View.GONE);
        } else {
            uninstall.setVisibility(View.VISIBLE);
        }

        String userHandle;
        if (item.get_userHandle() != null) {
            userHandle = item.get_userHandle().toString();
        } else {
            // A null handle reaches checkHideApp and AppOptionClickListener as an empty string.
            userHandle = "";
        }

        // The one-element array holds the hide check result, which is logged under the tag
        // "CheckButton" each time a dialog opens.
        boolean checkButton[] = {App.checkHideApp(item._label.toString(), userHandle)};
        Log.d("CheckButton", checkButton[0] + "");

        // Hide is shown only when the check is false and the item has a component name.
        if (checkButton[0] || item._componentName == null){
            hideApp.setVisibility(View.GONE);
        } else {
            hideApp.setVisibility(View.VISIBLE);
        }

        // Codes 2 and 3 and cancel code 1 belong to this adapter. Hide uses
        // AppOptionClickListener, which gets no adapter reference, unlike MultiActionClickListener
        // in AdapterMenuApp.
        uninstall.setOnClickListener(new AppActionClickListener(uninstall, item, dialog, 2));
        edit_Name.setOnClickListener(new AppActionClickListener(item, edit_Name, dialog, 3));
        cancel.setOnClickListener(new DialogDismissClickListener(dialog, 1));
        hideApp.setOnClickListener(new AppOptionClickListener(item, userHandle, dialog));

        dialog.show();
    }

}
