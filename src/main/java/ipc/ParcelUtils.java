/*
 * Writes a possibly null Parcelable as an int flag, 0 or 1, followed by the body only when
 * present, so a reader must read the flag first.
 */
package ipc;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    // A presence flag, then the value itself.
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
