/*
 * Click handling for hidden-app screens, where the meaning of target, payload, extra and holder
 * depends on action. Action 2, and any value other than 0 or 1, toggles one app's hidden state
 * from a row. It updates App.ListHideApps and App.nonFilteredApps, calls App.db, then sorts.
 * Action 0 hides an app and refreshes an AdapterMenuApp. Action 1 stores a new hide-app password
 * only if the current one is typed.
 */
package launcher.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.syrerio.n3310launcherfree.Constructor.item_App;
import com.syrerio.n3310launcherfree.Constructor.item_hideapp;
import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.Menu.AdapterMenuApp;
import com.syrerio.n3310launcherfree.R;
import com.syrerio.n3310launcherfree.Setting.Adapter.RecyclerHideAppAdapter;
import com.syrerio.n3310launcherfree.Setting.HideAppActivity;
import com.syrerio.n3310launcherfree.Unit.App;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;
    public final Object extra;
    /**
     * Holds a RecyclerHideAppAdapter.SimpleViewHolder for the toggle and a Dialog for actions 0
     * and 1.
     */
    public final Object holder;

    /**
     * checkBar is a one-element array, so the flip is seen by anything holding the same array.
     * True before a click means the app is hidden.
     */
    public MultiActionClickListener(boolean[] checkBar, RecyclerHideAppAdapter.SimpleViewHolder holder, item_App app, String userHandle) {
        this.action = 2;
        this.target = checkBar;
        this.holder = holder;
        this.payload = app;
        this.extra = userHandle;
    }

    /**
     * Only 0 and 1 suit these arguments; any other value reaches the toggle branch, which casts
     * target to boolean[].
     */
    public MultiActionClickListener(Object target, Object payload, Object extra, Dialog dialog, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.holder = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            default:
                boolean[] checkBar = (boolean[]) target;
                // Alpha follows the new state: a hidden app turns opaque as it is unhidden, and a
                // visible one dims to 0.3 as it is hidden.
                if (checkBar[0]) {
                    ((RecyclerHideAppAdapter.SimpleViewHolder) holder).layout_grid_list.setAlpha(1f);
                } else {
                    ((RecyclerHideAppAdapter.SimpleViewHolder) holder).layout_grid_list.setAlpha(0.3f);
                }
                // The flag is flipped after the alpha change so that the test below reads the
                // state just chosen.
                checkBar[0] = !checkBar[0];
                item_App app = (item_App) payload;
                String userHandle = (String) extra;
                // After the flip, false means unhide: the key componentName + userHandle is deleted
                // from the database, and only the first matching entry leaves ListHideApps.
                if (!checkBar[0]) {
                    App.db.delHideApp(app._componentName + userHandle);
                    for (int i = 0; i < App.ListHideApps.size(); i++) {
                        if (App.ListHideApps.get(i)._key.equals(app._componentName + userHandle)) {
                            App.ListHideApps.remove(i);
                            break;
                        }
                    }
                    App.nonFilteredApps.add(app);
                } else {
                    App.nonFilteredApps.remove(app);
                    App.ListHideApps.add(new item_hideapp(app._componentName + userHandle, app._label.toString(), app._componentName.toString(), userHandle));
                    App.db.addHideApp(new item_hideapp(app._componentName + userHandle, app._label.toString(), app._componentName.toString(), userHandle));
                }
                App.sortApp(App.nonFilteredApps);
                break;
            case 0:
                // Here extra is the String appended to the component name to form the key, and
                // holder is the dialog.
                AdapterMenuApp adapterMenuApp = (AdapterMenuApp) target;
                App.ListAllApps.remove(payload);
                App.nonFilteredApps.remove(payload);
                App.db.addHideApp(new item_hideapp(((item_App) payload)._componentName + (String) extra, ((item_App) payload)._label.toString(), ((item_App) payload)._componentName.toString(), (String) extra));
                ((Dialog) holder).dismiss();
                adapterMenuApp.notifyDataSetChanged();
                break;
            case 1:
                // payload holds the current password and extra holds the new one. The comparison
                // is exact, with no trimming.
                if (((EditText) payload).getText().toString().equals(MainActivity.prefsData.getPassHideApp())) {
                    Toast.makeText(((HideAppActivity) target).getBaseContext(), ((HideAppActivity) target).getString(R.string.hideApp), Toast.LENGTH_SHORT).show();
                    MainActivity.prefsData.setPassHideApp(((EditText) extra).getText().toString());
                    ((Dialog) holder).dismiss();
                } else {
                    // On a mismatch the dialog stays open so the user can retry.
                    Toast.makeText(((HideAppActivity) target).getBaseContext(), ((HideAppActivity) target).getString(R.string.hideAppError1), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
