/*
 * Keeps an app-private SharedPreferences file and hands out a random UUID string that is created
 * on the first call and reused afterwards; the method is synchronized so two first callers cannot
 * each store a different id.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class PrefsManager {
    public final SharedPreferences prefs;

    public PrefsManager(Context context) {
        prefs = context.getSharedPreferences("event_logging", Context.MODE_PRIVATE);
    }

    /** Made at random on the first read and kept. */
    public synchronized String getFallbackId() {
        String id = prefs.getString("fallback_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply() updates the in-memory preferences at once and writes to disk later, so the
            // next read already sees this id.
            prefs.edit().putString("fallback_id", id).apply();
        }
        return id;
    }
}
