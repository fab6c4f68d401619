/*
 * Adds no behaviour to StringTag; its value goes straight to the superclass.
 */
package tiae;

public class LogTag extends StringTag {

    public LogTag(String value) {
        super(value);
    }
}
