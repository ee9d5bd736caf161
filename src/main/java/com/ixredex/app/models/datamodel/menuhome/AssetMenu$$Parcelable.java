/*
 * Copies an AssetMenu, which holds only an image url, into an Android Parcel and back. The parcel
 * holds an identity int followed by the url string; writeString and readString carry a null url
 * themselves, so no marker is needed. Other wrappers also call the static read and write with
 * their own IdentityCollection, so an image shared by several objects is sent once.
 */
package com.ixredex.app.models.datamodel.menuhome;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for AssetMenu. read and write must handle the fields in the same order: url.
 */
public class AssetMenu$$Parcelable implements Parcelable, ParcelWrapper<AssetMenu> {
    private AssetMenu assetMenu$$0;

    public static final Parcelable.Creator<AssetMenu$$Parcelable> CREATOR = new Parcelable.Creator<AssetMenu$$Parcelable>() {
        @Override
        public AssetMenu$$Parcelable createFromParcel(Parcel parcel) {
            return new AssetMenu$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AssetMenu$$Parcelable[] newArray(int size) {
            return new AssetMenu$$Parcelable[size];
        }
    };

    public AssetMenu$$Parcelable(AssetMenu assetMenu) {
        this.assetMenu$$0 = assetMenu;
    }

    /**
     * Returns the instance already restored for a repeated identity and throws for one that is
     * reserved but unfinished. Otherwise it builds a new AssetMenu and records it under that
     * identity.
     */
    public static AssetMenu read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        AssetMenu assetMenu = new AssetMenu();
        identityMap.put(reservation, assetMenu);
        assetMenu.url = parcel.readString();
        identityMap.put(identity, assetMenu);
        return assetMenu;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(assetMenu$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(AssetMenu assetMenu, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(assetMenu);
        // An instance met earlier with this map is written as its key only.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(assetMenu));
        parcel.writeString(assetMenu.url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AssetMenu getParcel() {
        return assetMenu$$0;
    }
}
