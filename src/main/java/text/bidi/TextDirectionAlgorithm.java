/*
 * Contract for judging the direction of count chars of text from start.
 */
package text.bidi;

public interface TextDirectionAlgorithm {

    int detectDirection(CharSequence text, int start, int count);
}
