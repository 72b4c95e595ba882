/*
 * The app enumeration runs on whatever thread runs this, while the list update is still posted to
 * the main thread by mode 2.
 */
package tasks;

import android.content.Context;

import loaders.StartThreadRunnable;

/**
 * Run when a package is installed: loads the app lists again the same way as the start does.
 */
public final class ChPlayInfoRunnable implements Runnable {
    public final int mode;
    public final Context context;

    public ChPlayInfoRunnable(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        new StartThreadRunnable(context, 2).run();
    }
}
