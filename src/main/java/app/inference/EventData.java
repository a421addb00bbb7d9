/*
 * Names an event together with its field map and turns both into an EventPayload.
 */
package app.inference;

import java.util.Map;

import app.camera.EventPayload;

public final class EventData {
    public final String name;
    public final Map fields;

    public EventData(String name, Map fields) {
        this.name = name;
        this.fields = fields;
    }

    /** The fields and, under "event", the name. */
    public EventPayload toPayload() {
        EventPayload payload = new EventPayload(fields);
        // This writes to the payload's copy, so the source map is untouched; a field already
        // called "event" is replaced by the name.
        payload.fields.put("event", name);
        return payload;
    }
}
