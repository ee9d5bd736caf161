/*
 * Flattens an Item into an Android Parcel and rebuilds it, reading and writing its private fields
 * by name through Parceler's InjectionUtil. The write and read methods share one fixed field
 * order, so the two lists must change together. An IdentityCollection records each instance
 * already handled, which lets a repeated Item be written once and later referenced only by its
 * integer key. Integer fields carry a presence flag ahead of the value, while String fields go
 * straight through writeString and readString.
 */
package com.ixredex.app.models.network.responsemodels.order;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one Item so it can be passed wherever Android expects a Parcelable; getParcel hands the
 * wrapped instance back.
 */
public class Item$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<Item> {
    /**
     * The wrapped instance, set by the constructor, either from the caller or from CREATOR after a
     * read.
     */
    private Item item;

    public Item$$Parcelable(Item item) {
        this.item = item;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a new IdentityCollection, so identities are shared only
        // among instances reached within this one call.
        write(item, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Writes the identity key first. For a new instance, the key from put is followed by all
     * sixteen fields in the order read expects. For example, truckId 7 adds the ints 1 and 7,
     * while a null truckId adds only -1.
     */
    public static void write(Item item, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // An already written instance is stored only as its identity
        int identity = identityMap.getKey(item);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The put call assigns the next key and records the item, so a later write of the same
            // object in this collection takes the short path above.
            parcel.writeInt(identityMap.put(item));
            // Nullable Integers are written as a flag (-1 for null) followed by the value
            if (org.parceler.InjectionUtil.getField(Integer.class, Item.class, item, "truckId") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((org.parceler.InjectionUtil.getField(Integer.class, Item.class, item, "truckId")).intValue());
            }
            // Strings need no flag here, because Parcel's writeString and readString carry null
            // themselves.
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, Item.class, item, "exitKDSAt"));
            if (org.parceler.InjectionUtil.getField(Integer.class, Item.class, item, "ovenCol") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((org.parceler.InjectionUtil.getField(Integer.class, Item.class, item, "ovenCol")).intValue());
            }
            if (org.parceler.InjectionUtil.getField(Integer.class, Item.class, item, "productId") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((org.parceler.InjectionUtil.getField(Integer.class, Item.class, item, "productId")).intValue());
            }
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, Item.class, item, "wastedAt"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, Item.class, item, "createdAt"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, Item.class, item, "estFinishCookTime"));
            if (org.parceler.InjectionUtil.getField(Integer.class, Item.class, item, "pizzaId") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((org.parceler.InjectionUtil.getField(Integer.class, Item.class, item, "pizzaId")).intValue());
            }
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, Item.class, item, "price"));
            if (org.parceler.InjectionUtil.getField(Integer.class, Item.class, item, "inventoryId") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((org.parceler.InjectionUtil.getField(Integer.class, Item.class, item, "inventoryId")).intValue());
            }
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, Item.class, item, "name"));
            if (org.parceler.InjectionUtil.getField(Integer.class, Item.class, item, "ovenRow") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((org.parceler.InjectionUtil.getField(Integer.class, Item.class, item, "ovenRow")).intValue());
            }
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, Item.class, item, "mileZeroId"));
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, Item.class, item, "enterKDSAt"));
            if (org.parceler.InjectionUtil.getField(Integer.class, Item.class, item, "kitchenId") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((org.parceler.InjectionUtil.getField(Integer.class, Item.class, item, "kitchenId")).intValue());
            }
            // The modifications field is the last value written, so read must consume it last as
            // well.
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, Item.class, item, "modifications"));
        }
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public Item getParcel() {
        // Returns the wrapped Item; after createFromParcel, this is the rebuilt instance.
        return item;
    }

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel.
     */
    public static final Parcelable.Creator<Item$$Parcelable> CREATOR = new Parcelable.Creator<Item$$Parcelable>() {
        @Override
        public Item$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection for each top-level read mirrors writeToParcel, so keys
            // written in one call resolve in the matching read.
            return new Item$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public Item$$Parcelable[] newArray(int size) {
            // Required by the Creator contract for typed arrays; every slot starts as null.
            return new Item$$Parcelable[size];
        }
    };

    /**
     * Reads the identity key. A known key returns the instance already rebuilt; otherwise a new
     * Item is filled field by field in write's order and returned.
     */
    public static Item read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key means that instance is still being built, so returning it would hand
            // out a half-filled object; the read aborts instead.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Item)identityMap.get(identity);
        } else {
            // Reserve an identity before reading the fields
            int reservedId = identityMap.reserve();
            Item item = new Item();
            // The instance is stored before its fields are filled, so the map already holds it
            // while the remaining reads run.
            identityMap.put(reservedId, item);
            // Each Integer read consumes the flag first and reads the value only when the flag is
            // not negative. A -1 from write gives null with no second read, while the pair 1, 7
            // gives Integer 7.
            org.parceler.InjectionUtil.setField(Item.class, item, "truckId", (parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt())));
            org.parceler.InjectionUtil.setField(Item.class, item, "exitKDSAt", parcel.readString());
            org.parceler.InjectionUtil.setField(Item.class, item, "ovenCol", (parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt())));
            org.parceler.InjectionUtil.setField(Item.class, item, "productId", (parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt())));
            org.parceler.InjectionUtil.setField(Item.class, item, "wastedAt", parcel.readString());
            org.parceler.InjectionUtil.setField(Item.class, item, "createdAt", parcel.readString());
            org.parceler.InjectionUtil.setField(Item.class, item, "estFinishCookTime", parcel.readString());
            org.parceler.InjectionUtil.setField(Item.class, item, "pizzaId", (parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt())));
            org.parceler.InjectionUtil.setField(Item.class, item, "price", parcel.readString());
            org.parceler.InjectionUtil.setField(Item.class, item, "inventoryId", (parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt())));
            org.parceler.InjectionUtil.setField(Item.class, item, "name", parcel.readString());
            org.parceler.InjectionUtil.setField(Item.class, item, "ovenRow", (parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt())));
            org.parceler.InjectionUtil.setField(Item.class, item, "mileZeroId", parcel.readString());
            org.parceler.InjectionUtil.setField(Item.class, item, "enterKDSAt", parcel.readString());
            org.parceler.InjectionUtil.setField(Item.class, item, "kitchenId", (parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt())));
            org.parceler.InjectionUtil.setField(Item.class, item, "modifications", parcel.readString());
            // The finished Item is also recorded under the key read from the parcel, so later
            // references to that key return this object.
            identityMap.put(identity, item);
            return item;
        }
    }
}
