/*
 * A StringTag subclass that only passes its value to the StringTag constructor.
 */
package tiae;

public class TraceTag extends StringTag {
    public TraceTag(String value) {
        super(value);
    }
}
