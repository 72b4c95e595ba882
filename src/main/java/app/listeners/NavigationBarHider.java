/*
 * Applies full-screen system UI flags to the settings activity's decor view whenever it is run.
 * Mode 0 also hides the navigation bar, and any other mode leaves it visible.
 */
package app.listeners;

import android.view.View;

import com.syrerio.n3310launcherfree.Setting.SettingActivity;

public final class NavigationBarHider implements Runnable {
    public final int mode;
    public final SettingActivity activity;

    public NavigationBarHider(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void run() {
        // IMMERSIVE_STICKY lets an edge swipe reveal the hidden bars briefly, after which they
        // hide again without any callback to the app.
        switch (mode) {
            case 0:
                // Fullscreen with the navigation bar hidden
                activity.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
                break;
            default:
                // Fullscreen with the navigation bar shown
                activity.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE);
                break;
        }
    }
}
