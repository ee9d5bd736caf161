/*
 * Moves a Vehicle through an Android Parcel using the Parceler identity scheme. write emits an
 * identity key and, the first time a vehicle is seen, each of its four nullable fields as a
 * presence flag followed by the value; read consumes that sequence in the same order. Both sides
 * track instances in an IdentityCollection, so a repeated reference is written once and read back
 * as the same object.
 */
package com.ixredex.app.models.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * {@link android.os.Parcelable} wrapper for {@link Vehicle}.
 */
public class Vehicle$$Parcelable implements Parcelable, ParcelWrapper<Vehicle> {

    private Vehicle vehicle;

    public static final Parcelable.Creator<Vehicle$$Parcelable> CREATOR = new Parcelable.Creator<Vehicle$$Parcelable>() {
        public Vehicle$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per parcel, matching the fresh one writeToParcel starts
            // with.
            return new Vehicle$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        public Vehicle$$Parcelable[] newArray(int i) {
            return new Vehicle$$Parcelable[i];
        }
    };

    public Vehicle$$Parcelable(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    @Override
    public int describeContents() {
        // Nothing like a file descriptor is written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.vehicle, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(Vehicle vehicle, Parcel parcel, int i, org.parceler.IdentityCollection identityMap) {
        int identityKey = identityMap.getKey(vehicle);
        if(identityKey != -1) {
            parcel.writeInt(identityKey);
        } else {
            // First sighting: register the vehicle and write its new key, so later references
            // write only that key.
            parcel.writeInt(identityMap.put(vehicle));
            if(vehicle.vehicleTypeId == null) {
                // Each field writes -1 for null or 1 then its value; vehicleTypeId 3, lon null,
                // vehicleId 7, lat 1.5 writes 1,3,-1,1,7,1,1.5.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(vehicle.vehicleTypeId.intValue());
            }

            if(vehicle.lon == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(vehicle.lon.doubleValue());
            }

            if(vehicle.vehicleId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(vehicle.vehicleId.intValue());
            }

            if(vehicle.lat == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(vehicle.lat.doubleValue());
            }

        }
    }

    @Override
    public Vehicle getParcel() {
        return this.vehicle;
    }


    public static Vehicle read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identityKey = parcel.readInt();
        if(identityMap.containsKey(identityKey)) {
            if(identityMap.isReserved(identityKey)) {
                // A reserved key means this vehicle is still being built, so a reference back to
                // it cannot be resolved.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Vehicle)identityMap.get(identityKey);
            }
        } else {
            int parceledIdentityKey = identityMap.reserve();
            Vehicle vehicle = new Vehicle();
            identityMap.put(parceledIdentityKey, vehicle);
            // The ternary reads the flag first and reads a value only when the flag is not
            // negative; this field order must mirror write.
            vehicle.vehicleTypeId = parcel.readInt() < 0?null:Integer.valueOf(parcel.readInt());
            vehicle.lon = parcel.readInt()<0 ? null: parcel.readDouble();
            vehicle.vehicleId = parcel.readInt() < 0?null:Integer.valueOf(parcel.readInt());
            vehicle.lat = parcel.readInt()<0 ? null: parcel.readDouble();
            identityMap.put(identityKey, vehicle);
            return vehicle;
        }
    }

}
