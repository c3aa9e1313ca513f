package com.solronex.sticker.sp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind StickerFile.CREATOR. It rebuilds a sticker entry from a parcel and sizes arrays
 * for typed lists.
 */
final class StickerFileCreator implements Parcelable.Creator<StickerFile> {
    StickerFileCreator() {
    }

    public StickerFile createFromParcel(Parcel parcel) {
        return new StickerFile(parcel);
    }

    public StickerFile[] newArray(int size) {
        return new StickerFile[size];
    }
}
