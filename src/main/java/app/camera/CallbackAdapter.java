/*
 * Lets one class serve as many callback interfaces by branching on the integer kind chosen at
 * construction and casting the stored target to the type each branch expects. Image-available
 * callbacks push the newest frame into a ring buffer, count and forward to a frame tracker, or
 * close stray images for a capture node. Completer callbacks hand the completer to the target or
 * schedule work with it, and return a label string. Action callbacks close images or scanners, and
 * key-event replies read a JSON "handled" flag. Checked throwables from these callbacks leave
 * through rethrow as unchecked.
 */
package app.camera;

import android.util.Log;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.OnImageAvailableListener;
import app.inference.Futures;
import app.inference.Logger;
import async.Transformer;
import barcode.BarcodeScanner;
import capture.FrameImage;
import capture.FrameTracker;
import capture.ImageAcquireException;
import capture.Outcome;
import capture.ResultListener;
import capture.RotationState;
import capture.Session;
import executor.Executors;
import function.Mapper;
import future.ManagedFuture;
import keyevent.KeyEventChannel;
import messaging.MessageHandler;
import org.json.JSONException;
import org.json.JSONObject;
import pipeline.CaptureNode;
import request.RepeatingStartWaiter;
import resolver.FutureCompleter;
import resolver.FutureResolver;
import scanner.ClosableScanner;
import surface.CameraKey;
import surface.OutputSurface;
import surface.RotationTarget;
import surface.SurfaceOutput;
import tasks.ActionListener;
import tasks.ActionResult;
import threads.Tracer;

/**
 * Each instance must be built with a kind that matches its target's type for the interface method
 * being called, or the cast in that branch throws ClassCastException.
 */
public final class CallbackAdapter implements FutureResolver, Mapper, ResultListener, ActionListener, MessageHandler, Transformer, OnImageAvailableListener {
    /**
     * Branch selector, read separately by each method: kind 0 means the ZSL buffer in
     * onImageAvailable but the session config update in attachCompleter.
     */
    public final int kind;

