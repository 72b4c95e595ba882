/*
 * One-shot timer whose finish snaps the app menu to Menu.itemPosition, recomputed by
 * Menu.posttionItem() when it fires; its ticks do nothing.
 */
package app.ui;

import android.os.CountDownTimer;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.Unit.Menu;

import java.util.Objects;

public final class ScrollDelayTimer extends CountDownTimer {
    @Override
    public final void onFinish() {
        Menu.itemPosition = Menu.posttionItem();
        RecyclerView.LayoutManager layoutManager = MainActivity.recyclerApp.getLayoutManager();
        // The RecyclerView must have a layout manager by now; otherwise requireNonNull throws
        // NullPointerException instead of scrolling.
        Objects.requireNonNull(layoutManager);
        layoutManager.scrollToPosition( Menu.itemPosition);
        Log.d("CheckPostion", String.valueOf( Menu.itemPosition));
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }

    public ScrollDelayTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
