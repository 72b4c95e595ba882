/*
 * Click listener for an app picked on one of two screens, with the mode fixed by which constructor
 * ran. Action 0 removes the app from App.ListAllApps and App.nonFilteredApps, passes an
 * item_hideapp to App.db.addHideApp, closes the dialog and refreshes the main list. Action 1
 * passes an item_quickapp built from QuickAppActivity.checkButton and the app to
 * App.db.updateQuickNumber, then calls onBackPressed on the adapter's activity.
 */
package launcher.listeners;

import android.app.Dialog;
import android.view.View;

import com.syrerio.n3310launcherfree.Constructor.item_App;
import com.syrerio.n3310launcherfree.Constructor.item_hideapp;
import com.syrerio.n3310launcherfree.Constructor.item_quickapp;
import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.Setting.Adapter.RecyclerListQuickAppAdapter;
import com.syrerio.n3310launcherfree.Setting.QuickAppActivity;
import com.syrerio.n3310launcherfree.Unit.App;

public final class AppOptionClickListener implements View.OnClickListener {
    public final int action;
    public final item_App app;
    public final String suffix;
    /**
     * Holds a Dialog for action 0 and a RecyclerListQuickAppAdapter for action 1, and onClick
     * casts it by action.
     */
    public final Object target;

    public AppOptionClickListener(RecyclerListQuickAppAdapter target, item_App app, String suffix) {
        this.action = 1;
        this.target = target;
        this.app = app;
        this.suffix = suffix;
    }

    public AppOptionClickListener(item_App app, String suffix, Dialog dialog) {
        this.action = 0;
        this.app = app;
        this.suffix = suffix;
        this.target = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                App.ListAllApps.remove(app);
                App.nonFilteredApps.remove(app);
                // The key is the component name with suffix appended, so the same app under
                // another suffix gets its own entry.
                App.db.addHideApp(new item_hideapp(app._componentName + suffix, app._label.toString(), app._componentName.toString(), suffix));
                ((Dialog) target).dismiss();
                MainActivity.recyclerListAppAdapter.notifyDataSetChanged();
                break;
            default:
                RecyclerListQuickAppAdapter adapter = (RecyclerListQuickAppAdapter) target;
                // QuickAppActivity.checkButton is read at click time, not at construction.
                App.db.updateQuickNumber(new item_quickapp(QuickAppActivity.checkButton,
                        app.get_label().toString(),
                        app.get_componentName().toString(), suffix));
                adapter.activity.onBackPressed();
                break;
        }
    }
}
