/*
 * Tests that RescheduleJob, run through CompatHelper.execute, asks its callback once for every
 * transport context with stored events. Events are written through EventSink into an EventStore on
 * the Robolectric application, and each callback call is recorded as a
 * backend/priority/extras/attempt/force string.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.RuntimeEnvironment.getApplication;

import app.camera.EventPayload;
import app.inference.EventSink;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import persistence.EventStore;
import scheduling.RescheduleJob;
import transport.SendContext;

@RunWith(RobolectricTestRunner.class)
public class RescheduleTest {
    private final EventStore store = new EventStore(getApplication());
    private final List<String> calls = new ArrayList<>();

    @After
    public void close() {
        store.close();
    }

    private List<String> reschedule() {
        // Null extras print as '-', keeping a context without extras distinct from one with them.
        new CompatHelper(new RescheduleJob(store, (c, attempt, force) -> calls.add(c.backendName + "/" + c.priority + "/"
                + (c.extras == null ? "-" : new String(c.extras)) + "/" + attempt + "/" + force))).execute();
        // Sorting removes any reliance on the job's order; '-' sorts before 'x', which fixes the
        // expected order.
        Collections.sort(calls);
        return calls;
    }

    private void send(String backend, int priority, String extras, int events) {
        EventSink sink = new EventSink(store, new SendContext(backend, priority, extras == null ? null : extras.getBytes()));
        for (int i = 0; i < events; i++) sink.send(new EventPayload(Map.of("n", i)));
    }

    @Test
    public void schedulesEachContextWithEventsOnce() {
        send("cct", 2, "x", 3);
        // Same backend and priority as above but no extras, so it is a separate context.
        send("cct", 2, null, 2);
        send("log", 0, "y", 1);
        // A context row inserted directly, with no events, must not be scheduled.
        store.getDatabase().execSQL("INSERT INTO transport_contexts (backend_name, priority) VALUES (?, ?)", new Object[] {"idle", 1});
        assertEquals(List.of("cct/2/-/1/false", "cct/2/x/1/false", "log/0/y/1/false"), reschedule());
    }

    @Test
    public void emptyStoreSchedulesNothing() {
        assertEquals(List.of(), reschedule());
    }
}
