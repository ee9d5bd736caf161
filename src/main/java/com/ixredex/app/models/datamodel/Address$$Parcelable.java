/*
 * Copies an Address into and out of an Android Parcel so the platform can pass it between
 * components. write gives each Address an identity number the first time it is seen and writes
 * only that number on any later sighting. read mirrors this, using an IdentityCollection to return
 * the same object for a repeated number. Each nullable non-string field is preceded by a marker
 * int, -1 for null and 1 for present, so read knows whether a value follows.
 */
package com.ixredex.app.models.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Address. read and write must handle the fields in the same order:
 * id, nickname, address1, address2, city, state, zip, instructions, vip, lat, lon, dropOffLat,
 * dropOffLon.
 */
public class Address$$Parcelable implements Parcelable, ParcelWrapper<Address> {
    /**
     * The wrapped Address, returned by getParcel and written by writeToParcel.
     */
    private Address address$$0;

    public static final Parcelable.Creator<Address$$Parcelable> CREATOR = new Parcelable.Creator<Address$$Parcelable>() {
        @Override
        public Address$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with an empty identity map, so identities are shared
            // only inside one parcel.
            return new Address$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Address$$Parcelable[] newArray(int size) {
            return new Address$$Parcelable[size];
        }
    };

    public Address$$Parcelable(Address address) {
        this.address$$0 = address;
    }

    public static Address read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A reserved but unfinished identity means this Address is referred to while it is
                // still being read.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        // The reservation is made before any field is read, so a reference to this object during
        // its own read hits the reserved check above.
        int reservation = identityMap.reserve();
        Address address = new Address();
        identityMap.put(reservation, address);
        // The marker comes first, then the value. An id of 42 was written as 1 then 42 and comes
        // back as 42. A marker of -1 yields null and reads nothing more.
        address.id = parcel.readInt() < 0 ? null : parcel.readInt();
        address.nickname = parcel.readString();
        address.address1 = parcel.readString();
        address.address2 = parcel.readString();
        address.city = parcel.readString();
        address.state = parcel.readString();
        address.zip = parcel.readString();
        address.instructions = parcel.readString();
        // vip travels as an int after its marker, 1 for true and 0 for false.
        address.vip = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        address.lat = parcel.readInt() < 0 ? null : parcel.readDouble();
        address.lon = parcel.readInt() < 0 ? null : parcel.readDouble();
        address.dropOffLat = parcel.readInt() < 0 ? null : parcel.readDouble();
        address.dropOffLon = parcel.readInt() < 0 ? null : parcel.readDouble();
        // Registered under the identity read from the parcel, so a later occurrence of that number
        // returns this object.
        identityMap.put(identity, address);
        return address;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(address$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Address address, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this Address has not yet been written in this parcel.
        int identity = identityMap.getKey(address);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns a new identity and returns it. read later uses that identity as the key for
        // this object.
        parcel.writeInt(identityMap.put(address));
        if (address.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(address.id);
        }
        parcel.writeString(address.nickname);
        parcel.writeString(address.address1);
        parcel.writeString(address.address2);
        parcel.writeString(address.city);
        parcel.writeString(address.state);
        parcel.writeString(address.zip);
        parcel.writeString(address.instructions);
        if (address.vip == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(address.vip ? 1 : 0);
        }
        if (address.lat == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(address.lat);
        }
        if (address.lon == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(address.lon);
        }
        if (address.dropOffLat == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(address.dropOffLat);
        }
        if (address.dropOffLon == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(address.dropOffLon);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Address getParcel() {
        return address$$0;
    }
}
