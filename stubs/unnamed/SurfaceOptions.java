// Stands in for CameraX's camera capture result, passed into a capture config as a type only.
package unnamed;

public interface SurfaceOptions {
}
