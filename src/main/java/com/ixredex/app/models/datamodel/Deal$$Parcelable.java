/*
 * Moves a Deal through an Android Parcel as an identity token followed by its nineteen fields, in
 * a fixed order that differs from their declaration order. Read consumes exactly what write
 * produced, so any field that is added, removed or moved must change both methods alike. Strings
 * go through writeString and readString, and each boxed Boolean or Integer goes out as a flag int
 * plus, when non-null, a value int. A shared IdentityCollection turns a repeated instance into a
 * back-reference token.
 */
package com.ixredex.app.models.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Deal$$Parcelable implements Parcelable, ParcelWrapper<Deal> {
    private Deal deal$$0;

    /**
     * Android calls createFromParcel to rebuild the wrapper; each call starts a fresh
     * IdentityCollection, so back-references resolve only within one parcel read.
     */
    public static final Parcelable.Creator<Deal$$Parcelable> CREATOR = new Parcelable.Creator<Deal$$Parcelable>() {
        @Override
        public Deal$$Parcelable createFromParcel(Parcel parcel) {
            return new Deal$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Deal$$Parcelable[] newArray(int size) {
            return new Deal$$Parcelable[size];
        }
    };

    public Deal$$Parcelable(Deal deal) {
        this.deal$$0 = deal;
    }

    /**
     * A known token returns the Deal already built; a token still reserved means that Deal is
     * mid-build, and the exception stops the read.
     */
    public static Deal read(Parcel parcel$$6, IdentityCollection identityMap$$2) {
        int identity$$0 = parcel$$6.readInt();
        if (identityMap$$2.containsKey(identity$$0)) {
            if (identityMap$$2.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Deal) identityMap$$2.get(identity$$0);
        }
        // The new Deal is registered under a reserved token before any field is read, which is
        // what lets a loop back to it be detected.
        int token$$0 = identityMap$$2.reserve();
        Deal deal$$1 = new Deal();
        identityMap$$2.put(token$$0, deal$$1);
        // For each Boolean the first int is a null flag: autoApply = true arrives as 1, 1 and
        // reads back as true, while null arrives as -1 and the second read is skipped.
        deal$$1.autoApply = (Boolean) ((parcel$$6.readInt() < 0) ? null : (parcel$$6.readInt() == 1));
        deal$$1._public = (Boolean) ((parcel$$6.readInt() < 0) ? null : (parcel$$6.readInt() == 1));
        // Integers use the same flag, so the value itself may be negative: redeemed = -3 is
        // written as 1, -3, the flag 1 passes the check, and -3 is read back.
        deal$$1.redeemed = (java.lang.Integer) ((java.lang.Object) ((parcel$$6.readInt() < 0) ? null : parcel$$6.readInt()));
        // Parcel's writeString and readString handle null themselves, so no separate flag int
        // precedes a string.
        deal$$1.localEndTime = parcel$$6.readString();
        deal$$1.timezone = (java.lang.Integer) ((java.lang.Object) ((parcel$$6.readInt() < 0) ? null : parcel$$6.readInt()));
        deal$$1.description = parcel$$6.readString();
        deal$$1.active = (Boolean) ((parcel$$6.readInt() < 0) ? null : (parcel$$6.readInt() == 1));
        deal$$1.priority = (java.lang.Integer) ((java.lang.Object) ((parcel$$6.readInt() < 0) ? null : parcel$$6.readInt()));
        deal$$1.availableToday = (Boolean) ((parcel$$6.readInt() < 0) ? null : (parcel$$6.readInt() == 1));
        deal$$1.effectiveDateUtc = parcel$$6.readString();
        deal$$1.instruction = parcel$$6.readString();
        deal$$1.expirationDateUtc = parcel$$6.readString();
        deal$$1.name = parcel$$6.readString();
        deal$$1.localStartTime = parcel$$6.readString();
        deal$$1.id = (java.lang.Integer) ((java.lang.Object) ((parcel$$6.readInt() < 0) ? null : parcel$$6.readInt()));
        deal$$1.availableNow = (Boolean) ((parcel$$6.readInt() < 0) ? null : (parcel$$6.readInt() == 1));
        deal$$1.couponCode = parcel$$6.readString();
        deal$$1.kitchenId = (java.lang.Integer) ((java.lang.Object) ((parcel$$6.readInt() < 0) ? null : parcel$$6.readInt()));
        deal$$1.assetUrl = parcel$$6.readString();
        // Mapping the stream identity to the finished Deal lets later tokens in the same parcel
        // resolve to it.
        identityMap$$2.put(identity$$0, deal$$1);
        return deal$$1;
    }

    public void writeToParcel(Parcel parcel$$7, int flags) {
        write(deal$$0, parcel$$7, flags, new IdentityCollection());
    }

    public static void write(Deal modelData$$2, Parcel parcel$$8, int flags, IdentityCollection identityMap$$3) {
        // getKey returns -1 for a Deal not yet written; any other value means it was written
        // earlier, so only that token is emitted.
        int token$$1 = identityMap$$3.getKey(modelData$$2);
        if (token$$1 != -1) {
            parcel$$8.writeInt(token$$1);
            return;
        }
        // put assigns the new token, which is written ahead of the fields and which read takes as
        // identity$$0.
        parcel$$8.writeInt(identityMap$$3.put(modelData$$2));
        if (modelData$$2.autoApply == null) {
            parcel$$8.writeInt(-1);
        } else {
            parcel$$8.writeInt(1);
            parcel$$8.writeInt(modelData$$2.autoApply ? 1 : 0);
        }
        if (modelData$$2._public == null) {
            parcel$$8.writeInt(-1);
        } else {
            parcel$$8.writeInt(1);
            parcel$$8.writeInt(modelData$$2._public ? 1 : 0);
        }
        if (modelData$$2.redeemed == null) {
            parcel$$8.writeInt(-1);
        } else {
            parcel$$8.writeInt(1);
            parcel$$8.writeInt(modelData$$2.redeemed);
        }
        parcel$$8.writeString(modelData$$2.localEndTime);
        if (modelData$$2.timezone == null) {
            parcel$$8.writeInt(-1);
        } else {
            parcel$$8.writeInt(1);
            parcel$$8.writeInt(modelData$$2.timezone);
        }
        parcel$$8.writeString(modelData$$2.description);
        if (modelData$$2.active == null) {
            parcel$$8.writeInt(-1);
        } else {
            parcel$$8.writeInt(1);
            parcel$$8.writeInt(modelData$$2.active ? 1 : 0);
        }
        if (modelData$$2.priority == null) {
            parcel$$8.writeInt(-1);
        } else {
            parcel$$8.writeInt(1);
            parcel$$8.writeInt(modelData$$2.priority);
        }
        if (modelData$$2.availableToday == null) {
            parcel$$8.writeInt(-1);
        } else {
            parcel$$8.writeInt(1);
            parcel$$8.writeInt(modelData$$2.availableToday ? 1 : 0);
        }
        parcel$$8.writeString(modelData$$2.effectiveDateUtc);
        parcel$$8.writeString(modelData$$2.instruction);
        parcel$$8.writeString(modelData$$2.expirationDateUtc);
        parcel$$8.writeString(modelData$$2.name);
        parcel$$8.writeString(modelData$$2.localStartTime);
        if (modelData$$2.id == null) {
            parcel$$8.writeInt(-1);
        } else {
            parcel$$8.writeInt(1);
            parcel$$8.writeInt(modelData$$2.id);
        }
        if (modelData$$2.availableNow == null) {
            parcel$$8.writeInt(-1);
        } else {
            parcel$$8.writeInt(1);
            parcel$$8.writeInt(modelData$$2.availableNow ? 1 : 0);
        }
        parcel$$8.writeString(modelData$$2.couponCode);
        if (modelData$$2.kitchenId == null) {
            parcel$$8.writeInt(-1);
        } else {
            parcel$$8.writeInt(1);
            parcel$$8.writeInt(modelData$$2.kitchenId);
        }
        parcel$$8.writeString(modelData$$2.assetUrl);
    }

    /**
     * Zero declares no special objects, such as file descriptors, in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Deal getParcel() {
        return deal$$0;
    }
}
