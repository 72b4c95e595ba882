/*
 * A static helper with no state.
 */
package com.syrerio.n3310launcherfree.Support;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBoard {
    /**
     * Hides the soft keyboard from the view's window.
     */
    public static void HideKey(View view, Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 sets no restriction, so the keyboard is hidden however it was opened.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
