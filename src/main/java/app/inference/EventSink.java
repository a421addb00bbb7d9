/*
 * Stores payloads in an EventStore: each send serialises the payload to UTF-8 JSON and inserts it
 * with the fixed SendContext, returning the store's id.
 */
package app.inference;

import app.camera.EventPayload;
import persistence.EventStore;
import transport.SendContext;

public final class EventSink extends BaseEventSink {
    public final EventStore store;
    public final SendContext context;

    public EventSink(EventStore store, SendContext context) {
        this.store = store;
        this.context = context;
    }

    @Override
    public long send(EventPayload payload) {
        return store.insert(context, payload.toBytes());
    }
}
