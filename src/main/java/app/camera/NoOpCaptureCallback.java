package app.camera;

import android.hardware.camera2.CameraCaptureSession;

/** Every callback method keeps the base class's empty body. */
public final class NoOpCaptureCallback extends CameraCaptureSession.CaptureCallback {
}
