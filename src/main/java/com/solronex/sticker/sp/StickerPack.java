/*
 * Describes one sticker pack: its identity, publisher details, tray icon name and StickerFile
 * list. It also flattens the pack to and from a Parcel. The parcel constructor must read the
 * fields in exactly the order writeToParcel writes them, from identifier through visible, so a new
 * field has to go at the same place in both. totalSize is derived by setStickers from the sizes of
 * the files it is given.
 */
package com.solronex.sticker.sp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StickerPack implements Parcelable {
    public static final Parcelable.Creator<StickerPack> CREATOR = new StickerPackCreator();
    public String identifier;
    public String name;
    String playStoreLink;
    String publisher;
    final String publisherEmail;
    final String privacyPolicyWebsite;
    final String licenseAgreementWebsite;
    private boolean visible;
    String iosAppDownloadLink;
    /**
     * Null until setStickers runs, because the field constructor does not set it.
     */
    private List<StickerFile> stickers;
    private long totalSize;
    String trayIcon;
    final String publisherWebsite;

    protected StickerPack(Parcel parcel) {
        this.identifier = parcel.readString();
        this.name = parcel.readString();
        this.publisher = parcel.readString();
        this.trayIcon = parcel.readString();
        this.publisherEmail = parcel.readString();
        this.publisherWebsite = parcel.readString();
        this.privacyPolicyWebsite = parcel.readString();
        this.licenseAgreementWebsite = parcel.readString();
        this.iosAppDownloadLink = parcel.readString();
        // Pairs with writeTypedList, using StickerFile.CREATOR to rebuild each entry.
        this.stickers = parcel.createTypedArrayList(StickerFile.CREATOR);
        this.totalSize = parcel.readLong();
        this.playStoreLink = parcel.readString();
        this.visible = parcel.readByte() != 0;
    }

    StickerPack(String identifier, String name, String publisher, String trayIcon, String publisherEmail, String publisherWebsite, String privacyPolicyWebsite, String licenseAgreementWebsite) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayIcon = trayIcon;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
    }

    public List<StickerFile> getStickers() {
        return this.stickers;
    }

    /**
     * Keeps the given list itself and recomputes the total from it; three files of size 0 give 0.
     * The list must not be null, as the loop walks it.
     */
    void setStickers(List<StickerFile> list) {
        this.stickers = list;
        this.totalSize = 0;
        for (StickerFile stickerFile : list) {
            this.totalSize += stickerFile.size;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.identifier);
        parcel.writeString(this.name);
        parcel.writeString(this.publisher);
        parcel.writeString(this.trayIcon);
        parcel.writeString(this.publisherEmail);
        parcel.writeString(this.publisherWebsite);
        parcel.writeString(this.privacyPolicyWebsite);
        parcel.writeString(this.licenseAgreementWebsite);
        parcel.writeString(this.iosAppDownloadLink);
        parcel.writeTypedList(this.stickers);
        parcel.writeLong(this.totalSize);
        parcel.writeString(this.playStoreLink);
        // Written as 1 or 0 and read back as true when nonzero.
        parcel.writeByte(this.visible ? (byte) 1 : 0);
    }
}
