/*
 * Dialog button handler that dismisses the dialog and then opens a system settings screen: mode 0
 * goes to notification-listener access and any other mode to default-home selection.
 * FLAG_ACTIVITY_NEW_TASK is added so the settings screen starts in its own task.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.syrerio.n3310launcherfree.MainActivity;

public final class SettingsOpenListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public SettingsOpenListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                dialogInterface.dismiss();
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                return;
            default:
                dialogInterface.dismiss();
                // Reuses the intent variable declared in case 0, since all switch cases share one
                // scope; the fresh assignment here makes that legal.
                intent = new Intent("android.settings.HOME_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                return;
        }
    }
}
