/*
 * Writes a ProductVariable into an Android Parcel and rebuilds it. After the identity key it
 * writes the linked Item through Item$$Parcelable with the same identity table, then productId,
 * servingSize and assetUrl, and read takes them back in that order. A ProductVariable met again in
 * the same write is stored as its key only, and read returns the instance already built.
 */
package com.ixredex.app.models.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixredex.app.models.datamodel.menuhome.Item$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductVariable$$Parcelable implements Parcelable, ParcelWrapper<ProductVariable> {
    private ProductVariable productVariable;

    public ProductVariable$$Parcelable(ProductVariable productVariable) {
        this.productVariable = productVariable;
    }

    public static final Parcelable.Creator<ProductVariable$$Parcelable> CREATOR = new Parcelable.Creator<ProductVariable$$Parcelable>() {
        public ProductVariable$$Parcelable createFromParcel(Parcel parcel) {
            return new ProductVariable$$Parcelable(ProductVariable$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ProductVariable$$Parcelable[] newArray(int size) {
            return new ProductVariable$$Parcelable[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(productVariable, parcel, flags, new IdentityCollection());
    }

    public static void write(ProductVariable productVariable, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(productVariable);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(productVariable));
            Item$$Parcelable.write(productVariable.item, parcel, flags, identityMap);
            // productId is a primitive int and goes in without a null marker.
            parcel.writeInt(productVariable.productId);
            parcel.writeString(productVariable.servingSize);
            parcel.writeString(productVariable.assetUrl);
        }
    }

    public ProductVariable getParcel() {
        return this.productVariable;
    }

    /**
     * A key that is still only reserved when seen again means the object is referenced from inside
     * its own construction, and that throws rather than returning a half-built instance. Example:
     * the first time key 3 is read, a slot is reserved, the nested Item is read, and the
     * ProductVariable is then stored under 3.
     */
    public static ProductVariable read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProductVariable) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        ProductVariable productVariable = new ProductVariable();
        identityMap.put(reservation, productVariable);
        productVariable.item = Item$$Parcelable.read(parcel, identityMap);
        productVariable.productId = parcel.readInt();
        productVariable.servingSize = parcel.readString();
        productVariable.assetUrl = parcel.readString();
        identityMap.put(identity, productVariable);
        return productVariable;
    }
}
