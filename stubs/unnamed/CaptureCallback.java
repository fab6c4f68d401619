// Stands in for CameraX's camera capture callback, collected by a capture config as a type only.
package unnamed;

public interface CaptureCallback {
}
