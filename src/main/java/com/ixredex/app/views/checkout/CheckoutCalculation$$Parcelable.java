/*
 * Lets a CheckoutCalculation travel through an Android Parcel using Parceler. The wrapper holds
 * one instance: writeToParcel hands it to the static write, and CREATOR rebuilds it through the
 * static read. Both directions use an IdentityCollection that maps objects to integer ids, so an
 * object already seen in the same pass is stored as just its id. write and read must visit the
 * fields in exactly the same order and with the same types, or every later value is read from the
 * wrong slot.
 */
package com.ixredex.app.views.checkout;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckoutCalculation$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<CheckoutCalculation> {
    private CheckoutCalculation calculation$$0;
    public static final Parcelable.Creator<CheckoutCalculation$$Parcelable> CREATOR = new Parcelable.Creator<CheckoutCalculation$$Parcelable>() {
        public CheckoutCalculation$$Parcelable createFromParcel(Parcel parcel$$1) {
            // A new IdentityCollection is made for each top-level read, so ids only refer to
            // objects inside this one parcel.
            return new CheckoutCalculation$$Parcelable(read(parcel$$1, new org.parceler.IdentityCollection()));
        }

        public CheckoutCalculation$$Parcelable[] newArray(int size) {
            return new CheckoutCalculation$$Parcelable[size];
        }
    };

    public CheckoutCalculation$$Parcelable(com.ixredex.app.views.checkout.CheckoutCalculation calculation$$2) {
        this.calculation$$0 = calculation$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(this.calculation$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.ixredex.app.views.checkout.CheckoutCalculation calculation$$1, Parcel parcel$$2, int flags, org.parceler.IdentityCollection identitySet$$0) {
        // A result of -1 marks an object not yet written through this collection.
        int identity$$0 = identitySet$$0.getKey(calculation$$1);
        if(identity$$0 != -1) {
            // already written once: only its identity goes into the parcel
            parcel$$2.writeInt(identity$$0);
        } else {
            // The id returned by put is written first so that read can register the object under
            // the same id. The fourteen fields follow. Booleans are written as 1 or 0, and strings
            // go through writeString, which also carries null.
            parcel$$2.writeInt(identitySet$$0.put(calculation$$1));
            parcel$$2.writeInt(calculation$$1.deliveryCharges);
            parcel$$2.writeString(calculation$$1.couponName);
            parcel$$2.writeString(calculation$$1.coupon);
            parcel$$2.writeInt(calculation$$1.creditTotal);
            parcel$$2.writeInt(calculation$$1.couponIsDeal?1:0);
            parcel$$2.writeInt(calculation$$1.creditCount);
            parcel$$2.writeInt(calculation$$1.tax);
            parcel$$2.writeInt(calculation$$1.couponId);
            parcel$$2.writeInt(calculation$$1.couponValue);
            parcel$$2.writeInt(calculation$$1.total);
            parcel$$2.writeInt(calculation$$1.dealValid?1:0);
            parcel$$2.writeString(calculation$$1.couponDescription);
            parcel$$2.writeInt(calculation$$1.subtotal);
            parcel$$2.writeInt(calculation$$1.creditValue);
        }
    }

    public com.ixredex.app.views.checkout.CheckoutCalculation getParcel() {
        return this.calculation$$0;
    }

    public static com.ixredex.app.views.checkout.CheckoutCalculation read(Parcel parcel$$3, org.parceler.IdentityCollection identitySet$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A known id means one of two things. If it is reserved, that object is still being built,
        // so reaching it again is a cycle and an exception is thrown. Otherwise the object was
        // already built earlier in this parcel, and the same instance is returned.
        if(identitySet$$1.containsKey(identity$$1)) {
            if(identitySet$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.ixredex.app.views.checkout.CheckoutCalculation)identitySet$$1.get(identity$$1);
            }
        } else {
            // reserve an identity while building so that instance loops can be detected
            int reservation$$0 = identitySet$$1.reserve();
            CheckoutCalculation calculation$$0 = new CheckoutCalculation();
            // The empty object is registered under the reservation before any field is read. Once
            // complete, it is put again under the id taken from the parcel.
            identitySet$$1.put(reservation$$0, calculation$$0);
            calculation$$0.deliveryCharges = parcel$$3.readInt();
            calculation$$0.couponName = parcel$$3.readString();
            calculation$$0.coupon = parcel$$3.readString();
            calculation$$0.creditTotal = parcel$$3.readInt();
            // Any value other than 1 reads as false, which matches the 1/0 encoding used in write.
            calculation$$0.couponIsDeal = parcel$$3.readInt()==1;
            calculation$$0.creditCount = parcel$$3.readInt();
            calculation$$0.tax = parcel$$3.readInt();
            calculation$$0.couponId = parcel$$3.readInt();
            calculation$$0.couponValue = parcel$$3.readInt();
            calculation$$0.total = parcel$$3.readInt();
            calculation$$0.dealValid = parcel$$3.readInt()==1;
            calculation$$0.couponDescription = parcel$$3.readString();
            calculation$$0.subtotal = parcel$$3.readInt();
            calculation$$0.creditValue = parcel$$3.readInt();
            identitySet$$1.put(identity$$1, calculation$$0);
            return calculation$$0;
        }
    }
}
