// Stands in for CameraX's DynamicRange, used here as an option's value class only.
package unnamed;

public final class DynamicRangeSpec {
}
