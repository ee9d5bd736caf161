/*
 * Flattens a Driver into an Android Parcel and rebuilds it, so a Driver can travel wherever a
 * Parcelable is expected. writeToParcel and the CREATOR each start a fresh IdentityCollection and
 * hand off to the static write and read, which other wrappers can call with a shared collection.
 * Driver's fields are private, so every value is reached by field name through InjectionUtil. read
 * must consume values in exactly the order write emits them, so adding or reordering a field means
 * changing both methods together.
 */
package com.ixredex.app.models.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Driver$$Parcelable implements Parcelable, ParcelWrapper<Driver> {
    private Driver driver;

    public Driver$$Parcelable(Driver driver) {
        this.driver = driver;
    }

    /**
     * Android finds this field by the name CREATOR when unparceling, and each createFromParcel
     * call starts its own identity table.
     */
    public static final Parcelable.Creator<Driver$$Parcelable> CREATOR = new Parcelable.Creator<Driver$$Parcelable>() {
        public Driver$$Parcelable createFromParcel(Parcel parcel) {
            return new Driver$$Parcelable(Driver$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Driver$$Parcelable[] newArray(int size) {
            return new Driver$$Parcelable[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(driver, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already in identityMap is written as its key alone and comes back as that same
     * instance on read. Otherwise a new key is taken and the eleven fields follow.
     */
    public static void write(Driver driver, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(driver);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(driver));
            // These strings must match Driver's field names, and a rename there is not caught at
            // compile time.
            parcel.writeString(InjectionUtil.getField(String.class, Driver.class, driver, "profileUrl"));
            parcel.writeString(InjectionUtil.getField(String.class, Driver.class, driver, "firstName"));
            parcel.writeString(InjectionUtil.getField(String.class, Driver.class, driver, "lastName"));
            parcel.writeString(InjectionUtil.getField(String.class, Driver.class, driver, "externalUserType"));
            parcel.writeString(InjectionUtil.getField(String.class, Driver.class, driver, "phone"));
            // Nullable Integers use a marker: null writes just -1, while an id of 42 writes 1 and
            // then 42.
            if (InjectionUtil.getField(Integer.class, Driver.class, driver, "externalUserId") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((InjectionUtil.getField(Integer.class, Driver.class, driver, "externalUserId")).intValue());
            }
            if (InjectionUtil.getField(Integer.class, Driver.class, driver, "externalDeliveryId") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((InjectionUtil.getField(Integer.class, Driver.class, driver, "externalDeliveryId")).intValue());
            }
            if (InjectionUtil.getField(Integer.class, Driver.class, driver, "id") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((InjectionUtil.getField(Integer.class, Driver.class, driver, "id")).intValue());
            }
            parcel.writeString(InjectionUtil.getField(String.class, Driver.class, driver, "quotedDeliveryTime"));
            if (InjectionUtil.getField(Integer.class, Driver.class, driver, "userId") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((InjectionUtil.getField(Integer.class, Driver.class, driver, "userId")).intValue());
            }
            parcel.writeString(InjectionUtil.getField(String.class, Driver.class, driver, "quotedPickupTime"));
        }
    }

    public Driver getParcel() {
        return this.driver;
    }

    /**
     * A known key returns the instance built earlier. A key that is only reserved means the object
     * is needed inside its own construction, and that throws as an instance loop.
     */
    public static Driver read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Driver) identityMap.get(identity);
        }
        // The Driver is held under a reserved key while its fields are read, then stored under the
        // parcel's key once it is complete.
        int reservation = identityMap.reserve();
        Driver driver = new Driver();
        identityMap.put(reservation, driver);
        InjectionUtil.setField(Driver.class, driver, "profileUrl", parcel.readString());
        InjectionUtil.setField(Driver.class, driver, "firstName", parcel.readString());
        InjectionUtil.setField(Driver.class, driver, "lastName", parcel.readString());
        InjectionUtil.setField(Driver.class, driver, "externalUserType", parcel.readString());
        InjectionUtil.setField(Driver.class, driver, "phone", parcel.readString());
        // The condition reads the marker first, and only a non-negative marker lets the second
        // readInt take the value, which matches write's 1-then-value form.
        InjectionUtil.setField(Driver.class, driver, "externalUserId", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(Driver.class, driver, "externalDeliveryId", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(Driver.class, driver, "id", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(Driver.class, driver, "quotedDeliveryTime", parcel.readString());
        InjectionUtil.setField(Driver.class, driver, "userId", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(Driver.class, driver, "quotedPickupTime", parcel.readString());
        identityMap.put(identity, driver);
        return driver;
    }
}
