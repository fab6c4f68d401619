/*
 * Holds one string fixed at construction; nothing here rejects null.
 */
package tiae;

/**
 * A string value. Its subclasses add only their type.
 */
public class StringTag {
    public final String value;

    public StringTag(String value) {
        this.value = value;
    }
}
