/*
 * Boxes an int as a StateValue whose level is the same number, negative values included.
 */
package unnamed;

/**
 * An int held as an object, such as CheckedState.NONE (-1); as a StateValue its level is the int.
 */
public class IntValue implements StateValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public int getLevel() {
        return value;
    }
}
