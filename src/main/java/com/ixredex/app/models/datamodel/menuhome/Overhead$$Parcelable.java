/*
 * Wraps an Overhead so Android can pass it in a Parcel, and rebuilds it on the other side. The
 * write method puts an identity number and then the url into the parcel, and read takes them out
 * in the same order. An IdentityCollection shared across one write or read pass lets an object
 * that appears twice be sent once and restored as the same instance.
 */
package com.ixredex.app.models.datamodel.menuhome;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Overhead. read and write must handle the fields in the same order: url.
 */
public class Overhead$$Parcelable implements Parcelable, ParcelWrapper<Overhead> {
    /**
     * The wrapped object, written by writeToParcel and returned by getParcel.
     */
    private Overhead overhead$$0;

    /**
     * Android finds this static CREATOR field by name to rebuild the wrapper, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<Overhead$$Parcelable> CREATOR = new Parcelable.Creator<Overhead$$Parcelable>() {
        @Override
        public Overhead$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection is used for each parcel, so identity numbers only have
            // meaning within that one parcel.
            return new Overhead$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Overhead$$Parcelable[] newArray(int size) {
            return new Overhead$$Parcelable[size];
        }
    };

    public Overhead$$Parcelable(Overhead overhead) {
        this.overhead$$0 = overhead;
    }

    /**
     * Returns the object for the next identity in the parcel, reading the url only the first time
     * that identity is seen.
     */
    public static Overhead read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An identity already in the map is a back-reference, so the earlier instance is returned
        // and nothing more is read for it.
        if (identityMap.containsKey(identity)) {
            // A reserved but unfilled slot means the object refers back to itself before it has
            // been built, so reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        // The slot is reserved before the fields are read so that a self-reference during the read
        // can be detected.
        int reservation = identityMap.reserve();
        Overhead overhead = new Overhead();
        identityMap.put(reservation, overhead);
        // This must read exactly what write put after the identity. A field added to one method
        // without the other shifts every later value in the parcel.
        overhead.url = parcel.readString();
        identityMap.put(identity, overhead);
        return overhead;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(overhead$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * The first time an object is written, it gets a new identity followed by its url. Later
     * writes in the same pass send only that identity, which read turns back into the same
     * instance.
     */
    public static void write(Overhead overhead, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(overhead);
        // Here -1 means the object has not been written yet in this pass.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(overhead));
        parcel.writeString(overhead.url);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are carried.
        return 0;
    }

    @Override
    public Overhead getParcel() {
        return overhead$$0;
    }
}
