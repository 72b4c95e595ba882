/*
 * Sets the decor view's flags in one call: fullscreen, hidden navigation, stable layout and low
 * profile, with immersive sticky so that a swipe shows the bars only for a moment.
 */
package tasks;

import android.view.View;

import com.syrerio.n3310launcherfree.MainActivity;

/**
 * Hides the system bars again, with the flags MainActivity.onWindowFocusChanged uses.
 */
public final class HideSystemBarsTask implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public HideSystemBarsTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }
}
