/*
 * Handles the confirm button of the phone-name dialog, stores the result in the shared
 * MainActivity preferences and closes the dialog. Mode 0 saves and displays the typed name, while
 * any other mode only records whether it is non-empty.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.syrerio.n3310launcherfree.MainActivity;

public final class NameDialogListener implements View.OnClickListener {
    public final int mode;
    public final EditText input;
    public final Dialog dialog;

    public NameDialogListener(EditText input, Dialog dialog, int mode) {
        this.mode = mode;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MainActivity.prefsData.setNamePhone(input.getText().toString());
                MainActivity.text_name_phone.setText(input.getText().toString());
                // The name flag follows the input: typing nothing turns it off even in mode 0,
                // while the empty name is still stored and shown.
                MainActivity.prefsData.setName(!input.getText().toString().isEmpty());
                dialog.dismiss();
                break;
            default:
                MainActivity.prefsData.setName(!input.getText().toString().isEmpty());
                dialog.dismiss();
                break;
        }
    }
}
