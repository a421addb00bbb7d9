package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

/** Forwards every callback to the delegate. */
public final class CaptureCallbackWrapper extends CameraCaptureSession.CaptureCallback {
    public final CameraCaptureSession.CaptureCallback delegate;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCaptureStarted(CameraCaptureSession s, CaptureRequest r, long time, long frame) {
        delegate.onCaptureStarted(s, r, time, frame);
    }

    @Override
    public void onReadoutStarted(CameraCaptureSession s, CaptureRequest r, long time, long frame) {
        delegate.onReadoutStarted(s, r, time, frame);
    }

    @Override
    public void onCaptureProgressed(CameraCaptureSession s, CaptureRequest r, CaptureResult partial) {
        delegate.onCaptureProgressed(s, r, partial);
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest r, TotalCaptureResult result) {
        delegate.onCaptureCompleted(s, r, result);
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession s, CaptureRequest r, CaptureFailure failure) {
        delegate.onCaptureFailed(s, r, failure);
    }

    @Override
    public void onCaptureSequenceCompleted(CameraCaptureSession s, int sequence, long frame) {
        delegate.onCaptureSequenceCompleted(s, sequence, frame);
    }

    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession s, int sequence) {
        delegate.onCaptureSequenceAborted(s, sequence);
    }

    @Override
    public void onCaptureBufferLost(CameraCaptureSession s, CaptureRequest r, Surface surface, long frame) {
        delegate.onCaptureBufferLost(s, r, surface, frame);
    }
}
