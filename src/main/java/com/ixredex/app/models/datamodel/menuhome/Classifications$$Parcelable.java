/*
 * Flattens a Classifications object's three nullable Booleans into a Parcel and back, using
 * Parceler's IdentityCollection so an instance already written in the same pass is stored as its
 * key alone. On first sight, write stores a fresh key and then vegetarian, glutenFree and spicy.
 * Read rebuilds the fields in that same order. CREATOR and writeToParcel each start with a new
 * collection.
 */
package com.ixredex.app.models.datamodel.menuhome;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Classifications$$Parcelable
    implements Parcelable, ParcelWrapper<Classifications>
{

    public static final Creator<Classifications$$Parcelable> CREATOR = new Creator<Classifications$$Parcelable>() {

        public Classifications$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Classifications$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Classifications$$Parcelable[] newArray(int i)
        {
            return new Classifications$$Parcelable[i];
        }

    }
;
    private Classifications classifications$$0;

    public Classifications$$Parcelable(Classifications classifications1)
    {
        classifications$$0 = classifications1;
    }

    public int describeContents()
    {
        return 0;
    }

    public Classifications getParcel()
    {
        return classifications$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(classifications$$0, parcel, i, new IdentityCollection());
    }

    public static void write(Classifications classifications1, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        int j = identitycollection.getKey(classifications1);
        // j is -1 only for an instance not yet in the collection. For a known instance, nothing
        // but its key is written, by the final writeInt below.
        if(j == -1)
        {
            parcel.writeInt(identitycollection.put(classifications1));
            // each Boolean: -1 for null, otherwise a marker followed by 1 or 0
            int i1;
            int j1;
            int k;
            // Worked example: vegetarian true, glutenFree null and spicy false are written as key,
            // 1, 1, -1, 1, 0.
            if(classifications1.vegetarian == null)
            {
                i1 = -1;
            } else
            {
                parcel.writeInt(1);
                int k1;
                if(classifications1.vegetarian.booleanValue())
                    k1 = 1;
                else
                    k1 = 0;
                i1 = k1;
            }
            parcel.writeInt(i1);
            if(classifications1.glutenFree == null)
            {
                j1 = -1;
            } else
            {
                parcel.writeInt(1);
                int l = 0;
                if(classifications1.glutenFree.booleanValue())
                    l = 1;
                j1 = l;
            }
            parcel.writeInt(j1);
            if(classifications1.spicy == null)
            {
                k = -1;
            } else
            {
                parcel.writeInt(1);
                k = 0;
                // spicy has no writeInt of its own. Its value (-1, 1 or 0) goes into j, and the
                // shared writeInt after the if writes it. That same writeInt writes the key when
                // the instance was already known.
                if(classifications1.spicy)
                    k = 1;
            }
            j = k;
        }
        parcel.writeInt(j);
    }

    public static Classifications read(Parcel parcel, IdentityCollection identitycollection)
    {
        int i = parcel.readInt();
        if(identitycollection.containsKey(i))
        {
            // a reserved key means the instance is still being built
            if(identitycollection.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Classifications)identitycollection.get(i);
        } else
        {
            // A slot is reserved and filled with the empty instance before any field is read, so a
            // nested reference back to it finds an instance rather than looping.
            int j = identitycollection.reserve();
            Classifications classifications1 = new Classifications();
            identitycollection.put(j, classifications1);
            // A negative marker means null and no value int follows. Otherwise the next int is the
            // value; only 1 reads as true, and any other number gives false.
            int k = parcel.readInt();
            // boolean1 is never assigned, so it supplies the null for a missing spicy value.
            Boolean boolean1 = null;
            Boolean boolean2;
            Boolean boolean3;
            Boolean boolean4;
            if(k < 0)
                boolean2 = null;
            else
                boolean2 = Boolean.valueOf(parcel.readInt() == 1);
            classifications1.vegetarian = boolean2;
            int l = parcel.readInt();
            if(l < 0)
                boolean3 = null;
            else
                boolean3 = Boolean.valueOf(parcel.readInt() == 1);
            classifications1.glutenFree = boolean3;
            int i1 = parcel.readInt();
            if(i1 < 0)
                boolean4 = boolean1;
            else
                boolean4 = Boolean.valueOf(parcel.readInt() == 1);
            classifications1.spicy = boolean4;
            // Storing the instance under the parcel's key lets a later back-reference to that key
            // return it.
            identitycollection.put(i, classifications1);
            return classifications1;
        }
    }

}
