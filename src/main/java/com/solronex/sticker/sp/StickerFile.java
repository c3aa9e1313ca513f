/*
 * Holds one sticker's file name, emoji list and size and carries them across a Parcel. The parcel
 * constructor reads fileName, emojis and size in the order writeToParcel writes them, and the two
 * must stay in step.
 */
package com.solronex.sticker.sp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StickerFile implements Parcelable {
    public static final Parcelable.Creator<StickerFile> CREATOR = new StickerFileCreator();
    List<String> emojis;
    public String fileName;
    /**
     * The package constructor leaves size at 0.
     */
    long size = 0;

    protected StickerFile(Parcel parcel) {
        this.fileName = parcel.readString();
        this.emojis = parcel.createStringArrayList();
        this.size = parcel.readLong();
    }

    StickerFile(String fileName, List<String> emojis) {
        this.fileName = fileName;
        this.emojis = emojis;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.fileName);
        parcel.writeStringList(this.emojis);
        parcel.writeLong(this.size);
    }
}
