/*
 * An immutable wrapper; toString uses String.valueOf, so a null value prints as "null" instead of
 * throwing.
 */
package unnamed;

/** A result's value; it prints as the value. */
public final class ResultValue {
    public final Object value;

    public ResultValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
