/*
 * Nothing beyond StringTag; the constructor forwards the value unchanged.
 */
package tiae;

public class UserTag extends StringTag {

    public UserTag(String value) {
        super(value);
    }
}
