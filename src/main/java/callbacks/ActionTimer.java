/*
 * A single 300 ms countdown whose finish resets MainActivity's twelve keypad buttons (bt0 to bt9,
 * btsao and btthang) to their base drawables and puts back the screen frame background. The
 * buttons are static fields, so the only thing the timer keeps is a Context, which it uses to load
 * the frame drawable.
 */
package callbacks;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.R;

/**
 * After a short delay, puts every key and the screen frame back to their normal images.
 */
public final class ActionTimer extends CountDownTimer {
    public final Context context;

    public ActionTimer(Context context) {
        // The interval equals the whole span, so there is no periodic work and the reset waits the
        // full 300 ms.
        super(300, 300);
        this.context = context;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        MainActivity.bt0.setImageResource(R.drawable.bt0);
        MainActivity.bt1.setImageResource(R.drawable.bt1);
        MainActivity.bt2.setImageResource(R.drawable.bt2);
        MainActivity.bt3.setImageResource(R.drawable.bt3);
        MainActivity.bt4.setImageResource(R.drawable.bt4);
        MainActivity.bt5.setImageResource(R.drawable.bt5);
        MainActivity.bt6.setImageResource(R.drawable.bt6);
        MainActivity.bt7.setImageResource(R.drawable.bt7);
        MainActivity.bt8.setImageResource(R.drawable.bt8);
        MainActivity.bt9.setImageResource(R.drawable.bt9);
        MainActivity.btsao.setImageResource(R.drawable.btsao);
        MainActivity.btthang.setImageResource(R.drawable.btthang);
        MainActivity.ll_background.setBackground(ContextCompat.getDrawable(context, R.drawable.vien_man_hinh));
    }
}
