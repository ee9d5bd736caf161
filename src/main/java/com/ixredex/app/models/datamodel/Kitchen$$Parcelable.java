/*
 * Writes a Kitchen into an Android Parcel and rebuilds it: first an identity key, then the fields
 * in a fixed order that read repeats. Kitchen's fields are package-private, so this class accesses
 * them directly rather than through reflection. The nested ServiceTimes goes through
 * ServiceTimes$$Parcelable with the same identity table. A ServiceTimes reached twice in one write
 * is therefore stored once and restored as a single instance.
 */
package com.ixredex.app.models.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Kitchen$$Parcelable implements Parcelable, ParcelWrapper<Kitchen> {
    private Kitchen kitchen;

    public Kitchen$$Parcelable(Kitchen kitchen) {
        this.kitchen = kitchen;
    }

    public static final Parcelable.Creator<Kitchen$$Parcelable> CREATOR = new Parcelable.Creator<Kitchen$$Parcelable>() {
        public Kitchen$$Parcelable createFromParcel(Parcel parcel) {
            return new Kitchen$$Parcelable(Kitchen$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Kitchen$$Parcelable[] newArray(int size) {
            return new Kitchen$$Parcelable[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(kitchen, parcel, flags, new IdentityCollection());
    }

    public static void write(Kitchen kitchen, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(kitchen);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(kitchen));
            // eta, distance and id may be null. -1 marks null, and otherwise 1 is followed by the
            // value, so an eta of 15 writes 1 and then 15.
            if (kitchen.eta == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(kitchen.eta.intValue());
            }
            if (kitchen.distance == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(kitchen.distance.intValue());
            }
            ServiceTimes$$Parcelable.write(kitchen.serviceTimes, parcel, flags, identityMap);
            // TAG is an ordinary instance field, so it travels with the rest, and read overwrites
            // the value set by Kitchen's initializer.
            parcel.writeString(kitchen.TAG);
            if (kitchen.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(kitchen.id.intValue());
            }
        }
    }

    public Kitchen getParcel() {
        return this.kitchen;
    }

    public static Kitchen read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Kitchen) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        Kitchen kitchen = new Kitchen();
        identityMap.put(reservation, kitchen);
        // Reads follow write's order exactly: eta, distance, serviceTimes, TAG, id.
        kitchen.eta = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        kitchen.distance = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        kitchen.serviceTimes = ServiceTimes$$Parcelable.read(parcel, identityMap);
        kitchen.TAG = parcel.readString();
        kitchen.id = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        identityMap.put(identity, kitchen);
        return kitchen;
    }
}
