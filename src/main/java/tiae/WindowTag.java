/*
 * A StringTag subclass that only passes its value to the StringTag constructor.
 */
package tiae;

public class WindowTag extends StringTag {

    public WindowTag(String value) {
        super(value);
    }
}
