/*
 * A two-stage runnable. Mode 0 can be run from any thread and posts a mode-1 copy to the main
 * looper. Mode 1 filters the three static app lists by package name and tells the adapters to
 * redraw. The hop to the main thread puts the list edits and notifyDataSetChanged on the UI
 * thread, where the adapters read those lists.
 */
package callbacks;

import android.os.Handler;
import android.os.Looper;

import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.Unit.App;

/**
 * Run when a package is removed: mode 0 hands over to the UI thread, where mode 1 drops the
 * package's entries from the app lists and refreshes the adapters.
 */
public final class RemoveAppRunnable implements Runnable {
    public final int mode;
    public final String packageName;

    public RemoveAppRunnable(String packageName, int mode) {
        this.mode = mode;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                new Handler(Looper.getMainLooper()).post(new RemoveAppRunnable(packageName, 1));
                break;
            default:
                // Every entry with that package is removed, so a package with several launcher
                // activities or several profiles loses all of its entries.
                App.nonFilteredApps.removeIf(app -> packageName.equals(app.get_packageName()));
                App.ListApps.removeIf(app -> packageName.equals(app.get_packageName()));
                App.ListAllApps.removeIf(app -> packageName.equals(app.get_packageName()));
                if (MainActivity.adapterMenuApp != null) {
                    MainActivity.adapterMenuApp.notifyDataSetChanged();
                }
                if (MainActivity.recyclerListAppAdapter != null) {
                    MainActivity.recyclerListAppAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
