/*
 * Handles the two buttons of the hidden-apps screen: action 0 returns to the settings screen, and
 * any other action opens the password dialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.syrerio.n3310launcherfree.R;
import com.syrerio.n3310launcherfree.Setting.HideAppActivity;
import com.syrerio.n3310launcherfree.Setting.SettingActivity;

public final class HideAppButtonListener implements View.OnClickListener {
    public final int action;
    public final HideAppActivity activity;

    public HideAppButtonListener(HideAppActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Leaving is allowed only while the hidden-app list is visible. Otherwise the
                // no_app_hide message is shown and the screen stays open.
                if (activity.recyclerHideApp.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(activity.getBaseContext(), SettingActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    // Finishing after starting SettingActivity removes this screen from the back
                    // stack, so Back does not return to it.
                    activity.finish();
                } else {
                    Toast.makeText(activity.getBaseContext(), activity.getString(R.string.no_app_hide), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                activity.showDialogInputPassword(activity);
                break;
        }
    }
}
