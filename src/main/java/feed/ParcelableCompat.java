/*
 * Turns ParcelableCompatCreatorCallbacks into a Parcelable creator: newCreator wraps them in a
 * ClassLoaderCreator whose methods each forward to the callbacks. Parcel calls the two-argument
 * read when it has a class loader to pass.
 */
package feed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

@Deprecated
public final class ParcelableCompat {
    @Deprecated
    public static <T> Parcelable.Creator<T> newCreator(ParcelableCompatCreatorCallbacks<T> callbacks) {
        return new ParcelableCompatCreatorHoneycombMR2<>(callbacks);
    }

    /**
     * Adapts a ParcelableCompatCreatorCallbacks to a ClassLoaderCreator, so Parcel can pass its
     * class loader on when it has one.
     */
    static class ParcelableCompatCreatorHoneycombMR2<T> implements Parcelable.ClassLoaderCreator<T> {
        private final ParcelableCompatCreatorCallbacks<T> delegate;

        ParcelableCompatCreatorHoneycombMR2(ParcelableCompatCreatorCallbacks<T> callbacks) {
            this.delegate = callbacks;
        }

        @Override
        public T createFromParcel(Parcel parcel) {
            // With no loader to forward, the callbacks receive null here, so they must handle a
            // null class loader.
            return this.delegate.createFromParcel(parcel, null);
        }

        @Override
        public T createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return this.delegate.createFromParcel(parcel, classLoader);
        }

        @Override
        public T[] newArray(int i) {
            // Array creation is left wholly to the callbacks.
            return this.delegate.newArray(i);
        }
    }
}
