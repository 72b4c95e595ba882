/*
 * Timer with two roles, set by the constructor used. The MainActivity form ticks every second for
 * 999999999 ms, refreshing the signal strength on each tick, and cancels signalTimer when it ends.
 * The TextWatcher form fires once after 100 ms and runs the search for mode 1 (MainActivity), 2
 * (hidden-app list) or any other value (quick-app list). It reads the query from the field at that
 * moment, so the latest text is what gets searched.
 */
package app.ui;

import android.os.CountDownTimer;
import android.text.TextWatcher;

import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.Setting.ListHideAppActivity;
import com.syrerio.n3310launcherfree.Setting.ListQuickAppActivity;

public final class SearchDelayTimer extends CountDownTimer {
    public final int mode;
    public final Object target;

    public SearchDelayTimer(MainActivity target) {
        super(999999999L, 1000L);
        this.mode = 0;
        this.target = target;
    }

    public SearchDelayTimer(TextWatcher target, int mode) {
        super(100, 100L);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                ((MainActivity) target).signalTimer.cancel();
                break;

            case 1:
                // target must be a SearchTextWatcher whose host is the activity matching the mode;
                // otherwise these casts throw.
                MainActivity activity = (MainActivity) ((SearchTextWatcher) target).host;
                String query = MainActivity.autocomplete.getText().toString();
                activity.searchApp(query);
                break;

            case 2:
                // Hide app search
                ListHideAppActivity hideActivity = (ListHideAppActivity) ((SearchTextWatcher) target).host;
                hideActivity.searchHideApp(hideActivity.autocompleteHide.getText().toString());
                break;

            default:
                // Quick app search
                ListQuickAppActivity quickActivity = (ListQuickAppActivity) ((SearchTextWatcher) target).host;
                quickActivity.searchQuickApp(quickActivity.autocompleteQuick.getText().toString());
                break;
        }
    }


    @Override
    public final void onTick(long millisUntilFinished) {

        switch (mode) {
            case 0:
                // Only mode 0 does work per tick; the search modes wait for onFinish.
                MainActivity.showSignalStrength(((MainActivity) target).getBaseContext());
                        break;
            default:


                break;
        }


        }
    }
