/*
 * Debounces scrolling of the view it is attached to: each scroll event cancels the shared
 * MainActivity.timerScroll and starts a fresh 500 ms ScrollDelayTimer, so the snap runs only once
 * scrolling has paused for half a second.
 */
package app.ui;

import android.view.View;

import com.syrerio.n3310launcherfree.MainActivity;

public final class ScrollChangeTimerListener implements View.OnScrollChangeListener {
    public final MainActivity activity;

    public ScrollChangeTimerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        if(MainActivity.timerScroll!=null){
            MainActivity.timerScroll.cancel();
        }
        MainActivity.timerScroll = (new ScrollDelayTimer(500, 500)).start();

    }
}
