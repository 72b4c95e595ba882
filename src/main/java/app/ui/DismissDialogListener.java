package app.ui;

import android.content.DialogInterface;

import com.syrerio.n3310launcherfree.MainActivity;

public final class DismissDialogListener implements  DialogInterface.OnClickListener {
    public final int mode;

    public DismissDialogListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        // Both modes dismiss the dialog; any mode other than 0 also sets
        // MainActivity.homePromptCountdown to 6, so the default-home prompt waits six more
        // resumes.
        switch (this.mode) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                MainActivity.homePromptCountdown=6;
                return;
        }
    }
}
