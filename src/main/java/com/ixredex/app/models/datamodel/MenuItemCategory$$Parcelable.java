/*
 * Copies a MenuItemCategory into an Android Parcel and back: after an identity int come the
 * nullable id as marker plus value, then name and primaryColor as strings. The static read and
 * write take the caller's IdentityCollection, so a category shared by several objects in one graph
 * is written in full once and restored as one shared instance. The instance methods start a new
 * map for a category sent on its own. The field order in read and write has to match exactly.
 */
package com.ixredex.app.models.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for MenuItemCategory. read and write must handle the fields in the same order: id, name, primaryColor.
 */
public class MenuItemCategory$$Parcelable implements Parcelable, ParcelWrapper<MenuItemCategory> {
    private MenuItemCategory menuItemCategory$$0;

    public static final Parcelable.Creator<MenuItemCategory$$Parcelable> CREATOR = new Parcelable.Creator<MenuItemCategory$$Parcelable>() {
        @Override
        public MenuItemCategory$$Parcelable createFromParcel(Parcel parcel) {
            return new MenuItemCategory$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MenuItemCategory$$Parcelable[] newArray(int size) {
            return new MenuItemCategory$$Parcelable[size];
        }
    };

    public MenuItemCategory$$Parcelable(MenuItemCategory menuItemCategory) {
        this.menuItemCategory$$0 = menuItemCategory;
    }

    public static MenuItemCategory read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // For an identity already seen, it returns the instance already built from this parcel, or
        // throws if that instance is only reserved and still being filled.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        MenuItemCategory menuItemCategory = new MenuItemCategory();
        identityMap.put(reservation, menuItemCategory);
        // An id of 4 travels as 1, 4; a null id travels as -1 alone, and then the second readInt
        // is skipped.
        menuItemCategory.id = parcel.readInt() < 0 ? null : parcel.readInt();
        menuItemCategory.name = parcel.readString();
        menuItemCategory.primaryColor = parcel.readString();
        identityMap.put(identity, menuItemCategory);
        return menuItemCategory;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(menuItemCategory$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(MenuItemCategory menuItemCategory, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(menuItemCategory);
        // Any value other than -1 means this category was already written with this map, so only
        // its key is written and the fields are not repeated.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(menuItemCategory));
        if (menuItemCategory.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(menuItemCategory.id);
        }
        parcel.writeString(menuItemCategory.name);
        parcel.writeString(menuItemCategory.primaryColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MenuItemCategory getParcel() {
        return menuItemCategory$$0;
    }
}
