/*
 * Applies the system-bar insets as the view's padding and returns the insets unconsumed, so they
 * can pass on to the children.
 */
package app.listeners;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads its view by the system bars' insets, as the other activities' insets lambdas do.
 */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final int mode;

    public WindowInsetsListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The padding replaces whatever the view had, so each inset dispatch sets it afresh
        // instead of adding to it.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsets;
    }
}
