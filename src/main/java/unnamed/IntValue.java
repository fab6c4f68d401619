package unnamed;

/**
 * An int held as an object, such as CheckedState.NONE (-1).
 */
public class IntValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
