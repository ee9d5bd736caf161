/*
 * Parceler wrapper that lets an OrderDetailsInventory travel in an Android Parcel. writeToParcel
 * and the CREATOR each start a fresh IdentityCollection and hand off to the static write and read.
 * Those two walk the sixteen fields in one fixed order, reading and setting private fields by
 * name. The collection maps each instance to an integer key, so an instance met twice in one
 * parcel is written once and then referenced by key, and reading the same key yields the same
 * object. write and read must therefore list the fields in the same order with the same encoding.
 */
package com.ixredex.app.models.network.responsemodels.order;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderDetailsInventory$$Parcelable
    implements Parcelable, ParcelWrapper<OrderDetailsInventory>
{

    /**
     * The wrapped instance, set once by the constructor and returned as it is by getParcel.
     */
    private OrderDetailsInventory inventory$$0;
    /**
     * Android's entry point for rebuilding a wrapper. Each top-level read gets its own identity
     * map, so keys never carry over between parcels.
     */
    public static final Parcelable.Creator<OrderDetailsInventory$$Parcelable> CREATOR = new Parcelable.Creator()
    {

        public OrderDetailsInventory$$Parcelable createFromParcel(Parcel parcel)
        {
            return new OrderDetailsInventory$$Parcelable(OrderDetailsInventory$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public OrderDetailsInventory$$Parcelable[] newArray(int i)
        {
            return new OrderDetailsInventory$$Parcelable[i];
        }
    }
;

    public OrderDetailsInventory$$Parcelable(OrderDetailsInventory orderdetailsinventory)
    {
        inventory$$0 = orderdetailsinventory;
    }

    public int describeContents()
    {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public OrderDetailsInventory getParcel()
    {
        return inventory$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A new collection per call means identity sharing only spans this one write and any
        // nested writes it passes the collection to.
        write(inventory$$0, parcel, i, new IdentityCollection());
    }

    /**
     * Writes a back-reference key for an instance already written, otherwise a new key followed by
     * all fields. Nested writers must pass the same collection to keep references shared.
     */
    public static void write(OrderDetailsInventory orderdetailsinventory, Parcel parcel, int i, IdentityCollection identityCollection)
    {
        int j = identityCollection.getKey(orderdetailsinventory);
        // getKey gives -1 for an instance not yet written. Any other value means the instance is
        // already in this parcel, so only its key goes out and the reader returns the earlier
        // object.
        if(j != -1)
        {
            parcel.writeInt(j);
            return;
        }
        // The key goes out before the fields because read consumes it first to choose between a
        // back-reference and a fresh object.
        parcel.writeInt(identityCollection.put(orderdetailsinventory));
        // nullable Integer fields are written as a -1/1 presence flag followed by the value
        if(InjectionUtil.getField(Integer.class, OrderDetailsInventory.class, orderdetailsinventory, "truckId") == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt((InjectionUtil.getField(Integer.class, OrderDetailsInventory.class, orderdetailsinventory, "truckId")).intValue());
        }
        // Strings go through writeString without a flag, since Parcel encodes a null string itself
        // and readString returns it as null.
        parcel.writeString(InjectionUtil.getField(String.class, OrderDetailsInventory.class, orderdetailsinventory, "exitKDSAt"));
        if(InjectionUtil.getField(Integer.class, OrderDetailsInventory.class, orderdetailsinventory, "ovenCol") == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt((InjectionUtil.getField(Integer.class, OrderDetailsInventory.class, orderdetailsinventory, "ovenCol")).intValue());
        }
        if(InjectionUtil.getField(Integer.class, OrderDetailsInventory.class, orderdetailsinventory, "productId") == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt((InjectionUtil.getField(Integer.class, OrderDetailsInventory.class, orderdetailsinventory, "productId")).intValue());
        }
        parcel.writeString(InjectionUtil.getField(String.class, OrderDetailsInventory.class, orderdetailsinventory, "wastedAt"));
        parcel.writeString(InjectionUtil.getField(String.class, OrderDetailsInventory.class, orderdetailsinventory, "createdAt"));
        parcel.writeString(InjectionUtil.getField(String.class, OrderDetailsInventory.class, orderdetailsinventory, "estFinishCookTime"));
        if(InjectionUtil.getField(Integer.class, OrderDetailsInventory.class, orderdetailsinventory, "pizzaId") == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt((InjectionUtil.getField(Integer.class, OrderDetailsInventory.class, orderdetailsinventory, "pizzaId")).intValue());
        }
        parcel.writeString(InjectionUtil.getField(String.class, OrderDetailsInventory.class, orderdetailsinventory, "price"));
        if(InjectionUtil.getField(Integer.class, OrderDetailsInventory.class, orderdetailsinventory, "inventoryId") == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt((InjectionUtil.getField(Integer.class, OrderDetailsInventory.class, orderdetailsinventory, "inventoryId")).intValue());
        }
        parcel.writeString(InjectionUtil.getField(String.class, OrderDetailsInventory.class, orderdetailsinventory, "name"));
        if(InjectionUtil.getField(Integer.class, OrderDetailsInventory.class, orderdetailsinventory, "ovenRow") == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt((InjectionUtil.getField(Integer.class, OrderDetailsInventory.class, orderdetailsinventory, "ovenRow")).intValue());
        }
        parcel.writeString(InjectionUtil.getField(String.class, OrderDetailsInventory.class, orderdetailsinventory, "mileZeroId"));
        parcel.writeString(InjectionUtil.getField(String.class, OrderDetailsInventory.class, orderdetailsinventory, "enterKDSAt"));
        if(InjectionUtil.getField(Integer.class, OrderDetailsInventory.class, orderdetailsinventory, "kitchenId") == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt((InjectionUtil.getField(Integer.class, OrderDetailsInventory.class, orderdetailsinventory, "kitchenId")).intValue());
        }
        parcel.writeString(InjectionUtil.getField(String.class, OrderDetailsInventory.class, orderdetailsinventory, "modifications"));
    }

    /**
     * Mirrors write step by step. It reads the key and returns the existing instance for a known
     * key; otherwise it builds a new object and fills its fields in the same sequence write used.
     */
    public static OrderDetailsInventory read(Parcel parcel, IdentityCollection identityCollection)
    {
        int i = parcel.readInt();
        if(identityCollection.containsKey(i))
        {
            // A reserved key marks an object still under construction in this read. Returning it
            // would hand out an unfinished instance, so decoding stops with an exception.
            if(identityCollection.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (OrderDetailsInventory)identityCollection.get(i);
        }
        // The object is created and stored before its fields are read, so a nested reference back
        // to it during decoding resolves to this instance.
        int j = identityCollection.reserve();
        OrderDetailsInventory orderdetailsinventory = new OrderDetailsInventory();
        identityCollection.put(j, orderdetailsinventory);
        // Each nullable Integer reads its flag first. A flag of -1 fails the >= 0 test and gives
        // null with no second read, while 1 leads to reading the value: flag 1 followed by 42
        // gives 42.
        InjectionUtil.setField(OrderDetailsInventory.class, orderdetailsinventory, "truckId", parcel.readInt() >= 0 ? Integer.valueOf(parcel.readInt()) : null);
        InjectionUtil.setField(OrderDetailsInventory.class, orderdetailsinventory, "exitKDSAt", parcel.readString());
        InjectionUtil.setField(OrderDetailsInventory.class, orderdetailsinventory, "ovenCol", parcel.readInt() >= 0 ? Integer.valueOf(parcel.readInt()) : null);
        InjectionUtil.setField(OrderDetailsInventory.class, orderdetailsinventory, "productId", parcel.readInt() >= 0 ? Integer.valueOf(parcel.readInt()) : null);
        InjectionUtil.setField(OrderDetailsInventory.class, orderdetailsinventory, "wastedAt", parcel.readString());
        InjectionUtil.setField(OrderDetailsInventory.class, orderdetailsinventory, "createdAt", parcel.readString());
        InjectionUtil.setField(OrderDetailsInventory.class, orderdetailsinventory, "estFinishCookTime", parcel.readString());
        InjectionUtil.setField(OrderDetailsInventory.class, orderdetailsinventory, "pizzaId", parcel.readInt() >= 0 ? Integer.valueOf(parcel.readInt()) : null);
        InjectionUtil.setField(OrderDetailsInventory.class, orderdetailsinventory, "price", parcel.readString());
        InjectionUtil.setField(OrderDetailsInventory.class, orderdetailsinventory, "inventoryId", parcel.readInt() >= 0 ? Integer.valueOf(parcel.readInt()) : null);
        InjectionUtil.setField(OrderDetailsInventory.class, orderdetailsinventory, "name", parcel.readString());
        InjectionUtil.setField(OrderDetailsInventory.class, orderdetailsinventory, "ovenRow", parcel.readInt() >= 0 ? Integer.valueOf(parcel.readInt()) : null);
        InjectionUtil.setField(OrderDetailsInventory.class, orderdetailsinventory, "mileZeroId", parcel.readString());
        InjectionUtil.setField(OrderDetailsInventory.class, orderdetailsinventory, "enterKDSAt", parcel.readString());
        InjectionUtil.setField(OrderDetailsInventory.class, orderdetailsinventory, "kitchenId", parcel.readInt() >= 0 ? Integer.valueOf(parcel.readInt()) : null);
        InjectionUtil.setField(OrderDetailsInventory.class, orderdetailsinventory, "modifications", parcel.readString());
        // Also registers the object under the key taken from the parcel, so later back-references
        // written with that key find it.
        identityCollection.put(i, orderdetailsinventory);
        return orderdetailsinventory;
    }
}
