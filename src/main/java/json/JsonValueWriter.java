/*
 * Streams values as JSON through Android's JsonWriter. For each value it picks a built-in JSON
 * form, a registered value encoder, or an object encoder that fills a JSON object. Encoders call
 * back into add(name, value) and add(value) on this same writer, so nested objects recurse into
 * one output stream. Callers must call finish to flush the buffered text into the underlying
 * Writer.
 */
package json;

import android.util.JsonWriter;

import app.encoding.EncodingContext;
import app.encoding.MessageEncoder;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class JsonValueWriter implements EncodingContext {
    public final JsonWriter output;
    private final Map objectEncoders;
    private final Map valueEncoders;
    private final MessageEncoder fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonValueWriter(Writer writer, Map objectEncoders, Map valueEncoders, MessageEncoder fallbackEncoder, boolean ignoreNullValues) {
        output = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public JsonValueWriter add(String name, Object value) throws IOException {
        // A null is skipped, name and all, only when ignoreNullValues is set. Otherwise the name
        // is written and add(null) emits JSON null; for example, a null name with the flag off
        // gives "name":null.
        if (value != null || !ignoreNullValues) {
            output.name(name);
            add(value);
        }
        return this;
    }

    @Override
    public JsonValueWriter add(Object value) throws IOException {
        if (value == null) {
            output.nullValue();
        } else if (value instanceof Number) {
            output.value((Number) value);
        } else if (value instanceof Boolean) {
            output.value((Boolean) value);
        } else if (value instanceof String) {
            output.value((String) value);
        } else if (valueEncoders.containsKey(value.getClass())) {
            ((MessageEncoder) valueEncoders.get(value.getClass())).encode(value, this);
        } else {
            // Both maps are looked up by the exact runtime class, so a subclass of a registered
            // type goes to fallbackEncoder. The chosen encoder writes only the fields; the braces
            // come from here.
            MessageEncoder encoder = (MessageEncoder) objectEncoders.get(value.getClass());
            output.beginObject();
            (encoder != null ? encoder : fallbackEncoder).encode(value, this);
            output.endObject();
        }
        return this;
    }

    public void finish() throws IOException {
        output.flush();
    }
}
