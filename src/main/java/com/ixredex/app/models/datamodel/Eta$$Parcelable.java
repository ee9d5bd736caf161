/*
 * Copies an Eta into an Android Parcel and back. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and hand it to the static write and read. Other wrappers can call those
 * static methods with their own map, so an Eta met twice in one object graph is sent once. Every
 * nullable Integer is sent as a marker int: -1 for null, or 1 followed by the value.
 */
package com.ixredex.app.models.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Eta. read and write must handle the fields in the same order: low, high.
 */
public class Eta$$Parcelable implements Parcelable, ParcelWrapper<Eta> {
    private Eta eta$$0;

    public static final Parcelable.Creator<Eta$$Parcelable> CREATOR = new Parcelable.Creator<Eta$$Parcelable>() {
        @Override
        public Eta$$Parcelable createFromParcel(Parcel parcel) {
            return new Eta$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Eta$$Parcelable[] newArray(int size) {
            return new Eta$$Parcelable[size];
        }
    };

    public Eta$$Parcelable(Eta eta) {
        this.eta$$0 = eta;
    }

    /**
     * Reads an identity first. If that identity was already restored from this parcel, the same
     * instance is returned. If it is still only reserved, the graph loops back into an object
     * under construction, so it throws.
     */
    public static Eta read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        Eta eta = new Eta();
        identityMap.put(reservation, eta);
        // The first readInt is the marker, and the second runs only when the marker is not
        // negative, so low = 15 arrives as 1, 15 and null arrives as a lone -1.
        eta.low = parcel.readInt() < 0 ? null : parcel.readInt();
        eta.high = parcel.readInt() < 0 ? null : parcel.readInt();
        identityMap.put(identity, eta);
        return eta;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(eta$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Eta eta, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(eta);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(eta));
        if (eta.low == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(eta.low);
        }
        if (eta.high == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(eta.high);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Eta getParcel() {
        return eta$$0;
    }
}
