/*
 * Flips one of five static display or feedback flags on each tap and writes the new value to
 * MainActivity.prefsData, keeping the in-memory flag and the stored setting equal. Actions 0 to 3
 * cover vibration, click audio, button brightness and colored icons. Any other action covers
 * notification color.
 */
package app.listeners;

import android.view.View;

import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.Setting.SettingActivity;
import com.syrerio.n3310launcherfree.Unit.ActionNumberClick;

public final class SettingToggleListener implements View.OnClickListener {
    public final int action;
    public SettingToggleListener(int action) {
        this.action = action;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The new value comes from negating the static flag, not from the clicked view's
                // checked state, so the view and the flag must start in step.
                ActionNumberClick.checkVibrateClick = !ActionNumberClick.checkVibrateClick;
                MainActivity.prefsData.setVibrate(ActionNumberClick.checkVibrateClick);
                break;
            case 1:
                ActionNumberClick.checkAudioClick = !ActionNumberClick.checkAudioClick;
                MainActivity.prefsData.setAudioApp(ActionNumberClick.checkAudioClick);
                break;
            case 2:
                ActionNumberClick.checkBrightClick = !ActionNumberClick.checkBrightClick;
                MainActivity.prefsData.setBrightButtonClick(ActionNumberClick.checkBrightClick);
                break;
            case 3:
                ActionNumberClick.checkColorApp = !ActionNumberClick.checkColorApp;
                MainActivity.prefsData.setShowColorIcon(ActionNumberClick.checkColorApp);
                // The adapter is refreshed so the visible icons redraw with the new setting. The
                // null check skips this when no adapter is set.
                if (MainActivity.adapterMenuApp != null) {
                    MainActivity.adapterMenuApp.notifyDataSetChanged();
                }
                break;
            default:
                SettingActivity.setColorNotifi = !SettingActivity.setColorNotifi;
                MainActivity.prefsData.setColorNotifi(SettingActivity.setColorNotifi);
                if (MainActivity.gridElementAdapter != null) {
                    MainActivity.gridElementAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
