package unnamed;

public abstract class VarianceMapping {
    public static final int[] $SwitchMap$unnamed$Variance;

    // Maps Variance constants to switch case labels.
    static {
        int[] mapping = new int[Variance.values().length];
        try {
            Variance variance = Variance.INVARIANT;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Variance = mapping;
    }
}
