/*
 * Tests small helpers in app.inference: a counting output stream, a multimap, error and byte
 * utilities, segment search over linked ListSegment nodes, and encoder classes. Each test builds
 * inputs by hand and checks results and side effects directly, such as counts, live views,
 * suppressed exceptions and list links.
 */
package app.inference;

import static app.concurrent.LinkedNode.NEXT;
import static app.inference.ErrorUtils.*;
import static app.inference.IntEncoding.DEFAULT;
import static org.junit.Assert.*;

import android.util.Log;
import app.completion.FailedState;
import app.concurrent.ListSegment;
import app.functions.TwoArgFunction;
import io.flutter.plugins.imagepicker.FlutterError;
import java.io.*;
import java.util.*;
import org.junit.Test;

public class InferenceUtilsTest {
    @Test
    public void countingStream() {
        byte[] a = new byte[4];
        // Both modes count the same: 1 + 3 + 2 + 0 bytes gives 6, and rejected writes add nothing.
        for (int mode = 0; mode < 2; mode++) {
            var c = new CountingOutputStream(mode);
            c.write(7);
            c.write(new byte[3]);
            c.write(a, 1, 2);
            // Offset 4 with length 0 is the empty range at the array's end and is allowed.
            c.write(a, 4, 0);
            // Negative offset, negative length, 2 + 3 past a 4-byte array, and 1 +
            // Integer.MAX_VALUE, whose sum overflows int to a negative number.
            for (int[] b : new int[][] {{-1, 1}, {0, -1}, {2, 3}, {1, Integer.MAX_VALUE}})
                assertThrows(IndexOutOfBoundsException.class, () -> c.write(a, b[0], b[1]));
            assertEquals(6, c.byteCount);
        }
    }

    @Test
    public void multimap() {
        var m = new DefaultMultimap();
        var n = new DefaultMultimap();
        // Views taken before any put are checked at the end, so asMap and keySet must reflect
        // later puts.
        Map v = m.asMap();
        Set k = m.keySet();
        for (var x : List.of(m, n)) {
            x.put("a", 1);
            x.put("a", 2);
            x.put("b", 3);
            // On the first pass only m is filled, so they differ; after n gets the same puts they
            // are equal.
            assertEquals(x == n, m.equals(n));
        }
        assertEquals(Map.of("a", List.of(1, 2), "b", List.of(3)), v);
        assertEquals(Set.of("a", "b"), k);
        assertEquals("{a=[1, 2], b=[3]}", m.toString());
        assertEquals(m.hashCode(), n.hashCode());
    }

    @Test
    public void errorUtils() throws Exception {
        // Either case parses; a lone digit and a non-hex digit are rejected.
        assertArrayEquals(new byte[] {31, 31, -1}, hexToBytes("1f1FfF"));
        for (String h : "1 1g".split(" "))
            assertThrows(IllegalArgumentException.class, () -> hexToBytes(h));
        // Each byte becomes two lower-case digits, zero-padded, so 0 gives 00.
        assertEquals("00ff1f", bytesToHex(new byte[] {0, -1, 31}));
        int[] n = {0};
        var ce = new IOException();
        Closeable c = () -> { n[0]++; throw ce; };
        var e = new IllegalStateException("x");
        // With a primary exception the close failure is attached to e as suppressed, not thrown;
        // with null it is thrown as is.
        closeFinally(c, e);
        assertSame(ce, assertThrows(IOException.class, () -> closeFinally(c, null)));
        // Self-suppression is skipped, where Throwable.addSuppressed would reject it, so e keeps
        // only ce.
        addSuppressedException(e, e);
        assertEquals(2, n[0]);
        assertArrayEquals(new Throwable[] {ce}, e.getSuppressed());
        Object l = addToList(addToList(null, "a"), "b");
        // Once a list exists, later items are appended to it in place and it is returned.
        assertSame(l, addToList(l, "c"));
        assertEquals(List.of("a", "b", "c"), l);
        // A FailedState unwraps to a Failure holding the same exception; other values pass through
        // unchanged.
        assertSame(e, ((ResultUtils.Failure) unwrapValue(new FailedState(e))).exception);
        assertSame(e, unwrapValue(e));
        assertEquals(List.of("c", "m", "d"), errorDetails(new FlutterError("c", "m", "d")));
        // Other throwables give toString, the simple class name, and the cause and stack trace
        // text.
        assertEquals(List.of(e.toString(), "IllegalStateException", "Cause: null, Stacktrace: " + Log.getStackTraceString(e)), errorDetails(e));
        var in = new ByteArrayInputStream(new byte[] {1, 2, 3});
        var s = asBuffered(in::read);
        byte[] out = new byte[4];
        assertEquals(2, s.read(out, 0, 2));
        // The first read already drained all three source bytes, so the stream reads ahead into a
        // buffer.
        assertEquals(0, in.available());
        assertEquals(1, s.read(out, 2, 2));
        assertEquals(-1, s.read(out, 0, 1));
        assertArrayEquals(new byte[] {1, 2, 3, 0}, out);
    }

    @Test
    public void findSegment() {
        // The factory builds a segment from an id and its predecessor.
        TwoArgFunction f = (id, p) -> new ListSegment((Long) id, (ListSegment) p);
        var s = new ListSegment(0, null);
        var t = (ListSegment) SegmentUtil.findSegment(s, 3, f);
        // Searching from segment 0 for id 3 creates 1, 2 and 3; walking prev back checks each NEXT
        // link and ends at s.
        for (long id = 3; id > 0; t = t.prev, id--) {
            assertEquals(id, t.id);
            assertSame(t, NEXT.get(t.prev));
        }
        assertSame(s, t);
        var b = (ListSegment) f.invoke(1L, s);
        NEXT.set(s, b);
        // With b, id 1, removed, the search for 1 skips it and lands on segment 2, linked directly
        // after s.
        b.remove();
        t = (ListSegment) SegmentUtil.findSegment(s, 1, f);
        assertEquals(2, t.id);
        assertSame(t, NEXT.get(s));
        // A CLOSED link ends the search: looking past it returns CLOSED instead of creating
        // segments.
        NEXT.set(t, SegmentUtil.CLOSED);
        assertSame(SegmentUtil.CLOSED, SegmentUtil.findSegment(s, 5, f));
    }

    @Test
    public void encoders() throws Exception {
        for (String n : "CameraId DetectionType DetectorEvent ErrorCode InferenceCommonEvent Language LogEventCount LogEventStats ModelType Options RecognizerResult".split(" "))
            Class.forName("app.inference." + n + "Encoder");
        var p = new ProtobufFieldImpl(1, DEFAULT);
        var q = new ProtobufFieldImpl(1, DEFAULT);
        // Fields with the same tag and encoding are equal and hash alike; a different tag is not
        // equal.
        assertEquals(p, q);
        assertEquals(p.hashCode(), q.hashCode());
        assertNotEquals(p, new ProtobufFieldImpl(2, DEFAULT));
    }
}
