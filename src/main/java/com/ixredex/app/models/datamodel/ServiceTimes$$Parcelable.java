/*
 * Copies a ServiceTimes into an Android Parcel and back by writing an identity int, then handing
 * each of the seven weekdays, Sunday first, to Day$$Parcelable with the same IdentityCollection.
 * Sharing one map across the nested calls keeps object identity. When two weekdays refer to the
 * same Day instance, the second is written as the first one's key alone and read back as that same
 * instance rather than an equal copy. The weekday order in read must match write, since nothing in
 * the parcel names the days.
 */
package com.ixredex.app.models.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for ServiceTimes. read and write must handle the fields in the same order:
 * sunday, monday, tuesday, wednesday, thursday, friday, saturday.
 */
public class ServiceTimes$$Parcelable implements Parcelable, ParcelWrapper<ServiceTimes> {
    private ServiceTimes serviceTimes$$0;

    public static final Parcelable.Creator<ServiceTimes$$Parcelable> CREATOR = new Parcelable.Creator<ServiceTimes$$Parcelable>() {
        @Override
        public ServiceTimes$$Parcelable createFromParcel(Parcel parcel) {
            return new ServiceTimes$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ServiceTimes$$Parcelable[] newArray(int size) {
            return new ServiceTimes$$Parcelable[size];
        }
    };

    public ServiceTimes$$Parcelable(ServiceTimes serviceTimes) {
        this.serviceTimes$$0 = serviceTimes;
    }

    public static ServiceTimes read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // If this ServiceTimes was already restored from the parcel, it is returned as is. A
        // reserved identity would mean a loop into an object not yet finished, so it throws.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        ServiceTimes serviceTimes = new ServiceTimes();
        identityMap.put(reservation, serviceTimes);
        // Passing identityMap on, rather than a new one, lets a Day already seen anywhere in this
        // parcel come back as the same object.
        serviceTimes.sunday = Day$$Parcelable.read(parcel, identityMap);
        serviceTimes.monday = Day$$Parcelable.read(parcel, identityMap);
        serviceTimes.tuesday = Day$$Parcelable.read(parcel, identityMap);
        serviceTimes.wednesday = Day$$Parcelable.read(parcel, identityMap);
        serviceTimes.thursday = Day$$Parcelable.read(parcel, identityMap);
        serviceTimes.friday = Day$$Parcelable.read(parcel, identityMap);
        serviceTimes.saturday = Day$$Parcelable.read(parcel, identityMap);
        identityMap.put(identity, serviceTimes);
        return serviceTimes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(serviceTimes$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ServiceTimes serviceTimes, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(serviceTimes);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // Registering this ServiceTimes before its days means any later reference to it within the
        // same write emits only this key.
        parcel.writeInt(identityMap.put(serviceTimes));
        Day$$Parcelable.write(serviceTimes.sunday, parcel, flags, identityMap);
        Day$$Parcelable.write(serviceTimes.monday, parcel, flags, identityMap);
        Day$$Parcelable.write(serviceTimes.tuesday, parcel, flags, identityMap);
        Day$$Parcelable.write(serviceTimes.wednesday, parcel, flags, identityMap);
        Day$$Parcelable.write(serviceTimes.thursday, parcel, flags, identityMap);
        Day$$Parcelable.write(serviceTimes.friday, parcel, flags, identityMap);
        Day$$Parcelable.write(serviceTimes.saturday, parcel, flags, identityMap);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ServiceTimes getParcel() {
        return serviceTimes$$0;
    }
}
