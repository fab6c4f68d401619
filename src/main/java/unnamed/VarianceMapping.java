/*
 * Builds at class load an int table sized to the number of KVariance constants. Slots 0, 1 and 2
 * get INVARIANT 1, IN 2 and OUT 3.
 */
package unnamed;

import kotlin.reflect.KVariance;

public abstract class VarianceMapping {
    public static final int[] CASE_BY_ORDINAL;

    // Maps Variance constants to switch case labels.
    static {
        int[] mapping = new int[KVariance.values().length];
        // Each write sits in its own try, so a missing constant leaves its slot at 0. The slots
        // are fixed indices 0 to 2, not ordinal() calls.
        try {
            KVariance variance = KVariance.INVARIANT;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            KVariance variance = KVariance.IN;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            KVariance variance = KVariance.OUT;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        CASE_BY_ORDINAL = mapping;
    }
}
