/*
 * Moves a Coupon through an Android Parcel using the same identity scheme as Address$$Parcelable.
 * The first sighting writes a new identity and then the fields, while a repeat writes only the
 * identity. The id and value integers each carry a marker, -1 for null or 1 before the value,
 * while code is written as a plain string.
 */
package com.ixredex.app.models.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Coupon. read and write must handle the fields in the same order: id, code, value.
 */
public class Coupon$$Parcelable implements Parcelable, ParcelWrapper<Coupon> {
    private Coupon coupon$$0;

    public static final Parcelable.Creator<Coupon$$Parcelable> CREATOR = new Parcelable.Creator<Coupon$$Parcelable>() {
        @Override
        public Coupon$$Parcelable createFromParcel(Parcel parcel) {
            return new Coupon$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Coupon$$Parcelable[] newArray(int size) {
            return new Coupon$$Parcelable[size];
        }
    };

    public Coupon$$Parcelable(Coupon coupon) {
        this.coupon$$0 = coupon;
    }

    public static Coupon read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        // Reserved before the fields are read, so a self-reference is detected rather than looped
        // on.
        int reservation = identityMap.reserve();
        Coupon coupon = new Coupon();
        identityMap.put(reservation, coupon);
        coupon.id = parcel.readInt() < 0 ? null : parcel.readInt();
        coupon.code = parcel.readString();
        // Example: a value of 10 arrives as 1 then 10. A lone -1 gives null and consumes no second
        // int.
        coupon.value = parcel.readInt() < 0 ? null : parcel.readInt();
        identityMap.put(identity, coupon);
        return coupon;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per write keeps identities local to this parcel, matching the
        // fresh one made in createFromParcel.
        write(coupon$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Coupon coupon, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for a coupon not yet written in this parcel. Any other number means it
        // has been written, and only that number is emitted.
        int identity = identityMap.getKey(coupon);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(coupon));
        if (coupon.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(coupon.id);
        }
        parcel.writeString(coupon.code);
        if (coupon.value == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(coupon.value);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Coupon getParcel() {
        return coupon$$0;
    }
}
