package tasks;

import com.syrerio.n3310launcherfree.MainActivity;

/**
 * Hides the system bars again, with the flags MainActivity.onWindowFocusChanged uses.
 */
public final class ActivityTask implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public ActivityTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.decorView.setSystemUiVisibility(4359);
    }
}
