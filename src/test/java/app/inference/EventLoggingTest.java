/*
 * Tests EventLimiter, the background executor and module lookups in app.inference. Work posted
 * with runAsync runs on a worker thread named MLHandler; block() occupies that worker so later
 * tasks queue behind it, and done() drains its looper and checks the result completed. Accepted
 * events go through an EventSink into an EventStore, and stored() reads their event names back to
 * show what passed the throttle.
 */
package app.inference;

import static app.core.BackgroundExecutor.runAsync;
import static java.time.Duration.ofMillis;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowSystemClock.advanceBy;

import android.content.*;
import app.core.*;
import app.tasks.AsyncResult;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class EventLoggingTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    static <T extends AsyncResult> T done(T t) {
        // Idling the worker's looper runs every task queued so far, so the result must then be
        // complete.
        shadowOf(BackgroundExecutor.getInstance().handler.getLooper()).idle();
        assertTrue(t.isComplete());
        return t;
    }

    static CountDownLatch block() {
        var g = new CountDownLatch(1);
        // The 60 second timeout only bounds a test that never counts the latch down.
        runAsync(() -> g.await(60, SECONDS));
        return g;
    }

    EventLimiter limiter(String m) {
        // Each limiter gets its own store, prefs and sink on a cct priority-1 context; m is the
        // module name used by the version lookups.
        return new EventLimiter(ctx, new PrefsManager(ctx), new EventSink(new persistence.EventStore(ctx), new transport.SendContext("cct", 1, null)), m);
    }

    static List<String> stored(EventLimiter l) throws Exception {
        var r = new ArrayList<String>();
        var c = ((EventSink) l.eventSink).store.getDatabase().rawQuery("SELECT payload FROM events", null);
        while (c.moveToNext()) r.add(new org.json.JSONObject(new String(c.getBlob(0))).getString("event"));
        c.close();
        return r;
    }

    static void log(EventLimiter l, String n, EventKey k) {
        l.logEvent(new EventData(n, Map.of()), k);
    }

    @Test public void runAsyncOnWorker() {
        assertEquals("MLHandler", done(runAsync(() -> Thread.currentThread().getName())).getResult());
        assertEquals("x", done(runAsync(() -> { throw new Exception("x"); })).exception.getMessage());
    }

    @Test public void logEventThrottlesPerKey() throws Exception {
        var l = limiter("x");
        var a = new EventKey("a", 1);
        var gate = block();
        log(l, "a1", a);
        // A new but equal key is throttled along with a, so keys compare by value.
        log(l, "a2", new EventKey("a", 1));
        log(l, "b1", new EventKey("b"));
        // a1 is logged at the start, a3 30000 ms later is dropped, a4 at 30001 ms is kept. The
        // writes only run after the gate opens, when the clock already reads 30001 ms, so the time
        // must be taken when logEvent is called.
        advanceBy(ofMillis(30000));
        log(l, "a3", a);
        advanceBy(ofMillis(1));
        log(l, "a4", a);
        // Nothing is written while the worker is blocked.
        assertEquals(List.of(), stored(l));
        gate.countDown();
        // An empty task queued last finishes only after every earlier write.
        done(runAsync(() -> null));
        assertEquals(List.of("a1", "b1", "a4"), stored(l));
    }

    @Test public void percentileNearestRank() {
        var v = new ArrayList<Long>();
        for (long i = 1; i <= 10; i++) v.add(i);
        // Nearest rank over ten values 1 to 10: the 90th percentile is the 9th value and
        // percentile 0 gives the first; an empty list has no element to index.
        assertEquals(9, EventLimiter.percentile(v, 90));
        assertEquals(1, EventLimiter.percentile(v, 0));
        assertThrows(IndexOutOfBoundsException.class, () -> EventLimiter.percentile(new ArrayList(), 90));
    }

    @Test public void libraryVersionAndModuleVersions() {
        var gate = block();
        var l = limiter("other");
        // While the worker is blocked the supplier has not run, so the registry's version for the
        // module name is used.
        assertEquals(app.client.VersionRegistry.INSTANCE.versionOf("other"), l.resolveLibraryVersion());
        gate.countDown();
        // Once the supplier completes, its result is used instead.
        assertEquals(done(l.libraryVersionSupplier).getResult(), l.resolveLibraryVersion());
        assertEquals(-1, l.moduleVersion);
        // The barcode module reads -1 until its package is installed, then takes that package's
        // versionCode.
        assertEquals(-1, limiter("optional-module-barcode").moduleVersion);
        var i = new android.content.pm.PackageInfo();
        i.packageName = "com.google.android.gms.vision.barcode";
        i.versionCode = 42;
        shadowOf(ctx.getPackageManager()).installPackage(i);
        assertEquals(42, limiter("optional-module-barcode").moduleVersion);
        assertEquals("42", CommonUtils.getAppVersionCode(pkg(i.packageName)));
        // The version code comes back as text, or an empty string for a package that is not
        // installed.
        assertEquals("", CommonUtils.getAppVersionCode(pkg("none")));
    }

    Context pkg(String p) {
        return new ContextWrapper(ctx) { @Override public String getPackageName() { return p; } };
    }

    @Test public void mlKitContextLifecycle() {
        // instance is static and outlives a test, so it is cleared first.
        MlKitContext.instance = null;
        assertThrows(IllegalStateException.class, MlKitContext::getInstance);
        var a = new MlKitContext();
        a.componentRegistry = new components.ComponentRuntime(ctx);
        MlKitContext.instance = a;
        assertSame(ctx, MlKitContext.getInstance().getApplicationContext());
        // Replacing instance makes the old context a reject further getComponent calls.
        MlKitContext.instance = new MlKitContext();
        assertEquals("MlKitContext has been deleted", assertThrows(IllegalStateException.class, () -> a.getComponent(Context.class)).getMessage());
    }
}
