// Stands in for the camera library's capture-result listener: told each completed capture.
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureResultListener {
    void onCaptureResult(TotalCaptureResult result);
}
