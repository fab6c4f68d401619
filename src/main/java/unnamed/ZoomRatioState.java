/*
 * Holds a zoom range and the current zoom, both as a ratio and as a linear value. resetZoom sets
 * the ratio to 1.0 and derives the linear value that maps min to 0 and max to 1.
 */
package unnamed;

public final class ZoomRatioState {
    public float zoomRatio;
    public float linearZoom;
    public final float maxZoom;
    public final float minZoom;

    /**
     * The maximum comes first in the argument order.
     */
    public ZoomRatioState(float maxZoom, float minZoom) {
        this.maxZoom = maxZoom;
        this.minZoom = minZoom;
    }

    public final float getLinearZoom() {
        return this.linearZoom;
    }

    public final float getMaxZoom() {
        return this.maxZoom;
    }

    public final float getMinZoom() {
        return this.minZoom;
    }

    public final float getZoomRatio() {
        return this.zoomRatio;
    }

    public final void resetZoom() {
        float linear = 1.0f;
        // A range that excludes 1.0 throws, and both zoom fields stay unchanged.
        if (1.0f > this.maxZoom || 1.0f < this.minZoom) {
            throw new IllegalArgumentException(("Requested zoomRatio 1.0 is not within valid range [" + this.minZoom + " , " + this.maxZoom + "]").toString());
        }
        this.zoomRatio = 1.0f;
        float max = this.maxZoom;
        float min = this.minZoom;
        // Equal bounds, or min equal to 1, give 0, and max equal to 1 keeps 1. Otherwise the value
        // is interpolated in 1/ratio: with min 0.5 and max 2, (1 - 2) / (0.5 - 2) ≈ 0.667.
        if (max != min) {
            if (1.0f != max) {
                if (1.0f != min) {
                    linear = (1.0f - (1.0f / min)) / ((1.0f / max) - (1.0f / min));
                } else {
                    linear = 0.0f;
                }
            }
        } else {
            linear = 0.0f;
        }
        this.linearZoom = linear;
    }
}
