/*
 * A countdown whose ticks do nothing; only its end matters, when it hides MainActivity's shared
 * volume layout.
 */
package app.ui;

import android.os.CountDownTimer;
import android.view.View;

import com.syrerio.n3310launcherfree.MainActivity;

/**
 * Hides the volume popup once the time after the last volume key runs out. Mode 0 follows the up
 * key and 1 the down key.
 */
public final class VolumeKeyTimer extends CountDownTimer {
    public final int mode;

    public VolumeKeyTimer(long millisInFuture, long countDownInterval, int mode) {
        super(millisInFuture, countDownInterval);
        this.mode = mode;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        // layout_volum is a static field of MainActivity, so the timer reaches it without holding
        // an activity.
        MainActivity.layout_volum.setVisibility(View.GONE);
    }
}
