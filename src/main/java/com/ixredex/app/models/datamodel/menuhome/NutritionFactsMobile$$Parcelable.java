/*
 * Copies a NutritionFactsMobile, a single url string, into an Android Parcel and back. write sends
 * an identity int and then the url. read takes the identity, then either reuses an instance
 * already restored under it or builds a new one and fills in the url. writeToParcel and the
 * CREATOR each begin with a new IdentityCollection, while other wrappers can call the static
 * methods with theirs, so one instance reached twice in a graph is sent once.
 */
package com.ixredex.app.models.datamodel.menuhome;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for NutritionFactsMobile. read and write must handle the fields in the same order: url.
 */
public class NutritionFactsMobile$$Parcelable implements Parcelable, ParcelWrapper<NutritionFactsMobile> {
    private NutritionFactsMobile nutritionFactsMobile$$0;

    public static final Parcelable.Creator<NutritionFactsMobile$$Parcelable> CREATOR = new Parcelable.Creator<NutritionFactsMobile$$Parcelable>() {
        @Override
        public NutritionFactsMobile$$Parcelable createFromParcel(Parcel parcel) {
            return new NutritionFactsMobile$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public NutritionFactsMobile$$Parcelable[] newArray(int size) {
            return new NutritionFactsMobile$$Parcelable[size];
        }
    };

    public NutritionFactsMobile$$Parcelable(NutritionFactsMobile nutritionFactsMobile) {
        this.nutritionFactsMobile$$0 = nutritionFactsMobile;
    }

    public static NutritionFactsMobile read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An identity already in the map is either finished, and that object is returned, or only
        // reserved. A reserved identity means the graph loops into an object still being read, so
        // it throws instead of returning a half-built one.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        NutritionFactsMobile nutritionFactsMobile = new NutritionFactsMobile();
        identityMap.put(reservation, nutritionFactsMobile);
        nutritionFactsMobile.url = parcel.readString();
        identityMap.put(identity, nutritionFactsMobile);
        return nutritionFactsMobile;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(nutritionFactsMobile$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(NutritionFactsMobile nutritionFactsMobile, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(nutritionFactsMobile);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The url needs no null marker because writeString itself records null.
        parcel.writeInt(identityMap.put(nutritionFactsMobile));
        parcel.writeString(nutritionFactsMobile.url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public NutritionFactsMobile getParcel() {
        return nutritionFactsMobile$$0;
    }
}
