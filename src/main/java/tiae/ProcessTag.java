/*
 * Nothing beyond StringTag; the constructor forwards the value unchanged.
 */
package tiae;

public class ProcessTag extends StringTag {

    public ProcessTag(String value) {
        super(value);
    }
}
