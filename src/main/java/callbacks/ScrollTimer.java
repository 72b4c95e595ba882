/*
 * A one-second countdown carrying the typed number; when it finishes, it clamps the position, sets
 * Menu.itemPosition, scrolls, and resets numberApp to "0" so the next digit starts a new number.
 */
package callbacks;

import android.os.CountDownTimer;

import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.Unit.App;
import com.syrerio.n3310launcherfree.Unit.Menu;

/**
 * Waits a second for more digits, then moves the app menu to the app the number names: 1 is the
 * first, and a number past the end stops at the last app.
 */
public final class ScrollTimer extends CountDownTimer {
    public final int number;

    public ScrollTimer(int number) {
        super(1000, 1000);
        this.number = number;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        // Example with 20 apps: 5 gives index 4, 35 gives 19, and 0 gives max(0, -1) = 0; an empty
        // list also gives 0.
        int position = Math.max(0, Math.min(number, App.nonFilteredApps.size()) - 1);
        Menu.itemPosition = position;
        MainActivity.recyclerApp.getLayoutManager().scrollToPosition(position);
        MainActivity.numberApp = "0";
    }
}
