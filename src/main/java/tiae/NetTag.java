/*
 * A StringTag subclass that only passes its value to the StringTag constructor.
 */
package tiae;

public class NetTag extends StringTag {

    public NetTag(String value) {
        super(value);
    }
}