    /**
     * Object the chosen branch acts on; its static type is unknown until a branch casts it.
     */
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onImageAvailable(ImageReaderProxy reader) {
        // The try lets image.close(), which declares Exception, be called without a throws clause,
        // because any throwable is passed through rethrow.
        try {
            switch (this.kind) {
                case 0: {
                    ZslControlImpl zslControlImpl = (ZslControlImpl) this.target;
                    try {
                        // A null image means nothing new is available, so nothing is enqueued; an
                        // IllegalStateException is logged and swallowed so the listener keeps
                        // running.
                        FrameImage frameImage = reader.acquireLatestImage();
                        if (frameImage != null) {
                            zslControlImpl.mZslRingBuffer.enqueue(frameImage);
                        }
                    } catch (IllegalStateException e) {
                        Logger.w("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                    }
                    return;
                }
                case 1: {
                    FrameTracker tracker = (FrameTracker) this.target;
                    // The count is updated while holding the tracker's lock, but track runs after
                    // the lock is released.
                    synchronized (tracker.lock) {
                        tracker.imageCount++;
                    }
                    tracker.track(reader);
                    return;
                }
                default: {
                    CaptureNode captureNode = (CaptureNode) this.target;
                    try {
                        // An image acquired here is closed at once so its reader slot is released.
                        AutoCloseable image = reader.acquireLatestImage();
                        if (image != null) {
                            Tracer.checkThread();
                            // Every path through this branch checks the thread and requires a
                            // current request, so it throws NullPointerException when no request
                            // is active.
                            Objects.requireNonNull(captureNode.currentRequest);
                            Logger.d("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + image);
                            image.close();
                        } else {
                            new ImageAcquireException("Failed to acquire latest image", null);
                            Tracer.checkThread();
                            Objects.requireNonNull(captureNode.currentRequest);
                        }
                    } catch (IllegalStateException e) {
                        new ImageAcquireException("Failed to acquire latest image", e);
                        Tracer.checkThread();
                        Objects.requireNonNull(captureNode.currentRequest);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object map(Object input) {
        Objects.requireNonNull(this.target);
        int state = SessionState.INITIAL;
        throw null;
    }

    @Override
    public void onResult(Outcome outcome) {
        // Forwards the outcome unchanged to the target; kind plays no part here.
        ResultListener delegate = (ResultListener) this.target;
        delegate.onResult(outcome);
    }

    @Override
    public void onAction(ActionResult result) {
        try {
            switch (this.kind) {
                // Kind 13 closes a frame image; every other kind closes the target as a scanner.
                case 13: {
                    AutoCloseable image = (FrameImage) this.target;
                    image.close();
                    return;
                }
                default: {
                    BarcodeScanner scanner = (BarcodeScanner) this.target;
                    ((ClosableScanner) scanner).close();
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String attachCompleter(FutureCompleter completer) {
        // Each branch lets the target complete the future later and returns a label that describes
        // the future.
        switch (this.kind) {
            case 0: {
                SessionConfigUpdater sessionConfigUpdater = (SessionConfigUpdater) this.target;
                // The completer travels inside the runnable, so the update completes on the
                // updater's executor rather than on the caller's thread.
                ConfigRunnable runnable = new ConfigRunnable(0, sessionConfigUpdater, completer);
                sessionConfigUpdater.executor.execute(runnable);
                return "updateSessionConfigAsync";
            }
            case 1:
                throw null;
            case 2:
                ((ResultWaiter) this.target).completer = completer;
                return "waitFor3AResult";
            case 3:
                throw null;
            case 5: {
                RepeatingStartWaiter waiter = (RepeatingStartWaiter) this.target;
                waiter.completer = completer;
                return "WaitForRepeatingRequestStart[" + waiter + "]";
            }
            case 8: {
                ManagedFuture future = (ManagedFuture) this.target;
                Futures.propagate(false, future, completer, Executors.direct());
                // The label includes the wrapped future's own string form.
                return "nonCancellationPropagating[" + future + "]";
            }
            case 9: {
                OutputSurface outputSurface = (OutputSurface) this.target;
                outputSurface.completer = completer;
                return "SettableFuture hashCode: " + outputSurface.hashCode();
            }
            // Covers kinds 4, 6, 7 and anything above 9.
            default:
                ((SurfaceOutput) this.target).closeFuture = completer;
                return "SurfaceOutputImpl close future complete";
        }
    }

    @Override
    public void onReply(Object reply) {
        KeyEventChannel keyEventChannel = (KeyEventChannel) this.target;
        boolean handled;
        // A null reply, or a JSON object whose "handled" value is missing or not boolean, counts
        // as not handled, so the responder is called exactly once in every case.
        if (reply != null) {
            try {
                handled = ((JSONObject) reply).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
                handled = false;
            }
        } else {
            handled = false;
        }
        keyEventChannel.responder.respond(handled);
    }

    public void updateRotations(RotationState state) {
        // The target must be a Map from CameraKey to RotationTarget.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.target).entrySet()) {
            // Example: 90 degrees with offset 180 gives -90, which normalizes to 270; with offset
            // 270 and mirroring, 90 - 270 = -180 is negated to 180 and stays 180.
            int rotation = state.rotationDegrees - ((CameraKey) entry.getKey()).rotationOffset;
            if (((CameraKey) entry.getKey()).mirrored) {
                rotation = -rotation;
            }
            // Normalize into the range [0, 360).
            int normalized = (rotation % 360 + 360) % 360;
            ((RotationTarget) entry.getValue()).setRotation(normalized, -1);
        }
    }

    @Override
    public ManagedFuture apply(Object input) {
        switch (this.kind) {
            case 0: {
                Boolean ready = (Boolean) input;
                if (!Boolean.TRUE.equals(ready)) {
                    // Any input other than Boolean.TRUE, including null, yields an
                    // already-completed null future.
                    return Futures.immediate(null);
                }
                ResultCondition condition = new ResultCondition(1);
                Set states = StateSets.DEFAULT_SET;
                new ResultWaiter(0L, condition);
                throw null;
            }
            case 1: {
                int count = CaptureTask.DEFAULT_COUNT;
                ResultCondition condition = new ResultCondition(4);
                long timeout = CaptureTask.DEFAULT_TIMEOUT;
                Set states = StateSets.DEFAULT_SET;
                new ResultWaiter(timeout, condition);
                throw null;
            }
            default: {
                Session session = (Session) this.target;
                // Returns the session's pending future as is, without wrapping it.
                return session.pendingFuture;
            }
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; callers write
        // "throw rethrow(x)" so the compiler sees the branch end.
        throw (T) thrown;
    }
}
