package feed;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public final class ParcelCreators {
    @Deprecated
    public static <T> Parcelable.Creator<T> wrap(ParcelReader<T> parcelReader) {
        return new WrappedCreator<>(parcelReader);
    }

    /**
     * Adapts a ParcelReader to a ClassLoaderCreator, so Parcel can pass its class loader on when
     * it has one.
     */
    static class WrappedCreator<T> implements Parcelable.ClassLoaderCreator<T> {
        private final ParcelReader<T> delegate;

        WrappedCreator(ParcelReader<T> parcelReader) {
            this.delegate = parcelReader;
        }

        @Override
        public T createFromParcel(Parcel parcel) {
            // The call without a loader passes null to the reader as its class loader.
            return this.delegate.createFromParcel(parcel, null);
        }

        @Override
        public T createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return this.delegate.createFromParcel(parcel, classLoader);
        }

        @Override
        public T[] newArray(int i) {
            return this.delegate.newArray(i);
        }
    }
}
