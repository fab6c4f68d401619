/*
 * Adds no behaviour to StringTag; its value goes straight to the superclass.
 */
package tiae;

public class EventTag extends StringTag {

    public EventTag(String value) {
        super(value);
    }
}
