/*
 * Click listener for an app options dialog, where the action chosen at construction decides the
 * call. Actions 0 and 2 pass the app's package name to App.unApp. Action 1 and any other value
 * open the system app details screen for that package. The dialog is dismissed after the call in
 * every branch.
 */
package launcher.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.syrerio.n3310launcherfree.Constructor.item_App;
import com.syrerio.n3310launcherfree.Unit.App;

public final class AppActionClickListener implements View.OnClickListener {
    public final int action;
    public final ImageView iconView;
    public final item_App app;
    public final Dialog dialog;

    public AppActionClickListener(ImageView iconView, item_App app, Dialog dialog, int action) {
        this.action = action;
        this.iconView = iconView;
        this.app = app;
        this.dialog = dialog;
    }

    /**
     * Same fields as the first constructor with the first two arguments swapped, so either order
     * builds an identical listener.
     */
    public AppActionClickListener(item_App app, ImageView iconView, Dialog dialog, int action) {
        this.action = action;
        this.app = app;
        this.iconView = iconView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                App.unApp(iconView.getContext(), app._packageName);
                dialog.dismiss();
                break;
            case 1:
            default:
                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.parse("package:" + app.get_packageName()));
                // The icon view's context need not be an Activity, and starting an activity from
                // any other context requires FLAG_ACTIVITY_NEW_TASK.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                iconView.getContext().startActivity(i);
                dialog.dismiss();
                break;
            case 2:
                App.unApp(iconView.getContext(), app._packageName);
                dialog.dismiss();
                break;
        }
    }
}
