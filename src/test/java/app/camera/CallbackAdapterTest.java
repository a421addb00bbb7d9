/*
 * Robolectric tests for CallbackAdapter, whose int kind chooses what each call does with its
 * target. The tests cover frame intake into a ring buffer or a tracker, forwarding of results and
 * actions, attaching completers, key-event replies, rotation updates and apply. Each test builds
 * adapters with different kinds and checks the visible effect on the target objects.
 */
package app.camera;

import static org.junit.Assert.*;

import androidx.camera.core.impl.ImageReaderProxy;
import capture.*;
import future.ManagedFuture;
import java.util.*;
import java.util.concurrent.ExecutionException;
import keyevent.KeyEventChannel;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pipeline.CaptureNode;
import request.RepeatingStartWaiter;
import resolver.FutureCompleter;
import scanner.ClosableScanner;
import surface.*;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    private static CallbackAdapter ad(int kind, Object target) {
        return new CallbackAdapter(kind, target);
    }

    /**
     * Queues one frame only when on is true, then fires onImageAvailable, so with on false the
     * reader is empty. The frame is returned either way, so the test can check whether it was
     * closed.
     */
    private static FrameImage feed(CallbackAdapter a, boolean on) {
        ImageReaderProxy reader = new ImageReaderProxy();
        FrameImage f = new FrameImage();
        if (on) reader.queue(f);
        a.onImageAvailable(reader);
        return f;
    }

    @Test
    public void imageAvailableFillsRingBufferTracksOrDiscards() {
        ZslControlImpl zsl = new ZslControlImpl();
        CallbackAdapter a = ad(0, zsl);
        FrameImage f1 = feed(a, true), f2 = feed(a, true), f3 = feed(a, true);
        feed(a, false);
        FrameImage f4 = feed(a, true);
        // Four frames go into a buffer that ends up holding three, so the oldest, f1, is closed
        // when it is pushed out. The call with an empty reader adds nothing, and the buffer then
        // yields f2, f3, f4 and finally null.
        assertTrue(f1.closed);
        assertFalse(f2.closed || f4.closed);
        for (FrameImage f : new FrameImage[] {f2, f3, f4, null}) assertSame(f, zsl.mZslRingBuffer.dequeue());

        FrameTracker t = new FrameTracker();
        // Kind 1 hands the frame to a tracker, which counts it and keeps it as the latest.
        FrameImage f = feed(ad(1, t), true);
        assertEquals(1, t.imageCount);
        assertSame(f, t.latest);

        CaptureNode node = new CaptureNode();
        node.currentRequest = new Object();
        // Kind 2, on a capture node that already has a current request, closes the incoming frame.
        assertTrue(feed(ad(2, node), true).closed);
    }

    @Test
    public void resultGoesToDelegateAndActionClosesFrameOrScanner() {
        Outcome o = new Outcome();
        List<Object> got = new ArrayList<>();
        // Kind 4 forwards onResult unchanged to a ResultListener target.
        ad(4, (ResultListener) got::add).onResult(o);
        assertEquals(List.of(o), got);
        FrameImage f = new FrameImage();
        // Kind 13 closes a frame on onAction. Kind 0 closes a scanner, which in turn closes its
        // detector; here that appends "closed" to the list.
        ad(13, f).onAction(null);
        assertTrue(f.closed);
        ad(0, new ClosableScanner(() -> got.add("closed"))).onAction(null);
        assertEquals(List.of(o, "closed"), got);
    }

    @Test
    public void attachCompleterUpdatesStoresOrFollows() throws Exception {
        List<Runnable> queued = new ArrayList<>();
        int[] updates = {0};
        FutureCompleter c = new FutureCompleter();
        SessionConfigUpdater u = new SessionConfigUpdater(queued::add, () -> updates[0]++);
        // Kind 0 posts the session config update to the executor and returns its label, so the
        // completer stays pending until the queued work runs.
        assertEquals("updateSessionConfigAsync", ad(0, u).attachCompleter(c));
        assertFalse(c.future.isDone());
        queued.forEach(Runnable::run);
        assertEquals(1, updates[0]);
        assertTrue(c.future.isDone());

        ResultWaiter w = new ResultWaiter(0, null);
        RepeatingStartWaiter r = new RepeatingStartWaiter();
        OutputSurface s = new OutputSurface();
        SurfaceOutput out = new SurfaceOutput();
        // Kinds 2, 5, 9 and 4 store the completer on their target instead of completing it.
        ad(2, w).attachCompleter(c);
        ad(5, r).attachCompleter(c);
        ad(9, s).attachCompleter(c);
        ad(4, out).attachCompleter(c);
        assertTrue(w.completer == c && r.completer == c && s.completer == c && out.closeFuture == c);

        ManagedFuture ok = new ManagedFuture(), bad = new ManagedFuture();
        FutureCompleter c1 = new FutureCompleter(), c2 = new FutureCompleter();
        // Kind 8 links a completer to a target future, so the future's value or exception reaches
        // the completer's future unchanged.
        ad(8, ok).attachCompleter(c1);
        ad(8, bad).attachCompleter(c2);
        ok.set("v");
        Exception e = new IllegalStateException();
        bad.setException(e);
        assertEquals("v", c1.future.get());
        assertSame(e, assertThrows(ExecutionException.class, c2.future::get).getCause());
    }

    @Test
    public void replyAnswersResponderOnce() throws Exception {
        List<Boolean> answers = new ArrayList<>();
        KeyEventChannel ch = new KeyEventChannel();
        ch.responder = answers::add;
        CallbackAdapter a = ad(0, ch);
        // Each reply answers the responder exactly once; a null reply, or a reply without a
        // handled field, counts as false.
        a.onReply(new JSONObject("{\"handled\":true}"));
        a.onReply(null);
        a.onReply(new JSONObject("{}"));
        assertEquals(List.of(true, false, false), answers);
    }

    @Test
    public void rotationRemovesCameraOffsetAndFlipsWhenMirrored() {
        int[] set = new int[2];
        Map<Object, RotationTarget> m = new HashMap<>();
        m.put(new CameraKey(90, false), (d, t) -> set[0] = d);
        m.put(new CameraKey(90, true), (d, t) -> set[1] = d);
        // For each key, the new rotation 0 minus the offset of 90 wraps to 270; the mirrored key
        // gets the opposite angle, 90.
        ad(0, m).updateRotations(new RotationState(0));
        assertArrayEquals(new int[] {270, 90}, set);
    }

    @Test
    public void applySkipsWaitOrGivesPendingFuture() throws Exception {
        for (Object in : new Object[] {false, null}) {
            // Kind 0, for input false or null, returns a future that is already done with a null
            // value, so nothing waits.
            ManagedFuture f = ad(0, null).apply(in);
            assertTrue(f.isDone());
            assertNull(f.get());
        }
        Session s = new Session();
        // Kind 2 returns the session's own pending future, the same object.
        assertSame(s.pendingFuture, ad(2, s).apply(null));
    }
}
