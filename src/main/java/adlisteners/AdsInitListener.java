/*
 * Passed to MobileAds.initialize by MyApplication.onCreate with mode 0, and writes one debug line
 * carrying that mode.
 */
package adlisteners;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told when the ads SDK has started; nothing waits on it, so it only logs.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final int mode;

    public AdsInitListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // The per-adapter status is not read, so the same line is logged however the adapters
        // started.
        Log.d("CheckAds", "initialized " + mode);
    }
}
