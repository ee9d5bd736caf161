/*
 * Flattens an Assets object and its four lists into a Parcel and back, using Parceler's
 * IdentityCollection so that an object met twice in one pass is written once and read back as the
 * same instance. CREATOR starts read with a fresh collection, and writeToParcel starts write with
 * one. The static write and read can also be called with a collection that is already in use. Each
 * list is stored as its size, or -1 for null, followed by its elements through the element type's
 * own write method. Read must consume the lists in the same order write produced them.
 */
package com.ixredex.app.models.datamodel.menuhome;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Assets$$Parcelable
    implements Parcelable, ParcelWrapper<Assets>
{

    public static final Creator<Assets$$Parcelable> CREATOR = new Creator<Assets$$Parcelable>() {

        public Assets$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Assets$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Assets$$Parcelable[] newArray(int i)
        {
            return new Assets$$Parcelable[i];
        }

    }
;
    /**
     * The wrapped object, handed back by getParcel after unwrapping.
     */
    private Assets assets$$0;

    public Assets$$Parcelable(Assets assets1)
    {
        assets$$0 = assets1;
    }

    public int describeContents()
    {
        return 0;
    }

    public Assets getParcel()
    {
        return assets$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // Each top-level write begins with an empty identity collection, mirroring
        // createFromParcel, so keys are counted from the same starting point on both sides.
        write(assets$$0, parcel, i, new IdentityCollection());
    }

    public static void write(Assets assets1, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        // getKey yields -1 for an instance not yet in the collection, which selects the full write
        // below.
        int j = identitycollection.getKey(assets1);
        if(j != -1)
        {
            // already written: only its key is stored
            parcel.writeInt(j);
        } else
        {
            // put registers the instance and returns its new key. The key is written first so read
            // can tell a fresh instance from a back-reference.
            parcel.writeInt(identitycollection.put(assets1));
            // A size of -1 marks a null list, distinct from an empty list, which writes 0 and no
            // elements. For example, a two-element overhead list writes 2, then two Overhead
            // records.
            if(assets1.overhead == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(assets1.overhead.size());
                java.util.List list = assets1.overhead;
                Overhead overhead;
                // Elements share the same identity collection, so an element seen earlier in this
                // pass is stored as its key only.
                for(Iterator iterator = list.iterator(); iterator.hasNext(); Overhead$$Parcelable.write(overhead, parcel, i, identitycollection))
                    overhead = (Overhead)iterator.next();

            }
            if(assets1.productDetailsPage == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(assets1.productDetailsPage.size());
                java.util.List list1 = assets1.productDetailsPage;
                ProductDetailsPage productdetailspage;
                for(Iterator iterator1 = list1.iterator(); iterator1.hasNext(); ProductDetailsPage$$Parcelable.write(productdetailspage, parcel, i, identitycollection))
                    productdetailspage = (ProductDetailsPage)iterator1.next();

            }
            if(assets1.menu == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(assets1.menu.size());
                java.util.List list2 = assets1.menu;
                AssetMenu assetmenu;
                for(Iterator iterator2 = list2.iterator(); iterator2.hasNext(); AssetMenu$$Parcelable.write(assetmenu, parcel, i, identitycollection))
                    assetmenu = (AssetMenu)iterator2.next();

            }
            if(assets1.nutritionFactsMobile == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(assets1.nutritionFactsMobile.size());
                java.util.List list3 = assets1.nutritionFactsMobile;
                NutritionFactsMobile nutritionfactsmobile;
                for(Iterator iterator3 = list3.iterator(); iterator3.hasNext(); NutritionFactsMobile$$Parcelable.write(nutritionfactsmobile, parcel, i, identitycollection))
                    nutritionfactsmobile = (NutritionFactsMobile)iterator3.next();

            }
        }
    }

    public static Assets read(Parcel parcel, IdentityCollection identitycollection)
    {
        int i = parcel.readInt();
        if(identitycollection.containsKey(i))
        {
            // a reserved key means the instance is still being built
            if(identitycollection.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Assets)identitycollection.get(i);
        } else
        {
            // A slot is reserved and filled with the bare Assets before its lists are read. This
            // way a nested reference back to this object resolves to this instance instead of
            // recursing.
            int j = identitycollection.reserve();
            Assets assets1 = new Assets();
            identitycollection.put(j, assets1);
            // A negative count means a null list. Otherwise the list is presized to the count and
            // filled by the element reader, so a count of 0 gives an empty list, not null.
            int k = parcel.readInt();
            ArrayList arraylist;
            if(k < 0)
            {
                arraylist = null;
            } else
            {
                arraylist = new ArrayList(k);
                for(int l = 0; l < k; l++)
                    arraylist.add(Overhead$$Parcelable.read(parcel, identitycollection));

            }
            assets1.overhead = arraylist;
            // The lists are read in the order write emitted them: overhead, productDetailsPage,
            // menu, nutritionFactsMobile. Swapping any two would misread a count as element data.
            int i1 = parcel.readInt();
            ArrayList arraylist1;
            if(i1 < 0)
            {
                arraylist1 = null;
            } else
            {
                arraylist1 = new ArrayList(i1);
                for(int j1 = 0; j1 < i1; j1++)
                    arraylist1.add(ProductDetailsPage$$Parcelable.read(parcel, identitycollection));

            }
            assets1.productDetailsPage = arraylist1;
            int k1 = parcel.readInt();
            ArrayList arraylist2;
            if(k1 < 0)
            {
                arraylist2 = null;
            } else
            {
                arraylist2 = new ArrayList(k1);
                for(int l1 = 0; l1 < k1; l1++)
                    arraylist2.add(AssetMenu$$Parcelable.read(parcel, identitycollection));

            }
            assets1.menu = arraylist2;
            int i2 = parcel.readInt();
            ArrayList arraylist3;
            if(i2 < 0)
            {
                arraylist3 = null;
            } else
            {
                arraylist3 = new ArrayList(i2);
                for(int j2 = 0; j2 < i2; j2++)
                    arraylist3.add(NutritionFactsMobile$$Parcelable.read(parcel, identitycollection));

            }
            assets1.nutritionFactsMobile = arraylist3;
            // The finished instance is also recorded under the key read from the parcel, so later
            // back-references to that key return it.
            identitycollection.put(i, assets1);
            return assets1;
        }
    }

}
