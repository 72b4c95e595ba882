package launcher.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.syrerio.n3310launcherfree.Setting.HideAppActivity;
import com.syrerio.n3310launcherfree.Setting.SettingActivity;

/**
 * Closes the given dialog on click; action only chooses which class is touched first.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Every branch dismisses the dialog; actions 2 and above differ only in the static read
        // before it.
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                // the value is unused; reading it loads HideAppActivity
                GridLayoutManager manager = HideAppActivity._mLayoutRecyclerAPpManager;
                dialog.dismiss();
                break;
            default:
                // the value is unused; reading it loads SettingActivity
                int requestCode = SettingActivity.READ_EXTERNAL_STORAGE_REQUEST_CODE;
                dialog.dismiss();
                break;
        }
    }
}
