// Stands in for the text-direction library's heuristics: DEFAULT is first-strong, falling back to
// left-to-right.
package unnamed;

public final class DirectionHeuristics {
    public static final ZoomRangeState DEFAULT = new ZoomRangeState(ConfigHolder.FIRST_STRONG, false);

    private DirectionHeuristics() {
    }
}
