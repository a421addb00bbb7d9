/*
 * An abstract sink whose subclasses store an event payload and return its id.
 */
package app.inference;

import app.camera.EventPayload;

public abstract class BaseEventSink {

    /** Keeps the event and returns its id. */
    public abstract long send(EventPayload payload);
}
