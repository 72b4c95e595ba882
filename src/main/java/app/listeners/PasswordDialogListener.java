/*
 * Handles the confirm button of the hidden-apps password dialog. In setup mode it saves a new
 * password when both fields match and are non-empty; otherwise it checks the typed text against
 * the stored password. Either success hides the keyboard, opens HideAppActivity as a new task and
 * dismisses the dialog. A failure shows the mismatch message and leaves the dialog open for
 * another try.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.R;
import com.syrerio.n3310launcherfree.Setting.HideAppActivity;
import com.syrerio.n3310launcherfree.Setting.SettingActivity;
import com.syrerio.n3310launcherfree.Support.KeyBoard;

public final class PasswordDialogListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final boolean setupMode;
    public final EditText passwordInput;
    public final EditText confirmInput;
    public final Dialog dialog;

    public PasswordDialogListener(SettingActivity activity, boolean setupMode, EditText passwordInput, EditText confirmInput, Dialog dialog) {
        this.activity = activity;
        this.setupMode = setupMode;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (setupMode) {
            // For example, "1234" and "1243" fail the match, and two empty fields fail the
            // emptiness check, so neither case stores anything.
            if (passwordInput.getText().toString().equals(confirmInput.getText().toString()) && !passwordInput.getText().toString().isEmpty()) {
                KeyBoard.HideKey(passwordInput, passwordInput.getContext());
                // The new password overwrites the stored one before HideAppActivity opens, so
                // later checks outside setup mode compare against it.
                MainActivity.prefsData.setPassHideApp(passwordInput.getText().toString());
                Toast.makeText(activity.getBaseContext(), activity.getString(R.string.change_pass_hide_app), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity.getBaseContext(), HideAppActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                dialog.dismiss();
            } else {
                Toast.makeText(activity.getBaseContext(), activity.getString(R.string.pass_not_match), Toast.LENGTH_SHORT).show();
            }
        } else if (passwordInput.getText().toString().equals(MainActivity.prefsData.getPassHideApp())) {
            KeyBoard.HideKey(passwordInput, passwordInput.getContext());
            Intent intent2 = new Intent(activity.getBaseContext(), HideAppActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent2);
            dialog.dismiss();
        } else {
            Toast.makeText(activity.getBaseContext(), activity.getString(R.string.pass_not_match), Toast.LENGTH_SHORT).show();
        }
    }
}
