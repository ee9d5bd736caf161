/*
 * Lets Android carry a ProductDetailsPage inside a Parcel. The write method emits an identity
 * number and then the url, and read consumes them in the same order to build a new instance. One
 * IdentityCollection per pass maps identities to instances, so an object written twice is sent
 * once. On reading, the repeat resolves to the same instance, and a reference back to an object
 * still being built raises an exception.
 */
package com.ixredex.app.models.datamodel.menuhome;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for ProductDetailsPage. read and write must handle the fields in the same order: url.
 */
public class ProductDetailsPage$$Parcelable implements Parcelable, ParcelWrapper<ProductDetailsPage> {
    /**
     * Holds the object that writeToParcel sends and getParcel returns.
     */
    private ProductDetailsPage productDetailsPage$$0;

    /**
     * Android locates this field reflectively by the name CREATOR when unparcelling, so its name,
     * type and modifiers cannot change.
     */
    public static final Parcelable.Creator<ProductDetailsPage$$Parcelable> CREATOR = new Parcelable.Creator<ProductDetailsPage$$Parcelable>() {
        @Override
        public ProductDetailsPage$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts a new identity map, because identities are numbered per
            // parcel.
            return new ProductDetailsPage$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ProductDetailsPage$$Parcelable[] newArray(int size) {
            return new ProductDetailsPage$$Parcelable[size];
        }
    };

    public ProductDetailsPage$$Parcelable(ProductDetailsPage productDetailsPage) {
        this.productDetailsPage$$0 = productDetailsPage;
    }

    /**
     * Returns the ProductDetailsPage for the identity at the parcel's current position. For
     * example, if the same page was written twice, the second read sees the known identity and
     * returns the first instance without reading a url.
     */
    public static ProductDetailsPage read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // The identity is known but only reserved, which means construction is still in
            // progress and this is a cycle that cannot be resolved.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        // The object is placed under a reservation first and then under its identity once its url
        // has been read.
        int reservation = identityMap.reserve();
        ProductDetailsPage productDetailsPage = new ProductDetailsPage();
        identityMap.put(reservation, productDetailsPage);
        // The order of reads has to mirror the order of writes exactly, because the parcel holds
        // values with no names.
        productDetailsPage.url = parcel.readString();
        identityMap.put(identity, productDetailsPage);
        return productDetailsPage;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(productDetailsPage$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity, then the url, or only the identity if this object was already written
     * in the same pass.
     */
    public static void write(ProductDetailsPage productDetailsPage, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(productDetailsPage);
        // A key of -1 means unseen. Any other value is an earlier identity, which the reader
        // resolves to the same instance.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(productDetailsPage));
        parcel.writeString(productDetailsPage.url);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so this returns 0.
        return 0;
    }

    @Override
    public ProductDetailsPage getParcel() {
        return productDetailsPage$$0;
    }
}
