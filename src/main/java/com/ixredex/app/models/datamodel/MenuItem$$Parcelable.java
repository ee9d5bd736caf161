/*
 * Writes a MenuItem into an Android Parcel and rebuilds it. After the identity key it writes the
 * nested Item through Item$$Parcelable, then the rank, menu name and category name, then the
 * nested MenuItemCategory through MenuItemCategory$$Parcelable, and read takes them back in that
 * order. Both nested writers share this call's identity table. An Item or category reached more
 * than once in one write is therefore stored once and comes back as one object.
 */
package com.ixredex.app.models.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixredex.app.models.datamodel.menuhome.Item$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MenuItem$$Parcelable implements Parcelable, ParcelWrapper<MenuItem> {
    private MenuItem menuItem;

    public MenuItem$$Parcelable(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    public static final Parcelable.Creator<MenuItem$$Parcelable> CREATOR = new Parcelable.Creator<MenuItem$$Parcelable>() {
        public MenuItem$$Parcelable createFromParcel(Parcel parcel) {
            return new MenuItem$$Parcelable(MenuItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public MenuItem$$Parcelable[] newArray(int size) {
            return new MenuItem$$Parcelable[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(menuItem, parcel, flags, new IdentityCollection());
    }

    public static void write(MenuItem menuItem, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(menuItem);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(menuItem));
            Item$$Parcelable.write(menuItem.item, parcel, flags, identityMap);
            // menuRank is a primitive int, so it is written as is, with no null marker.
            parcel.writeInt(menuItem.menuRank);
            parcel.writeString(menuItem.menuName);
            parcel.writeString(menuItem.categoryName);
            MenuItemCategory$$Parcelable.write(menuItem.menuItemCategory, parcel, flags, identityMap);
        }
    }

    public MenuItem getParcel() {
        return this.menuItem;
    }

    public static MenuItem read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MenuItem) identityMap.get(identity);
        }
        // The MenuItem is registered under a reserved key before its nested Item and category are
        // read, then under the parcel's key once complete. A nested object that points back at an
        // instance still being built is reported as a loop.
        int reservation = identityMap.reserve();
        MenuItem menuItem = new MenuItem();
        identityMap.put(reservation, menuItem);
        menuItem.item = Item$$Parcelable.read(parcel, identityMap);
        menuItem.menuRank = parcel.readInt();
        menuItem.menuName = parcel.readString();
        menuItem.categoryName = parcel.readString();
        menuItem.menuItemCategory = MenuItemCategory$$Parcelable.read(parcel, identityMap);
        identityMap.put(identity, menuItem);
        return menuItem;
    }
}
