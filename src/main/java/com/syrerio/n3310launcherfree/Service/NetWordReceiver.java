/*
 * Updates the status-bar signal icon in MainActivity when airplane mode toggles: a state extra of
 * true shows the airplane icon, while false or a missing extra hands back to
 * MainActivity.showSignalStrength to redraw the current signal.
 */
package com.syrerio.n3310launcherfree.Service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.R;

import java.util.Objects;

public class NetWordReceiver extends BroadcastReceiver {
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent with no action throws here.
        String action = Objects.requireNonNull(intent.getAction());
        if (action.matches("android.intent.action.AIRPLANE_MODE")) {
            boolean isFlightMod = intent.getBooleanExtra("state", false);
            if (isFlightMod) {
                MainActivity.img_signal.setImageDrawable(context.getDrawable(R.drawable.ic_signal_airplane));
            } else {
                MainActivity.showSignalStrength(context);
            }
        }
    }
}
