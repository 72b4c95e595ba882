/*
 * Classifies the direction of text[start, start + count) as 0 for right-to-left, 1 for
 * left-to-right and 2 when no strong character settles it. In mode 0, any right-to-left letter
 * anywhere in the range wins. Every other mode takes the first character with strong, embedding or
 * override directionality.
 */
package text.bidi;

public final class FirstStrongAlgorithm
        implements TextDirectionAlgorithm {
    /**
     * 0 selects the scan where right-to-left wins; any other value, not only 1, uses the
     * first-strong scan.
     */
    public final int mode;

    private static final int FIRST_STRONG_LTR = 0;

    private static final int FIRST_STRONG_RTL = 1;

    public static final FirstStrongAlgorithm FIRST_STRONG_LTR_DETECTION = new FirstStrongAlgorithm(FIRST_STRONG_LTR);

    public static final FirstStrongAlgorithm FIRST_STRONG_RTL_DETECTION = new FirstStrongAlgorithm(FIRST_STRONG_RTL);

    public FirstStrongAlgorithm(int aMode) {
        this.mode = aMode;
    }

    @Override
    public final int detectDirection(CharSequence text, int start, int count) {
        int result;

        switch (mode) {
            case FIRST_STRONG_LTR:
                {
                    boolean haveStrong = false;
                    int last = start + count;
                    for (int i = start; i < last; i++) {
                        byte directionality = Character.getDirectionality(text.charAt(i));
                        switch (directionality) {
                            case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                                haveStrong = true;
                                break;
                            case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                                // Returns at once, even after left-to-right letters: "abc"
                                // followed by a Hebrew letter gives 0.
                                return 0;
                            default:
                                break;
                        }
                    }
                    // No right-to-left letter was seen: "abc" gives 1, and "123" gives 2 since
                    // digits are not strong.
                    result = haveStrong ? 1 : 2;
                    break;
                }
            default:
                {
                    result = 2;
                    int last1 = start + count;
                    // The loop stops as soon as result leaves 2, so the first strong character
                    // decides. For "12ab", result stays 2 over the digits, then 'a' gives 1.
                    for (int i = start; i < last1 && result == 2; i++) {
                        byte directionality = Character.getDirectionality(text.charAt(i));
                        switch (directionality) {
                            case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                            case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                            case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                                result = 1;
                                break;
                            case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                                result = 0;
                                break;
                            default:
                                result = 2;
                                break;
                        }
                    }
                    break;
                }
        }
        return result;
    }
}
