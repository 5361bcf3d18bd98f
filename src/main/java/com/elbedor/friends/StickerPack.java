/*
 * Carries one pack's fields and its stickers between screens as a Parcelable. The parcel holds
 * four strings, then a sticker count, then each sticker's file name and emoji list. The private
 * constructor reads them back in exactly that order, so both sides must change together. isFree is
 * not written, so a pack read from a parcel is free again.
 */
package com.elbedor.friends;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** A sticker pack of assets/contents.json. A pack is free until setFree(false). */
public class StickerPack implements Parcelable {
    final String identifier;
    final String name;
    final String publisher;
    String trayImageFile;
    boolean isFree = true;
    /**
     * Not final, so setDetails can swap in a list read again later. The list passed in is kept as
     * it is, not copied.
     */
    private List<Sticker> stickers;

    StickerPack(String identifier, String name, String publisher, String trayImageFile,
                List<Sticker> stickers) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.stickers = stickers;
    }

    void setFree(boolean isFree) {
        this.isFree = isFree;
    }

    void setTrayImage(String trayImageFile) {
        this.trayImageFile = trayImageFile;
    }

    /** Takes the stickers of details, the same pack read again. */
    void setDetails(StickerPack details) {
        // Only the list reference is taken; name, publisher, tray image and isFree keep their
        // current values.
        stickers = details.stickers;
    }

    List<Sticker> getStickers() {
        return stickers;
    }

    private StickerPack(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), new ArrayList<>());
        // Starts from an empty list and appends count stickers, so a count of zero leaves the pack
        // with no stickers.
        for (int count = in.readInt(); count > 0; count--) {
            stickers.add(new Sticker(in.readString(), in.createStringArrayList()));
        }
    }

    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            return new StickerPack(in);
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeString(publisher);
        dest.writeString(trayImageFile);
        dest.writeInt(stickers.size());
        for (Sticker sticker : stickers) {
            dest.writeString(sticker.imageFileName);
            dest.writeStringList(sticker.emojis);
        }
    }
}
