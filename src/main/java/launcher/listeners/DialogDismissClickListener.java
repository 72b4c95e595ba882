/*
 * Click listener holding only a dialog and an int. Each switch case, known or not, performs the
 * same dismiss, so the action value has no effect on behaviour.
 */
package launcher.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog on click, whatever the action.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    /**
     * A null dialog is accepted here and only fails at click time.
     */
    public DialogDismissClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
