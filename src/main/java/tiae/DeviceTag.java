/*
 * Nothing beyond StringTag; the constructor forwards the value unchanged.
 */
package tiae;

public class DeviceTag extends StringTag {

    public DeviceTag(String value) {
        super(value);
    }
}
