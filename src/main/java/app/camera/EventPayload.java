/*
 * Copies the given map, so later changes to it do not reach the payload, then serialises the copy
 * as a JSON object in UTF-8 bytes on demand.
 */
package app.camera;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class EventPayload {
    public final HashMap fields;

    public EventPayload(Map fields) {
        this.fields = new HashMap(fields);
    }

    /** The fields as UTF-8 JSON. */
    public byte[] toBytes() {
        return new JSONObject(fields).toString().getBytes(StandardCharsets.UTF_8);
    }
}
