/*
 * Wraps a camera2 capture callback and relays each of its eight events to a delegate with the same
 * arguments, adding no behaviour of its own. Each override calls only the delegate method of the
 * same name, so the delegate sees events in the order, and on the thread, in which this wrapper
 * receives them.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

/** Forwards every callback to the delegate. */
public final class CaptureCallbackWrapper extends CameraCaptureSession.CaptureCallback {
    /**
     * Public so holders of the wrapper can reach the callback it forwards to; it is never
     * reassigned.
     */
    public final CameraCaptureSession.CaptureCallback delegate;

    /**
     * A null delegate is not checked here; the first relayed event would then throw
     * NullPointerException.
     */
    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long time, long frame) {
        delegate.onCaptureStarted(session, request, time, frame);
    }

    @Override
    public void onReadoutStarted(CameraCaptureSession session, CaptureRequest request, long time, long frame) {
        delegate.onReadoutStarted(session, request, time, frame);
    }

    @Override
    public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partial) {
        delegate.onCaptureProgressed(session, request, partial);
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        delegate.onCaptureCompleted(session, request, result);
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        delegate.onCaptureFailed(session, request, failure);
    }

    /**
     * Sequence events carry a sequence id instead of a request and are relayed as received.
     */
    @Override
    public void onCaptureSequenceCompleted(CameraCaptureSession session, int sequence, long frame) {
        delegate.onCaptureSequenceCompleted(session, sequence, frame);
    }

    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession session, int sequence) {
        delegate.onCaptureSequenceAborted(session, sequence);
    }

    /**
     * The lost surface and frame number pass through unchanged.
     */
    @Override
    public void onCaptureBufferLost(CameraCaptureSession session, CaptureRequest request, Surface surface, long frame) {
        delegate.onCaptureBufferLost(session, request, surface, frame);
    }
}
