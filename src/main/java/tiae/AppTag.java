/*
 * Adds nothing to StringTag; the value goes straight to its constructor.
 */
package tiae;

public class AppTag extends StringTag {

    public AppTag(String value) {
        super(value);
    }
}
