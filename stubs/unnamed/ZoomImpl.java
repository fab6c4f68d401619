// Stands in for the camera library's zoom implementation as a crop-region zoom spells it: the zoom
// range, the request options that apply it, and a reset.
package unnamed;

public interface ZoomImpl {
    float getMaxZoom();

    float getMinZoom();

    void addRequestOption(CaptureRequestBuilder builder);

    void resetZoom();
}
