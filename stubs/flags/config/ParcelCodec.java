package flags.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services' parcel codec: a nullable Parcelable as a presence int, then its
 * contents.
 */
public final class ParcelCodec {
    private ParcelCodec() {
    }

    /** Writes 0 for null, else 1 and the value. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** Reads what writeParcelable wrote: null after a 0, else a value from creator. */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
