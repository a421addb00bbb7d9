/*
 * Robolectric tests for CompatHelper jobs: state ranking, font fields, JSON writing with and
 * without null fields, bitmap decoding at natural size, a one-way binder call with its failure
 * path, and proxying of window-layout listeners.
 */
package app.core;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.*;
import app.encoding.EncodingContext;
import app.encoding.MessageEncoder;
import common.RequestPayload;
import fontinfo.FontEntry;
import java.io.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.function.Consumer;
import json.EncoderConfig;
import model.EncodableValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import service.ServiceClient;
import state.*;
import tasks.TaskSource;
import types.TypeToken;

@RunWith(RobolectricTestRunner.class)
public class CompatJobsTest {
    @Test public void stateKeepsRankAndFontsReadEntry() {
        CompatHelper h = new CompatHelper(11);
        assertSame(InitialState.INSTANCE, h.getCurrentState());
        State a = new RankedState(2), b = new RankedState(3), c = new ResettableState(5), d = new RankedState(1), t = new TerminalState(4);
        // Each pair is the state passed in, then the expected current state. An equal rank of 2
        // keeps a, and the higher ranks 3 and 5 replace. After the resettable state, the lower
        // rank 1 still replaces it, and the terminal state is never replaced, even by 9.
        State[][] steps = {{a, a}, {new RankedState(2), a}, {b, b}, {c, c}, {d, d}, {t, t}, {new RankedState(9), t}};
        for (State[] s : steps) { h.setState(s[0]); assertSame(s[1], h.getCurrentState()); }
        // Weight and the italic flag are read straight from the font entry.
        FontEntry f = new FontEntry(700, false); assertEquals(700, h.getWeight(f)); assertFalse(h.isItalic(f)); assertTrue(h.isItalic(new FontEntry(1, true)));
    }

    static class V implements EncodableValue { String name; Integer count; V(String n, Integer c) { name = n; count = c; } }

    static String json(EncoderConfig cfg, V v) throws IOException {
        StringWriter w = new StringWriter();
        new CompatHelper(cfg).writeTo(v, w);
        return w.toString();
    }

    @Test public void writeToWritesObjectAndNulls() throws IOException {
        EncoderConfig cfg = new EncoderConfig();
        // The encoder writes only the two fields through the context; the writer adds the
        // surrounding braces.
        cfg.objectEncoders.put(V.class, (MessageEncoder) (v, o) -> ((EncodingContext) o).add("name", ((V) v).name).add("count", ((V) v).count));
        assertEquals("{\"name\":\"x\",\"count\":2}", json(cfg, new V("x", 2)));
        assertEquals("{\"name\":null,\"count\":2}", json(cfg, new V(null, 2)));
        cfg.ignoreNullValues = true;
        // With ignoreNullValues set, the null name is dropped together with its key.
        assertEquals("{\"count\":2}", json(cfg, new V(null, 2)));
    }

    @Test public void decodeBitmapKeepsPngSize() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        // A 7 by 5 PNG decodes at its own size, because no target size is requested.
        Bitmap d = new CompatHelper((Object) null).decodeBitmap(ByteBuffer.wrap(out.toByteArray()), null);
        assertEquals(7, d.getWidth()); assertEquals(5, d.getHeight());
    }

    @Test public void acceptSendsOneWayCallOrRethrows() {
        List<String> seen = new ArrayList<>();
        RemoteException boom = new RemoteException("gone");
        boolean[] fail = {false};
        Binder binder = new Binder() {
            @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                data.enforceInterface("svc.I");
                // The payload arrives after a presence flag of 1, in the layout ParcelUtils
                // writes.
                assertEquals(1, data.readInt());
                seen.add(code + ":" + flags + ":" + RequestPayload.CREATOR.createFromParcel(data).data.getString("k"));
                if (fail[0]) throw boom;
                return true;
            }
        };
        Bundle bu = new Bundle(); bu.putString("k", "v");
        CompatHelper h = new CompatHelper(new RequestPayload(bu));
        TaskSource src = new TaskSource();
        h.accept(new ServiceClient(binder, "svc.I"), src);
        // Code 1 with flags 1, which is IBinder.FLAG_ONEWAY, and the bundle arrives intact.
        assertEquals(List.of("1:1:v"), seen);
        // A successful call completes the task with a null result.
        assertTrue(src.task.isComplete()); assertNull(src.task.getResult());
        fail[0] = true;
        TaskSource src2 = new TaskSource();
        // A RemoteException thrown by the binder reaches the caller as the same object, and the
        // task is left incomplete.
        try { h.accept(new ServiceClient(binder, "svc.I"), src2); fail(); } catch (Exception e) { assertSame(boom, e); }
        assertFalse(src2.task.isComplete());
    }

    /**
     * Records the listener passed to add and the one passed to remove, so the test can compare
     * them.
     */
    public static class Tracker {
        Consumer c; Object removed;
        public void addWindowLayoutInfoListener(Activity a, Consumer c) { this.c = c; }
        public void removeWindowLayoutInfoListener(Consumer c) { removed = c; }
    }

    @Test public void layoutListenerForwardsAndRemovesSameProxy() throws Exception {
        Tracker t = new Tracker();
        List<Object> got = new ArrayList<>();
        // The helper registers a proxy listener on the tracker by reflection through the class
        // loader. Invoking the proxy casts its argument to String and forwards it to got.
        layout.ListenerRegistration reg = new CompatHelper(getClass().getClassLoader()).addWindowLayoutListener(t, got::add, new Activity(), new TypeToken(String.class));
        t.c.accept("info");
        assertEquals(List.of("info"), got);
        reg.remove();
        // Removal passes the very proxy that was added, so the tracker can match it by identity.
        assertSame(t.c, t.removed);
    }
}
