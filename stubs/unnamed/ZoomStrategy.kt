// Stands in for the camera library's zoom implementation: the zoom range and the request options
// that apply it.
package unnamed

import android.hardware.camera2.TotalCaptureResult

interface ZoomStrategy {
    val maxZoom: Float
    val minZoom: Float

    fun applyZoomRatio(d: CaptureRequestBuilder)

    fun onCaptureCompleted(result: TotalCaptureResult)
}
