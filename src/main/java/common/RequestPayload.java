/*
 * A Parcelable that carries a single Bundle, writing it as the only item in the parcel and reading
 * it back in the same order.
 */
package common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class RequestPayload implements Parcelable {
    public static final Creator<RequestPayload> CREATOR = new Creator<RequestPayload>() {
        @Override
        public RequestPayload createFromParcel(Parcel in) {
            // The class's own loader is supplied so that Parcelable values inside the bundle can
            // be recreated.
            return new RequestPayload(in.readBundle(RequestPayload.class.getClassLoader()));
        }

        @Override
        public RequestPayload[] newArray(int size) {
            return new RequestPayload[size];
        }
    };

    public final Bundle data;

    public RequestPayload(Bundle data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are flagged among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(data);
    }
}
