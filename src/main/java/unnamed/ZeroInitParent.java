/*
 * Stores the constructor's int in a final field that cannot change afterwards.
 */
package unnamed;

/**
 * Keeps the int its subclass passes up (ZeroInitBase always passes 0).
 */
public class ZeroInitParent {
    public final int value;

    public ZeroInitParent(int value) {
        this.value = value;
    }
}
