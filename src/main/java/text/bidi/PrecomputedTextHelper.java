/*
 * Returns the same PrecomputedText, typed as the Spannable interface it implements.
 */
package text.bidi;

import android.text.PrecomputedText;
import android.text.Spannable;

import androidx.annotation.DoNotInline;

public abstract class PrecomputedTextHelper {

    @DoNotInline
    public static Spannable toSpannable(PrecomputedText text) {
        return text;
    }

}
