// Stands in for the camera library's quirk of devices that support more surface combinations than
// their hardware level promises.
package androidx.camera.camera2.internal.compat.quirk;

public class ExtraSupportedSurfaceCombinationsQuirk {
}
