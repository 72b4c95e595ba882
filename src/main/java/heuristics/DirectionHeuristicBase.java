/*
 * An abstract base for bidi heuristics: a subclass supplies only the fallback isRtl(). The
 * char-array overload wraps the array and goes through the CharSequence path, so both overloads
 * give the same answer.
 */
package heuristics;

import androidx.core.text.TextDirectionHeuristicCompat;

import java.nio.CharBuffer;

import text.bidi.TextDirectionAlgorithm;

/**
 * A text direction heuristic over an algorithm: 0 from the algorithm is right-to-left and 1
 * left-to-right; when it answers 2, or there is no algorithm, the subclass's isRtl() decides.
 */
public abstract class DirectionHeuristicBase implements TextDirectionHeuristicCompat {
    public final TextDirectionAlgorithm algorithm;

    public DirectionHeuristicBase(TextDirectionAlgorithm algorithm) {
        this.algorithm = algorithm;
    }

    /**
     * The fallback direction, used when the text settles nothing; true means right-to-left.
     */
    public abstract boolean isRtl();

    @Override
    public boolean isRtl(char[] array, int start, int count) {
        // CharBuffer.wrap views the array without copying it, and start and count still mean
        // offsets into the whole array.
        return isRtl(CharBuffer.wrap(array), start, count);
    }

    @Override
    public boolean isRtl(CharSequence text, int start, int count) {
        if (algorithm == null) {
            return isRtl();
        }
        switch (algorithm.detectDirection(text, start, count)) {
            case 0:
                return true;
            case 1:
                return false;
            default:
                return isRtl();
        }
    }
}
