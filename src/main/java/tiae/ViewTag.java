/*
 * Adds no behaviour to StringTag; its value goes straight to the superclass.
 */
package tiae;

public class ViewTag extends StringTag {

    public ViewTag(String value) {
        super(value);
    }
}
