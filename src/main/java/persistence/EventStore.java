/*
 * SQLite store, at schema version 1, for event payloads. Each event is linked to a transport
 * context row keyed by backend name, priority and extras. insert finds a matching context row or
 * creates one, then adds the event row, all in one transaction so that a failure leaves neither
 * row behind. readCursor applies a reader to a cursor and closes the cursor afterwards.
 */
package persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import functions.ContextReader;
import transport.SendContext;

public final class EventStore extends SQLiteOpenHelper {

    public EventStore(Context context) {
        super(context, "event_store.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Many events can share one context row; events.context_id holds the _id of a
        // transport_contexts row.
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras BLOB)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, payload BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema.
    }

    public SQLiteDatabase getDatabase() {
        // Opens the database, creating the file and running onCreate on first use.
        return getWritableDatabase();
    }

    public static Object readCursor(Cursor cursor, ContextReader reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public long insert(SendContext context, byte[] payload) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            // max() gives a row even without a match; row ids start at 1. An unbound ? is NULL.
            SQLiteStatement find = db.compileStatement("SELECT ifnull(max(_id), 0) FROM transport_contexts WHERE backend_name = ? AND priority = ? AND extras IS ?");
            find.bindString(1, context.backendName);
            find.bindLong(2, context.priority);
            // With null extras the third parameter stays unbound, so only rows whose extras are
            // NULL match; the query uses IS because = never matches NULL.
            if (context.extras != null) {
                find.bindBlob(3, context.extras);
            }
            long contextId = find.simpleQueryForLong();
            find.close();
            ContentValues values = new ContentValues();
            // Zero means no context row matched. The new row's id then becomes the event's
            // context_id. For example, the first insert for a backend creates context 1 and event
            // 1, and a second insert with the same three fields reuses context 1.
            if (contextId == 0) {
                values.put("backend_name", context.backendName);
                values.put("priority", context.priority);
                values.put("extras", context.extras);
                contextId = db.insertOrThrow("transport_contexts", null, values);
                // Cleared so that the context columns are not written into the events row.
                values.clear();
            }
            values.put("context_id", contextId);
            values.put("payload", payload);
            long id = db.insertOrThrow("events", null, values);
            // Without this mark, endTransaction rolls back both inserts, which is also what
            // happens when insertOrThrow throws.
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }
}
