package feed;

import android.os.Parcel;

/** Reads T from a Parcel with an optional class loader (ParcelCreators wraps it). */
public interface ParcelReader<T> {
    T createFromParcel(Parcel parcel, ClassLoader classLoader);

    T[] newArray(int size);
}
