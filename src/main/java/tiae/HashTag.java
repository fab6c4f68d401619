/*
 * Nothing beyond StringTag; the constructor forwards the value unchanged.
 */
package tiae;

public class HashTag extends StringTag {

    public HashTag(String value) {
        super(value);
    }
}
