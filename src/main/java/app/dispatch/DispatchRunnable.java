/*
 * Fills an event payload with identifying fields from an EventLimiter, hands it to the limiter's
 * event sink and logs the returned id at debug level. The key, kind and flags arguments are not
 * kept.
 */
package app.dispatch;

import android.util.Log;

import java.util.HashMap;

import app.camera.EventPayload;
import app.inference.EventKey;
import app.inference.EventLimiter;
import app.inference.SharedLogger;

/** Kind 2, the only one used, stamps the event with the limiter's app and module and sends it. */
public final class DispatchRunnable implements Runnable {
    private final EventLimiter limiter;
    private final EventPayload payload;
    private final String libraryVersion;

    public DispatchRunnable(EventLimiter limiter, EventPayload payload, EventKey key, String libraryVersion, int kind, int flags) {
        this.limiter = limiter;
        this.payload = payload;
        this.libraryVersion = libraryVersion;
    }

    @Override
    public void run() {
        // The payload's own map is changed in place, so existing values under these five keys are
        // overwritten.
        HashMap fields = payload.fields;
        fields.put("package", limiter.packageName);
        fields.put("appVersion", limiter.appVersion);
        fields.put("module", limiter.moduleName);
        fields.put("moduleVersion", limiter.moduleVersion);
        fields.put("version", libraryVersion);
        long id = limiter.eventSink.send(payload);
        // EventLimiter.sharedLogger must already have been created by LoggingEnvironment.prepare()
        // before this runs.
        SharedLogger log = EventLimiter.sharedLogger;
        if (log.isLoggable(Log.DEBUG)) {
            Log.d(log.tag, log.format("Stored event " + id));
        }
    }
}
