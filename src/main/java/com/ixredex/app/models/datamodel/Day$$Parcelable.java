/*
 * Moves a Day through an Android Parcel: write emits an identity token, then close, open and
 * inService, and read consumes them in that same order, so the two methods must change together. A
 * shared IdentityCollection lets a Day already written reappear as just its token and come back as
 * the same object.
 */
package com.ixredex.app.models.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Day$$Parcelable implements Parcelable, ParcelWrapper<Day> {
    private Day day$$0;

    public static final Parcelable.Creator<Day$$Parcelable> CREATOR = new Parcelable.Creator<Day$$Parcelable>() {
        @Override
        public Day$$Parcelable createFromParcel(Parcel parcel) {
            return new Day$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Day$$Parcelable[] newArray(int size) {
            return new Day$$Parcelable[size];
        }
    };

    public Day$$Parcelable(Day day) {
        this.day$$0 = day;
    }

    /**
     * A token already in the map returns the existing Day; a token still reserved means that Day
     * is mid-build, so the exception stops the read.
     */
    public static Day read(Parcel parcel$$6, IdentityCollection identityMap$$2) {
        int identity$$0 = parcel$$6.readInt();
        if (identityMap$$2.containsKey(identity$$0)) {
            if (identityMap$$2.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Day) identityMap$$2.get(identity$$0);
        }
        int token$$0 = identityMap$$2.reserve();
        Day day$$1 = new Day();
        identityMap$$2.put(token$$0, day$$1);
        day$$1.close = parcel$$6.readString();
        day$$1.open = parcel$$6.readString();
        // The first int is a null flag, and the value int is read only when that flag is
        // non-negative: false is written as 1, 0 and read back as false, while null is a lone -1
        // and no second int is consumed.
        day$$1.inService = (Boolean) ((parcel$$6.readInt() < 0) ? null : (parcel$$6.readInt() == 1));
        identityMap$$2.put(identity$$0, day$$1);
        return day$$1;
    }

    public void writeToParcel(Parcel parcel$$7, int flags) {
        write(day$$0, parcel$$7, flags, new IdentityCollection());
    }

    public static void write(Day modelData$$2, Parcel parcel$$8, int flags, IdentityCollection identityMap$$3) {
        // getKey gives -1 for a Day not yet written; any other value means only its token goes
        // out, and read resolves it to the earlier object.
        int token$$1 = identityMap$$3.getKey(modelData$$2);
        if (token$$1 != -1) {
            parcel$$8.writeInt(token$$1);
            return;
        }
        parcel$$8.writeInt(identityMap$$3.put(modelData$$2));
        parcel$$8.writeString(modelData$$2.close);
        parcel$$8.writeString(modelData$$2.open);
        if (modelData$$2.inService == null) {
            parcel$$8.writeInt(-1);
        } else {
            parcel$$8.writeInt(1);
            parcel$$8.writeInt(modelData$$2.inService ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Day getParcel() {
        return day$$0;
    }
}
