/*
 * A StringTag subclass that only passes its value to the StringTag constructor.
 */
package tiae;

public class FileTag extends StringTag {

    public FileTag(String value) {
        super(value);
    }
}
