/*
 * isRtl ignores any text and returns the flag given at construction; the algorithm is only handed
 * on to DirectionHeuristicBase.
 */
package text.bidi;

import heuristics.DirectionHeuristicBase;

public final class FixedDirectionHeuristic extends DirectionHeuristicBase {

    public final boolean defaultRtl;

    public FixedDirectionHeuristic(TextDirectionAlgorithm algorithm,
                            boolean defaultIsRtl) {
        super(algorithm);
        this.defaultRtl = defaultIsRtl;
    }

    @Override
    public final boolean isRtl() {
        return defaultRtl;
    }
}
