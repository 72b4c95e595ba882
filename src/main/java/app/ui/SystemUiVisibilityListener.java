/*
 * Hides the system bars again when they reappear, provided MainActivity.prefsData has
 * hide-navigation enabled. Mode 0 uses MainActivity's handler and task and any other mode
 * SettingActivity's, and the activity must be of that type.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.Setting.SettingActivity;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final int mode;
    public final AppCompatActivity activity;

    public SystemUiVisibilityListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {

        switch (this.mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) activity;
                // A visibility of 0 means no hide flags are set, so the bars are showing again,
                // for example after the user swipes them in.
                if(visibility==0) {
                    if (MainActivity.prefsData.getHide_Navigation()) {
                        // Removing first keeps a single pending hide, so a burst of changes still
                        // runs it once, 100 ms after the last one.
                        mainActivity.handler.removeCallbacks(mainActivity.hideSystemBarsTask);
                        mainActivity.handler.postDelayed(mainActivity.hideSystemBarsTask, 100);
                    }
                }
                return;
            default:
                SettingActivity settingActivity = (SettingActivity) activity;
                if (visibility == 0) {
                    if (MainActivity.prefsData.getHide_Navigation()) {
                        settingActivity.mainHandler.removeCallbacks(settingActivity.hideNavigationAction);
                        settingActivity.mainHandler.postDelayed(settingActivity.hideNavigationAction, 100);
                    }
                }
                return;
        }
    }
}
