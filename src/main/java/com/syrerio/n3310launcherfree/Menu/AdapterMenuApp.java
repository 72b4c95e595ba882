/*
 * Binds a list of item_App entries to icon-and-label cells from item_icons and builds a per-app
 * options dialog. Each bind sets the label, attaches a press animation with click and long-press
 * listeners that get this adapter and the item, and picks the icon from the selected icon pack or
 * from the app's own drawable, in color or grayscale. The icon choice reads static state on
 * MainActivity and ActionNumberClick, so that state must be ready before the list binds.
 * showAppOptionsDialog builds a non-cancelable dialog and shows or hides its buttons according to
 * checks in App.
 */
package com.syrerio.n3310launcherfree.Menu;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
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
import launcher.listeners.MultiActionClickListener;
import launcher.listeners.AppLongClickListener;
import launcher.listeners.IconPackApplyConsumer;

public class AdapterMenuApp extends RecyclerView.Adapter<AdapterMenuApp.SimpleViewHolder> {

    public final Context context;
    /**
     * A raw List that holds the constructor's List<item_App>. The same list object is kept, not
     * copied, so the caller's later edits show up once a notify call rebinds.
     */
    public final List apps;

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image_app;
        public final TextView  name_app;

        public SimpleViewHolder(View view) {
            super(view);
            name_app  = view.findViewById(R.id.mes);
            image_app = view.findViewById(R.id.imageView);
        }
    }

    public AdapterMenuApp(Context context, List<item_App> apps) {
        this.context = context;
        this.apps = apps;

    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_icons, parent, false);
        return new SimpleViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        // The cast depends on the constructor's List<item_App> type; the raw field does not
        // enforce it.
        final item_App data_pos = (item_App) apps.get(position);

        // A handle whose hashCode is 0 keeps the plain label. Any other handle appends " 2", so
        // "Maps" from that handle shows as "Maps 2". A null handle gets the plain label too.
        if (data_pos.get_userHandle() != null){
            if (data_pos.get_userHandle().hashCode() == 0){
                // Chủ sở hữu màn hình chính
                holder.name_app.setText(data_pos.get_label());
            } else {
                // Chủ sở hữu màn hình thứ 2
                holder.name_app.setText(data_pos.get_label() + " 2");
            }
        } else {
            holder.name_app.setText(data_pos.get_label());
        }

        // The animation and both listeners are attached to the icon only; the label gets no
        // listener here.
        PushDownAnim.setPushDownAnimTo(holder.image_app)
                .setOnClickListener(new AppClickListener(1, this, data_pos))
                .setOnLongClickListener(new AppLongClickListener(this, data_pos, 0));



        // Any icon-pack preference other than the literal "hethong" passes each entry of
        // isSupportedIconPacks to IconPackApplyConsumer with the integer 0, where
        // RecyclerListAppAdapter passes 1.
        if (!MainActivity.prefsData.getIconPack().equals("hethong")) {
            MainActivity.ipm.isSupportedIconPacks().forEach(new IconPackApplyConsumer(data_pos, holder, 0));
        } else {
            if (ActionNumberClick.checkColorApp) {
                holder.image_app.setImageDrawable(data_pos.get_icon());
            } else {
                // Chuyển đổi Drawable thành Bitmap
                Bitmap bitmap = IconCache.convertToBitmap(data_pos.get_icon(), 300, 300);
                // Chuyển đổi Bitmap sang trắng đen
                Bitmap grayscaleBitmap = IconCache.toGrayscale(bitmap);
                holder.image_app.setImageBitmap(grayscaleBitmap);
            }
        }



    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they shift whenever the list changes and are not stable.
        return i;
    }


    @SuppressLint("NotifyDataSetChanged")
    public void showAppOptionsDialog(final View v, final item_App item) {
        // The dialog uses the clicked view's context, not the adapter's stored context.
        final Dialog dialog = new Dialog(v.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Because of setCancelable(false), Back and touches outside the dialog do not close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialog);
        // requireNonNull fails fast if the dialog has no window. The transparent background leaves
        // only custom_dialog's own drawing visible.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView mes = dialog.findViewById(R.id.mes);
        ImageView uninstall = dialog.findViewById(R.id.uninstall);
        ImageView edit_Name = dialog.findViewById(R.id.edit_Name);
        ImageView hideApp   =  dialog.findViewById(R.id.hide_App);
        ImageView cancel = dialog.findViewById(R.id.cancel);

        mes.setText(item._label);

        // Uninstall is hidden whenever App.checkSystemt returns true for the package.
        if (App.checkSystemt(v.getContext(), item.get_packageName())){
            uninstall.setVisibility(View.GONE);
        } else {
            uninstall.setVisibility(View.VISIBLE);
        }

        String userHandle;
        if (item.get_userHandle() != null) {
            userHandle = item.get_userHandle().toString();
        } else {
            // A null user handle goes to both checkHideApp and the hide listener as an empty
            // string.
            userHandle = "";
        }


        // Hide is offered only when checkHideApp returns false and the item has a component name.
        if (App.checkHideApp(item._label.toString(), userHandle) || item._componentName == null){
            hideApp.setVisibility(View.GONE);
        } else {
            hideApp.setVisibility(View.VISIBLE);
        }

        // This adapter passes code 0 to uninstall, cancel and hide and 1 to edit.
        // RecyclerListAppAdapter passes 2, 3 and 1 instead.
        uninstall.setOnClickListener(new AppActionClickListener(uninstall, item, dialog, 0));
        edit_Name.setOnClickListener(new AppActionClickListener(item,edit_Name, dialog, 1));
        cancel.setOnClickListener(new DialogDismissClickListener(dialog, 0));
        hideApp.setOnClickListener(new MultiActionClickListener(this, item, userHandle, dialog, 0));
        dialog.show();
    }

}
