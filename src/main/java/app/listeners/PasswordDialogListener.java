package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.R;
import com.syrerio.n3310launcherfree.Setting.HideAppActivity;
import com.syrerio.n3310launcherfree.Support.KeyBoard;

public final class PasswordDialogListener implements View.OnClickListener {
    public final com.syrerio.n3310launcherfree.Setting.SettingActivity activity;
    public final boolean setupMode;
    public final EditText passwordInput;
    public final EditText confirmInput;
    public final Dialog dialog;

    public PasswordDialogListener(com.syrerio.n3310launcherfree.Setting.SettingActivity activity, boolean setupMode, EditText passwordInput, EditText confirmInput, Dialog dialog) {
        this.activity = activity;
        this.setupMode = setupMode;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        com.syrerio.n3310launcherfree.Setting.SettingActivity activityRef = this.activity;
        boolean setupModeFlag = this.setupMode;
        android.widget.EditText passwordField = this.passwordInput;
        android.widget.EditText confirmField = this.confirmInput;
        Dialog dialogRef = this.dialog;

        if (setupModeFlag) {
            if (passwordField.getText().toString().equals(confirmField.getText().toString()) && !passwordField.getText().toString().isEmpty()) {
                KeyBoard.HideKey(passwordField, passwordField.getContext());
                MainActivity.prefsData.setPassHideApp(passwordField.getText().toString());
                Toast.makeText(activityRef.getBaseContext(), activityRef.getString(R.string.change_pass_hide_app), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activityRef.getBaseContext(), HideAppActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activityRef.startActivity(intent);
                dialogRef.dismiss();
            } else {
                Toast.makeText(activityRef.getBaseContext(), activityRef.getString(R.string.pass_not_match), Toast.LENGTH_SHORT).show();
            }
        } else if (passwordField.getText().toString().equals(MainActivity.prefsData.getPassHideApp())) {
            KeyBoard.HideKey(passwordField, passwordField.getContext());
            Intent intent2 = new Intent(activityRef.getBaseContext(), HideAppActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityRef.startActivity(intent2);
            dialogRef.dismiss();
        } else {
            Toast.makeText(activityRef.getBaseContext(), activityRef.getString(R.string.pass_not_match), Toast.LENGTH_SHORT).show();
        }
    }
}
