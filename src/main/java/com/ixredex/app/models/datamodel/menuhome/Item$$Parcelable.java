/*
 * Copies an Item into an Android Parcel and back, writing an identity int and then its thirteen
 * fields in one fixed order that read must follow exactly. Nullable Integers go as a marker and
 * value, and strings go directly. The primitive categoryId has no marker, and addon goes as 1 or
 * 0. Classifications and assets go through their own wrappers with the shared IdentityCollection,
 * while availability and each topping go through Parcel's own writeParcelable. Any change to
 * Item's fields has to be made in both methods at the same place in the order.
 */
package com.ixredex.app.models.datamodel.menuhome;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Item. read and write must handle the fields in the same order:
 * id, name, price, menuDescription, longDescriptor, categoryId, categoryName, addon,
 * classifications, assets, availability, toppings, count.
 */
public class Item$$Parcelable implements Parcelable, ParcelWrapper<Item> {
    private Item item$$0;

    public static final Parcelable.Creator<Item$$Parcelable> CREATOR = new Parcelable.Creator<Item$$Parcelable>() {
        @Override
        public Item$$Parcelable createFromParcel(Parcel parcel) {
            return new Item$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Item$$Parcelable[] newArray(int size) {
            return new Item$$Parcelable[size];
        }
    };

    public Item$$Parcelable(Item item) {
        this.item$$0 = item;
    }

    public static Item read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        Item item = new Item();
        identityMap.put(reservation, item);
        item.id = parcel.readInt() < 0 ? null : parcel.readInt();
        item.name = parcel.readString();
        item.price = parcel.readString();
        item.menuDescription = parcel.readString();
        item.longDescriptor = parcel.readString();
        // categoryId is a primitive int and is never null, so it is read without a marker.
        item.categoryId = parcel.readInt();
        item.categoryName = parcel.readString();
        // addon comes back true only for 1, matching the 1 or 0 written.
        item.addon = parcel.readInt() == 1;
        // Both nested reads take the same identityMap, so a Classifications or Assets instance
        // shared with another object in this parcel comes back shared.
        item.classifications = Classifications$$Parcelable.read(parcel, identityMap);
        item.assets = Assets$$Parcelable.read(parcel, identityMap);
        // availability and the toppings are read with this class's loader, which has to reach the
        // ItemLimit and MenuEntry classes named in the parcel.
        item.availability = parcel.readParcelable(Item$$Parcelable.class.getClassLoader());
        // A size of -1 restores a null toppings list; two toppings arrive as size 2 followed by
        // two parcelables.
        int toppingsSize = parcel.readInt();
        if (toppingsSize < 0) {
            item.toppings = null;
        } else {
            List<MenuEntry> toppings = new ArrayList<MenuEntry>(toppingsSize);
            for (int i = 0; i < toppingsSize; i++) {
                toppings.add((MenuEntry) parcel.readParcelable(Item$$Parcelable.class.getClassLoader()));
            }
            item.toppings = toppings;
        }
        // count is read last, as it is written last; a count of 3 arrives as 1, 3 and a null count
        // as -1.
        item.count = parcel.readInt() < 0 ? null : parcel.readInt();
        identityMap.put(identity, item);
        return item;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(item$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Item item, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(item);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(item));
        if (item.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(item.id);
        }
        parcel.writeString(item.name);
        parcel.writeString(item.price);
        parcel.writeString(item.menuDescription);
        parcel.writeString(item.longDescriptor);
        parcel.writeInt(item.categoryId);
        parcel.writeString(item.categoryName);
        parcel.writeInt(item.addon ? 1 : 0);
        Classifications$$Parcelable.write(item.classifications, parcel, flags, identityMap);
        Assets$$Parcelable.write(item.assets, parcel, flags, identityMap);
        parcel.writeParcelable(item.availability, flags);
        if (item.toppings == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.toppings.size());
            for (MenuEntry element : item.toppings) {
                parcel.writeParcelable(element, flags);
            }
        }
        if (item.count == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(item.count);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Item getParcel() {
        return item$$0;
    }
}
