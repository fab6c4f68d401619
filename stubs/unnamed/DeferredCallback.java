// Stands in for the camera library's capture callbacks that complete a future, the role chosen by
// a kind: kind 3 is done with null once its request completes, fails or is aborted.
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class DeferredCallback extends CameraCaptureSession.CaptureCallback {
    private final int kind;
    public final ListenableTask<Void> future = new ListenableTask<>();

    public DeferredCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        future.result.complete(null);
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        future.result.complete(null);
    }

    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        future.result.complete(null);
    }
}
