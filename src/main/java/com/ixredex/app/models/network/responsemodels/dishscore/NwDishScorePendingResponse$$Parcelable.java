/*
 * Wraps a NwDishScorePendingResponse so Android can pass it in a Parcel through the Parceler
 * runtime. writeToParcel and the static write flatten the fields in a fixed order, and read
 * rebuilds them in that same order, so the two must change together. One IdentityCollection is
 * shared across a whole write or read, so an instance that was already seen is written as just its
 * key and read back as the same object. Inventory items are handed to Inventory$$Parcelable along
 * with the same collection.
 */
package com.ixredex.app.models.network.responsemodels.dishscore;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixredex.app.models.datamodel.Inventory;
import com.ixredex.app.models.datamodel.Inventory$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NwDishScorePendingResponse$$Parcelable
    implements Parcelable, ParcelWrapper<NwDishScorePendingResponse>{
  /**
   * The wrapped instance; getParcel returns it and writeToParcel serializes it.
   */
  private NwDishScorePendingResponse nwDishScorePendingResponse$$0;

  public NwDishScorePendingResponse$$Parcelable(NwDishScorePendingResponse nwDishScorePendingResponse$$2) {
    nwDishScorePendingResponse$$0 = nwDishScorePendingResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    // Each top-level write starts with a fresh IdentityCollection.
    NwDishScorePendingResponse$$Parcelable.write(nwDishScorePendingResponse$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(NwDishScorePendingResponse nwDishScorePendingResponse$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$5) {
    // A key other than -1 means this instance was already written in this pass, so only its key is
    // written and the fields are skipped.
    int nwDishScorePendingResponse$$3 = identityMap$$5.getKey(nwDishScorePendingResponse$$1);
    if (nwDishScorePendingResponse$$3 != -1) {
      parcel$$3.writeInt(nwDishScorePendingResponse$$3);
      return;
    }
    // Registers the instance and writes its new key ahead of the fields, because read consumes
    // that key first.
    parcel$$3.writeInt(identityMap$$5.put(nwDishScorePendingResponse$$1));
    // A size of -1 marks a null list, which keeps it distinct from an empty list written as 0.
    if (nwDishScorePendingResponse$$1.inventory == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(nwDishScorePendingResponse$$1.inventory.size());
      for (Inventory inventory$$0 : nwDishScorePendingResponse$$1.inventory) {
        Inventory$$Parcelable.write(inventory$$0, parcel$$3, flags, identityMap$$5);
      }
    }
    parcel$$3.writeString(nwDishScorePendingResponse$$1.orderDate);
    parcel$$3.writeString(nwDishScorePendingResponse$$1.orderHash);
    // Nullable boxed values use a marker int: -1 for null, otherwise 1 followed by the value, so
    // code 200 is written as 1 then 200, and success is stored as 1 or 0.
    if (nwDishScorePendingResponse$$1.code == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(1);
      parcel$$3.writeInt(nwDishScorePendingResponse$$1.code);
    }
    if (nwDishScorePendingResponse$$1.success == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(1);
      parcel$$3.writeInt(nwDishScorePendingResponse$$1.success ? 1 : 0);
    }
    parcel$$3.writeString(nwDishScorePendingResponse$$1.message);
    // The error field goes through Java serialization.
    parcel$$3.writeSerializable(nwDishScorePendingResponse$$1.error);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public NwDishScorePendingResponse getParcel() {
    return nwDishScorePendingResponse$$0;
  }

  /**
   * Reads the fields in exactly the order that write wrote them.
   */
  public static NwDishScorePendingResponse read(Parcel parcel$$4, IdentityCollection identityMap$$6) {
    int nwDishScorePendingResponse$$5 = parcel$$4.readInt();
    // A key that is already known returns the instance built earlier; if that key is only
    // reserved, the object is still under construction, so reading stops with an exception.
    if (identityMap$$6.containsKey(nwDishScorePendingResponse$$5)) {
      if (identityMap$$6.isReserved(nwDishScorePendingResponse$$5)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (NwDishScorePendingResponse) identityMap$$6.get(nwDishScorePendingResponse$$5);
    }
    // Reserves a slot and registers the new object before its fields are read, so nested reads
    // that refer back to it can resolve it.
    int nwDishScorePendingResponse$$2 = identityMap$$6.reserve();
    NwDishScorePendingResponse nwDishScorePendingResponse$$1 = new NwDishScorePendingResponse();
    identityMap$$6.put(nwDishScorePendingResponse$$2, nwDishScorePendingResponse$$1);
    List<Inventory> list$$0;
    int int$0 = parcel$$4.readInt();
    // A negative size restores null; otherwise the list is presized and each item is read through
    // Inventory$$Parcelable.
    if (int$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<Inventory>(int$0);
      for (int int$1 = 0; int$1 < int$0; int$1++) {
        list$$0.add(Inventory$$Parcelable.read(parcel$$4, identityMap$$6));
      }
    }

    nwDishScorePendingResponse$$1.inventory = list$$0;
    nwDishScorePendingResponse$$1.orderDate = parcel$$4.readString();
    nwDishScorePendingResponse$$1.orderHash = parcel$$4.readString();
    // The first readInt is the null marker, and the second int is read as the value only when the
    // marker is not negative, so the pair 1, 200 gives code 200 and a lone -1 gives null.
    nwDishScorePendingResponse$$1.code = parcel$$4.readInt() < 0 ? null : parcel$$4.readInt();
    // Uses the same marker pattern, with a stored 1 giving true and any other value giving false.
    nwDishScorePendingResponse$$1.success = parcel$$4.readInt() < 0 ? null : parcel$$4.readInt() == 1;
    nwDishScorePendingResponse$$1.message = parcel$$4.readString();
    nwDishScorePendingResponse$$1.error = (Error) parcel$$4.readSerializable();
    // Also stores the object under the key read from the parcel, so later references to that key
    // resolve to it.
    identityMap$$6.put(nwDishScorePendingResponse$$5, nwDishScorePendingResponse$$1);
    return nwDishScorePendingResponse$$1;
  }

  /**
   * Lets Android rebuild the wrapper; each createFromParcel begins with a fresh
   * IdentityCollection.
   */
  public static final Creator<NwDishScorePendingResponse$$Parcelable> CREATOR = new Creator<NwDishScorePendingResponse$$Parcelable>() {
    @Override
    public NwDishScorePendingResponse$$Parcelable[] newArray(int size) {
      return new NwDishScorePendingResponse$$Parcelable[size];
    }

    @Override
    public NwDishScorePendingResponse$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new NwDishScorePendingResponse$$Parcelable(NwDishScorePendingResponse$$Parcelable.read(parcel$$1, new IdentityCollection()));
    }
  };
}
