/*
 * Turns every remaining cursor row into a SendContext built from its name, priority and extras
 * columns, and returns them as a list in row order.
 */
package functions;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import transport.SendContext;

// Rows are (_id, backend_name, priority, extras).
public final class ContextReader {

    public static final ContextReader INSTANCE = new ContextReader();

    public Object apply(Cursor cursor) {
        List list = new ArrayList();
        while (cursor.moveToNext()) {
            // Column 0, _id, is skipped; the cursor is left open and positioned past its last row.
            list.add(new SendContext(cursor.getString(1), cursor.getInt(2), cursor.getBlob(3)));
        }
        return list;
    }
}
