/*
 * Parceler wrapper that lets an OrderStatusTrackingUtils travel through an Android Parcel. CREATOR
 * and writeToParcel each start a new IdentityCollection, then hand off to the static read and
 * write. These methods map each object to an integer key, so repeated references within one parcel
 * resolve to the same instance.
 */
package com.ixredex.app.views.singleorder.activeorder;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderStatusTrackingUtils$$Parcelable implements Parcelable, ParcelWrapper<OrderStatusTrackingUtils> {
    private OrderStatusTrackingUtils utils;

    public static final Parcelable.Creator<OrderStatusTrackingUtils$$Parcelable> CREATOR = new Parcelable.Creator<OrderStatusTrackingUtils$$Parcelable>() {
        // A fresh IdentityCollection keeps identity keys local to this one parcel read.
        public OrderStatusTrackingUtils$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderStatusTrackingUtils$$Parcelable(OrderStatusTrackingUtils$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public OrderStatusTrackingUtils$$Parcelable[] newArray(int size) {
            return new OrderStatusTrackingUtils$$Parcelable[size];
        }
    };

    public OrderStatusTrackingUtils$$Parcelable(OrderStatusTrackingUtils orderStatusTrackingUtils) {
        this.utils = orderStatusTrackingUtils;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.utils, parcel, flags, new IdentityCollection());
    }

    /**
     * Only an int is written: the object's existing key if it has already been seen in this write,
     * or else a new key from put. For example, the same object written twice produces the same int
     * twice.
     */
    public static void write(OrderStatusTrackingUtils orderStatusTrackingUtils, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(orderStatusTrackingUtils);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(orderStatusTrackingUtils));
        }
    }

    public OrderStatusTrackingUtils getParcel() {
        return this.utils;
    }

    /**
     * Zero signals that the parcel contains no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * When the key is already known, read returns the stored instance; a reserved key means the
     * object is still being built, so reading it would loop and an exception is thrown instead.
     */
    public static OrderStatusTrackingUtils read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OrderStatusTrackingUtils) identityCollection.get(identity);
        }
        // The new instance is recorded under both the reserved key and the identity read from the
        // parcel, so a later read of that identity returns this object. Its fields keep their Java
        // defaults.
        int key = identityCollection.reserve();
        OrderStatusTrackingUtils orderStatusTrackingUtils = new OrderStatusTrackingUtils();
        identityCollection.put(key, orderStatusTrackingUtils);
        identityCollection.put(identity, orderStatusTrackingUtils);
        return orderStatusTrackingUtils;
    }
}
