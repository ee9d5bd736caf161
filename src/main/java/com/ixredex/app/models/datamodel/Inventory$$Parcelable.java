/*
 * Copies an Inventory into an Android Parcel and back by writing an identity int, then the fields
 * in a fixed order. The two strings go through writeString and readString, which carry null
 * themselves. The id list is sent as its size, or -1 for a null list, followed by one marker and
 * value per element. read and write must stay in step, since the parcel holds no field names and
 * one extra or missing int shifts every later field.
 */
package com.ixredex.app.models.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Inventory. read and write must handle the fields in the same order: productName, assetImgUrl, inventoryIds.
 */
public class Inventory$$Parcelable implements Parcelable, ParcelWrapper<Inventory> {
    private Inventory inventory$$0;

    public static final Parcelable.Creator<Inventory$$Parcelable> CREATOR = new Parcelable.Creator<Inventory$$Parcelable>() {
        @Override
        public Inventory$$Parcelable createFromParcel(Parcel parcel) {
            return new Inventory$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Inventory$$Parcelable[] newArray(int size) {
            return new Inventory$$Parcelable[size];
        }
    };

    public Inventory$$Parcelable(Inventory inventory) {
        this.inventory$$0 = inventory;
    }

    public static Inventory read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity means this Inventory was already read earlier in the same parcel, so
        // the stored instance is reused instead of building a copy.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        Inventory inventory = new Inventory();
        identityMap.put(reservation, inventory);
        inventory.productName = parcel.readString();
        inventory.assetImgUrl = parcel.readString();
        // A negative size restores a null list; otherwise the list is presized to the count.
        int inventoryIdsSize = parcel.readInt();
        if (inventoryIdsSize < 0) {
            inventory.inventoryIds = null;
        } else {
            List<Integer> inventoryIds = new ArrayList<Integer>(inventoryIdsSize);
            for (int i = 0; i < inventoryIdsSize; i++) {
                // Each element carries its own marker, so [7, null] travels after its size 2 as 1,
                // 7, -1 and reads back with the null in place.
                inventoryIds.add(parcel.readInt() < 0 ? null : parcel.readInt());
            }
            inventory.inventoryIds = inventoryIds;
        }
        identityMap.put(identity, inventory);
        return inventory;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(inventory$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Inventory inventory, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(inventory);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // identityMap.put registers the instance and returns the key written here, so a later
        // write of the same Inventory with this map emits only that key.
        parcel.writeInt(identityMap.put(inventory));
        parcel.writeString(inventory.productName);
        parcel.writeString(inventory.assetImgUrl);
        if (inventory.inventoryIds == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(inventory.inventoryIds.size());
            for (Integer element : inventory.inventoryIds) {
                if (element == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeInt(element);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Inventory getParcel() {
        return inventory$$0;
    }
}
