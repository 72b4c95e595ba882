/*
 * A 500 ms ticker over a span of 999999999 ms, about 11.6 days, that cycles the battery image.
 * Each tick moves the receiver's lastLevel on by one, modulo five, and shows that drawable. If the
 * span ever ends, onFinish starts the timer again. Because the step lives on the receiver, a new
 * timer carries on from the last image shown.
 */
package callbacks;

import android.content.Context;
import android.os.CountDownTimer;

import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.R;
import com.syrerio.n3310launcherfree.Service.BatteryReceiver;

/**
 * While charging, steps the battery icon through the level images, over and over, until the
 * receiver cancels it. The receiver's lastLevel keeps the step.
 */
public final class ChargingCountDownTimer extends CountDownTimer {
    public static final int[] LEVELS = {R.drawable.ic_battery, R.drawable.ic_battery_30, R.drawable.ic_battery_60,
            R.drawable.ic_battery_90, R.drawable.ic_battery_100};
    public final BatteryReceiver receiver;
    public final Context context;

    public ChargingCountDownTimer(BatteryReceiver receiver, Context context) {
        super(999999999L, 500L);
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Example: from step 4 the next is (4 + 1) % 5 = 0, so the cycle wraps back to ic_battery.
        receiver.lastLevel = (receiver.lastLevel + 1) % LEVELS.length;
        MainActivity.img_battery.setImageDrawable(context.getDrawable(LEVELS[receiver.lastLevel]));
    }

    @Override
    public final void onFinish() {
        start();
    }
}
