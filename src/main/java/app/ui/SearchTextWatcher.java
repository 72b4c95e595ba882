/*
 * Passes edits in a search field on to a delayed search: each change replaces the pending
 * SearchDelayTimer, so only the last edit within 100 ms triggers a search. Watcher mode 0 runs the
 * MainActivity search, 1 the hidden-app search and any other value the quick-app search; the timer
 * mode is always the watcher mode plus one.
 */
package app.ui;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    /**
     * Pending timer for this watcher alone; it stays null until the first edit.
     */
    public CountDownTimer timer;
    public final AppCompatActivity host;

    public SearchTextWatcher(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
        this.timer = null;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }




    // Restarts the debounce timer so the search runs only after typing pauses
    @Override
    public void afterTextChanged(Editable s) {
        switch (this.mode) {
            case 0:
                // Cancelling first keeps at most one pending search for each watcher.
                if (timer != null) {
                    timer.cancel();
                }

                this.timer = (new SearchDelayTimer(this, 1)).start();
                break;
            case 1:
                if (timer != null) {
                    timer.cancel();
                }

                this.timer = (new SearchDelayTimer(this, 2)).start();
                break;
            default:
                if (timer != null) {
                    timer.cancel();
                }

                this.timer = (new SearchDelayTimer(this, 3)).start();
                break;
        }
    }
}
