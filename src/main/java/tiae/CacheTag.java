/*
 * A StringTag subclass that only passes its value to the StringTag constructor.
 */
package tiae;

public class CacheTag extends StringTag {

    public CacheTag(String value) {
        super(value);
    }
}
