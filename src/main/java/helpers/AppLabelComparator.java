/*
 * Compares the labels' string forms without regard to case, so "camera" and "Camera" are equal and
 * keep their order under a stable sort; a null label throws.
 */
package helpers;

import com.syrerio.n3310launcherfree.Constructor.item_App;

import java.util.Comparator;

/**
 * Orders apps by label, ignoring case.
 */
public final class AppLabelComparator implements Comparator<item_App> {
    public final int mode;

    public AppLabelComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(item_App first, item_App second) {
        return first.get_label().toString().compareToIgnoreCase(second.get_label().toString());
    }
}
