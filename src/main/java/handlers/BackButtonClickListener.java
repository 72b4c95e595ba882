/*
 * Every mode does the same thing: the click goes to the held activity's onBackPressed, so any back
 * handling that activity overrides applies here.
 */
package handlers;

import android.app.Activity;
import android.view.View;

/**
 * The back image of ListHideAppActivity (5), ListQuickAppActivity (6) and QuickAppActivity (7):
 * leaves the screen through the activity's onBackPressed.
 */
public final class BackButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;

    public BackButtonClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
