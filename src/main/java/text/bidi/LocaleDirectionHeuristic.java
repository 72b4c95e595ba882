/*
 * isRtl follows the default locale's layout direction at each call, so a locale change shows on
 * the next call. INSTANCE hands a null algorithm to the base.
 */
package text.bidi;

import android.view.View;

import androidx.core.text.TextUtilsCompat;

import heuristics.DirectionHeuristicBase;

import java.util.Locale;

public final class LocaleDirectionHeuristic
        extends DirectionHeuristicBase {
    public static final LocaleDirectionHeuristic INSTANCE = new LocaleDirectionHeuristic(null);

    @Override
    public final boolean isRtl() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public LocaleDirectionHeuristic(Object algorithm) {
        super((TextDirectionAlgorithm) algorithm);
    }
}
