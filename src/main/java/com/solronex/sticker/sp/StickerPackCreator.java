/*
 * Lets Android rebuild StickerPack objects from a Parcel through the parcel constructor, and
 * allocate arrays of the requested size.
 */
package com.solronex.sticker.sp;

import android.os.Parcel;
import android.os.Parcelable;

final class StickerPackCreator implements Parcelable.Creator<StickerPack> {
    StickerPackCreator() {
    }

    public StickerPack createFromParcel(Parcel parcel) {
        return new StickerPack(parcel);
    }

    public StickerPack[] newArray(int size) {
        return new StickerPack[size];
    }
}
