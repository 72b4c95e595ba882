/*
 * A runnable that chooses its work by mode and casts the activity to match. Mode 18 needs a
 * HideAppActivity, and any mode other than 15 and 18 needs a ListHideAppActivity. Modes 18 and 19
 * change views and dismiss dialogs, so they must run on the UI thread.
 */
package handlers;

import android.app.Activity;
import android.view.View;

import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.Service.Notification;
import com.syrerio.n3310launcherfree.Setting.HideAppActivity;
import com.syrerio.n3310launcherfree.Setting.ListHideAppActivity;

/**
 * Mode 15 posts the launcher's own notification once, mode 18 shows the loaded apps in
 * HideAppActivity's grid, and mode 19 fills ListHideAppActivity's hidden list.
 */
public final class AppLoaderTask implements Runnable {
    public final int mode;
    public final Activity activity;

    public AppLoaderTask(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 15:
                if (!MainActivity.checkNotification) {
                    Notification.createNotificationChannel(activity.getApplicationContext());
                }
                break;
            case 18:
                HideAppActivity hideApp = (HideAppActivity) activity;
                // The adapter learns of the data before the list is shown and the progress views
                // are removed, so the grid appears already filled.
                hideApp.recyclerHideAppAdapter.notifyDataSetChanged();
                hideApp.recyclerHideApp.setVisibility(View.VISIBLE);
                hideApp.progressBar.setVisibility(View.GONE);
                hideApp.progressDialog.dismiss();
                break;
            default:
                ListHideAppActivity listHide = (ListHideAppActivity) activity;
                listHide.getListHideApp();
                listHide.progressDialog.dismiss();
                break;
        }
    }
}
