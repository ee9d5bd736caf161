/*
 * Flattens an NwOrderDetailsResponse into an Android Parcel and rebuilds it, so the response can
 * be passed wherever Android expects a Parcelable. The wrapper holds one instance. writeToParcel
 * hands it to the static write, and CREATOR.createFromParcel calls the static read; each starts a
 * fresh IdentityCollection that it shares with the nested Eta, Driver, Item,
 * OrderDetailsInventory, Vehicle and Coupon helpers. Every field is reached by name through
 * Parceler's InjectionUtil rather than through accessors. The byte layout is purely positional:
 * read must consume values in exactly the order write produced them, so any field that is added,
 * removed or moved must change in both methods in the same way.
 */
package com.ixredex.app.models.network.responsemodels.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixredex.app.models.datamodel.Coupon;
import com.ixredex.app.models.datamodel.Coupon$$Parcelable;
import com.ixredex.app.models.datamodel.Driver;
import com.ixredex.app.models.datamodel.Driver$$Parcelable;
import com.ixredex.app.models.datamodel.Eta;
import com.ixredex.app.models.datamodel.Eta$$Parcelable;
import com.ixredex.app.models.datamodel.Vehicle;
import com.ixredex.app.models.datamodel.Vehicle$$Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements Android's Parcelable for the framework and Parceler's ParcelWrapper, so callers can
 * unwrap the response through getParcel once it has arrived.
 */
public class NwOrderDetailsResponse$$Parcelable
        implements Parcelable, ParcelWrapper<NwOrderDetailsResponse> {
    /**
     * The single response this wrapper carries, stored by reference exactly as given to the
     * constructor.
     */
    private NwOrderDetailsResponse nwOrderDetailsResponse$$0;

    /**
     * Wraps the given response without copying it, so any change made to that object before
     * writeToParcel runs is what gets written.
     */
    public NwOrderDetailsResponse$$Parcelable(NwOrderDetailsResponse nwOrderDetailsResponse) {
        this.nwOrderDetailsResponse$$0 = nwOrderDetailsResponse;
    }

    /**
     * Returns the instance held since construction; on the receiving side this is the response
     * that createFromParcel rebuilt.
     */
    public NwOrderDetailsResponse getParcel() {
        return this.nwOrderDetailsResponse$$0;
    }

    /**
     * Starts a new IdentityCollection on each call, so back-references only span one write and two
     * separate parcels each carry a full copy of any shared object. flags is passed unchanged to
     * every nested writer.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.nwOrderDetailsResponse$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the response as an identity key followed by all its fields, or the key alone if this
     * identityMap has already recorded the instance. The same identityMap goes to every nested
     * helper below, so an Eta, Driver, Item or other object that is reachable twice in the same
     * graph is also written in full only once.
     */
    public static void write(NwOrderDetailsResponse response, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey yields -1 for an object not yet recorded; any other value is the key it was given
        // when first written.
        int identity = identityMap.getKey(response);
        if (identity != -1) {
            // already written: only the back-reference is stored
            parcel.writeInt(identity);
        } else {
            // Records the instance and writes its new key before any field, so the reader can
            // register the object under that key before it reads the fields that might point back
            // to it.
            parcel.writeInt(identityMap.put(response));
            // Strings go straight through writeString, which carries null itself, so no presence
            // flag is written for them.
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "instructions"));
            // Nullable Booleans take one or two ints: -1 alone for null, otherwise 1 followed by 1
            // for true or 0 for false. For example, true writes 1,1, false writes 1,0 and null
            // writes just -1.
            parcel.writeInt(InjectionUtil.getField(Boolean.class, NwOrderDetailsResponse.class, response, "pointDelivery") == null ? -1 : 1);
            if (InjectionUtil.getField(Boolean.class, NwOrderDetailsResponse.class, response, "pointDelivery") != null) {
                parcel.writeInt((InjectionUtil.getField(Boolean.class, NwOrderDetailsResponse.class, response, "pointDelivery")).booleanValue() ? 1 : 0);
            }
            // Nullable Integers use the same flag scheme: -1 alone for null, or 1 followed by the
            // value. An orderId of 42 writes 1 then 42, and a null one writes only -1, so the
            // reader must check the flag before it reads a second int.
            if (InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "orderId") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "orderId")).intValue());
            }
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "ccLast4"));
            if (InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "couponId") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "couponId")).intValue());
            }
            if (InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "deliveryAddressId") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "deliveryAddressId")).intValue());
            }
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "createdAt"));
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "arrivedAt"));
            // menuEta is fetched as int and written with no presence flag, so it always takes
            // exactly one int. The reader at the matching position reads it without a flag check.
            parcel.writeInt((InjectionUtil.getField(int.class, NwOrderDetailsResponse.class, response, "menuEta")).intValue());
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "driverLastName"));
            if (InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "starshipStatus") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "starshipStatus")).intValue());
            }
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "state"));
            if (InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "creditValue") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "creditValue")).intValue());
            }
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "lat"));
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "dropCoordinateLat"));
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "updatedAt"));
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "zip"));
            if (InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "truckId") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "truckId")).intValue());
            }
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "estimatedExitKDSAt"));
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "completedAt"));
            if (InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "refundValue") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "refundValue")).intValue());
            }
            if (InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "tax") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "tax")).intValue());
            }
            // The nested Eta goes through its own writer with the same parcel, flags and
            // identityMap. Its bytes are therefore inlined at this position, and shared instances
            // keep a single key across the whole graph.
            Eta$$Parcelable.write(InjectionUtil.getField(Eta.class, NwOrderDetailsResponse.class, response, "etaRange"), parcel, flags, identityMap);
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "transactionId"));
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "deliveryInstructions"));
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "firstName"));
            if (InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "driverId") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "driverId")).intValue());
            }
            // Driver is written inline at this exact point, and read expects its bytes between
            // driverId and ccId.
            Driver$$Parcelable.write(InjectionUtil.getField(Driver.class, NwOrderDetailsResponse.class, response, "driver"), parcel, flags, identityMap);
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "ccId"));
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "phone"));
            if (InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "subtotal") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "subtotal")).intValue());
            }
            // success and footDelivery each use the Boolean flag scheme and carry their own flag,
            // even though they sit next to each other.
            parcel.writeInt(InjectionUtil.getField(Boolean.class, NwOrderDetailsResponse.class, response, "success") == null ? -1 : 1);
            if (InjectionUtil.getField(Boolean.class, NwOrderDetailsResponse.class, response, "success") != null) {
                parcel.writeInt((InjectionUtil.getField(Boolean.class, NwOrderDetailsResponse.class, response, "success")).booleanValue() ? 1 : 0);
            }
            parcel.writeInt(InjectionUtil.getField(Boolean.class, NwOrderDetailsResponse.class, response, "footDelivery") == null ? -1 : 1);
            if (InjectionUtil.getField(Boolean.class, NwOrderDetailsResponse.class, response, "footDelivery") != null) {
                parcel.writeInt((InjectionUtil.getField(Boolean.class, NwOrderDetailsResponse.class, response, "footDelivery")).booleanValue() ? 1 : 0);
            }
            // A map is written as a count followed by key/value pairs, or as -1 alone when it is
            // null. An empty map writes 0 and reads back as an empty map, not null. Each key goes
            // through writeString, and each Integer value carries its own -1 or 1 flag. For
            // example, {"a"=3,"b"=null} writes 2, "a", 1, 3, "b", -1, with the pairs in the
            // HashMap's iteration order.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<HashMap<String, Integer>>(), NwOrderDetailsResponse.class, response, "productsByQuantity") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt((InjectionUtil.getField(new InjectionUtil.GenericType<HashMap<String, Integer>>(), NwOrderDetailsResponse.class, response, "productsByQuantity")).size());
                for (Map.Entry<String, Integer> entry : (InjectionUtil.getField(new InjectionUtil.GenericType<HashMap<String, Integer>>(), NwOrderDetailsResponse.class, response, "productsByQuantity")).entrySet()) {
                    parcel.writeString((String) entry.getKey());
                    if (entry.getValue() == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(((Integer) entry.getValue()).intValue());
                    }
                }
            }
            // A list is written as its size followed by each element through
            // Item$$Parcelable.write with the shared identityMap, and -1 marks a null list. An
            // Item instance that appears twice is written in full once and afterwards only as its
            // key.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<Item>>(), NwOrderDetailsResponse.class, response, "items") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt((InjectionUtil.getField(new InjectionUtil.GenericType<List<Item>>(), NwOrderDetailsResponse.class, response, "items")).size());
                for (Item item : InjectionUtil.getField(new InjectionUtil.GenericType<List<Item>>(), NwOrderDetailsResponse.class, response, "items")) {
                    Item$$Parcelable.write(item, parcel, flags, identityMap);
                }
            }
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "finishedCookingAt"));
            if (InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "status") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "status")).intValue());
            }
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "profileUrl"));
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "lastName"));
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "dropCoordinateLon"));
            // pizzasByQuantity uses the same count-and-pairs layout as productsByQuantity and is
            // placed after dropCoordinateLon.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<HashMap<String, Integer>>(), NwOrderDetailsResponse.class, response, "pizzasByQuantity") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt((InjectionUtil.getField(new InjectionUtil.GenericType<HashMap<String, Integer>>(), NwOrderDetailsResponse.class, response, "pizzasByQuantity")).size());
                for (Map.Entry<String, Integer> entry : (InjectionUtil.getField(new InjectionUtil.GenericType<HashMap<String, Integer>>(), NwOrderDetailsResponse.class, response, "pizzasByQuantity")).entrySet()) {
                    parcel.writeString((String) entry.getKey());
                    if (entry.getValue() == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(((Integer) entry.getValue()).intValue());
                    }
                }
            }
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "city"));
            if (InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "creditCount") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "creditCount")).intValue());
            }
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "lon"));
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "enrouteAt"));
            // inventory uses the same size-then-elements layout as items, with each element
            // written by OrderDetailsInventory$$Parcelable using the shared identityMap.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<OrderDetailsInventory>>(), NwOrderDetailsResponse.class, response, "inventory") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt((InjectionUtil.getField(new InjectionUtil.GenericType<List<OrderDetailsInventory>>(), NwOrderDetailsResponse.class, response, "inventory")).size());
                for (OrderDetailsInventory inventoryItem : InjectionUtil.getField(new InjectionUtil.GenericType<List<OrderDetailsInventory>>(), NwOrderDetailsResponse.class, response, "inventory")) {
                    OrderDetailsInventory$$Parcelable.write(inventoryItem, parcel, flags, identityMap);
                }
            }
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "platform"));
            // vehicle is written inline here, between platform and readyAt, and read must take it
            // from the same place.
            Vehicle$$Parcelable.write(InjectionUtil.getField(Vehicle.class, NwOrderDetailsResponse.class, response, "vehicle"), parcel, flags, identityMap);
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "readyAt"));
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "arriveToCustomerAt"));
            if (InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "total") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "total")).intValue());
            }
            if (InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "couponType") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "couponType")).intValue());
            }
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "ccBrand"));
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "driverProfileUrl"));
            if (InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "driverUserId") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "driverUserId")).intValue());
            }
            // coupon follows the same identity-key rules through its own writer, so a Coupon
            // already written elsewhere in this parcel costs only its key.
            Coupon$$Parcelable.write(InjectionUtil.getField(Coupon.class, NwOrderDetailsResponse.class, response, "coupon"), parcel, flags, identityMap);
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "address2"));
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "address1"));
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "cancelledAt"));
            parcel.writeInt(InjectionUtil.getField(Boolean.class, NwOrderDetailsResponse.class, response, "userVip") == null ? -1 : 1);
            if (InjectionUtil.getField(Boolean.class, NwOrderDetailsResponse.class, response, "userVip") != null) {
                parcel.writeInt((InjectionUtil.getField(Boolean.class, NwOrderDetailsResponse.class, response, "userVip")).booleanValue() ? 1 : 0);
            }
            // orderCount is held as a String, not an Integer, so it takes no flag and read
            // restores it with readString.
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "orderCount"));
            if (InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "userId") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "userId")).intValue());
            }
            if (InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "couponValue") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "couponValue")).intValue());
            }
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "mileZeroOrder"));
            if (InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "deliveryFee") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((InjectionUtil.getField(Integer.class, NwOrderDetailsResponse.class, response, "deliveryFee")).intValue());
            }
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "driverFirstName"));
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "driverPhone"));
            // couponCode is the last value written and read stops right after reading it, so a
            // value appended here must also be appended at the end of read.
            parcel.writeString(InjectionUtil.getField(String.class, NwOrderDetailsResponse.class, response, "couponCode"));
        }
    }

    /**
     * Returning 0 reports that no file descriptors are among the contents.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a response from the parcel's current position, mirroring write field for field. The
     * first int is either a key already in identityMap, in which case the existing instance is
     * returned and nothing more is consumed, or a new key, after which all fields follow in
     * write's order. The caller must pass the one identityMap used for the whole parcel so that
     * back-references resolve to the same objects.
     */
    public static NwOrderDetailsResponse read(Parcel parcel, IdentityCollection identityMap) {
        // The two maps and two lists are declared up front because each is assigned in one of two
        // branches, null or filled, before it is set on the response.
        HashMap productsByQuantity;
        ArrayList items;
        HashMap pizzasByQuantity;
        ArrayList inventory;
        int identity = parcel.readInt();
        // A known key means this response was already read earlier in the same parcel, which
        // matches the lone int that write emits for a back-reference.
        if (identityMap.containsKey(identity)) {
            // Reading cannot go on when the key points to a slot that is still reserved without an
            // instance, so an exception stops it.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NwOrderDetailsResponse) identityMap.get(identity);
        }
        // reserve a slot so nested references can resolve while this instance is being read
        int reservation = identityMap.reserve();
        // The response is created empty through its no-argument constructor, and every field below
        // is set by name, so the order of the assignments follows the parcel and not the class.
        NwOrderDetailsResponse response = new NwOrderDetailsResponse();
        identityMap.put(reservation, response);
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "instructions", parcel.readString());
        // Each nullable read calls readInt twice when the flag is non-negative: first the flag,
        // then the value. Java evaluates the condition before either branch, so the flag is always
        // consumed first. A value of 1 becomes true, and any other value, including 0, becomes
        // false.
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "pointDelivery", parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1));
        // Integer fields read the flag and then the value. A flag of -1 yields null without
        // consuming a second int, which matches the single -1 that write emits.
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "orderId", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "ccLast4", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "couponId", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "deliveryAddressId", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "createdAt", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "arrivedAt", parcel.readString());
        // menuEta is read as a bare int with no flag, as write stored it.
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "menuEta", Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "driverLastName", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "starshipStatus", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "state", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "creditValue", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "lat", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "dropCoordinateLat", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "updatedAt", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "zip", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "truckId", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "estimatedExitKDSAt", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "completedAt", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "refundValue", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "tax", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        // Nested objects are read by their own readers with the same identityMap and must come at
        // the same position write used, here right after tax.
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "etaRange", Eta$$Parcelable.read(parcel, identityMap));
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "transactionId", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "deliveryInstructions", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "firstName", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "driverId", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "driver", Driver$$Parcelable.read(parcel, identityMap));
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "ccId", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "phone", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "subtotal", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "success", parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1));
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "footDelivery", parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1));
        // Any negative count yields a null map, and a count of zero yields an empty one. For a
        // count of 2 the loop reads a key string and a flagged value twice, so 2,"a",1,3,"b",-1
        // becomes {"a"=3,"b"=null}. Within each put the key is read before the value because Java
        // evaluates arguments left to right.
        int productCount = parcel.readInt();
        if (productCount < 0) {
            productsByQuantity = null;
        } else {
            // initialHashMapCapacity sizes the map for the number of entries about to be inserted.
            productsByQuantity = new HashMap(MapsUtil.initialHashMapCapacity(productCount));
            for (int i = 0; i < productCount; i++) {
                productsByQuantity.put(parcel.readString(), parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
            }
        }
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "productsByQuantity", productsByQuantity);
        // Lists follow the same rule: a negative size means null, otherwise exactly that many
        // items are read with the shared identityMap. An item already read earlier in the parcel
        // comes back as the same instance.
        int itemCount = parcel.readInt();
        if (itemCount < 0) {
            items = null;
        } else {
            items = new ArrayList(itemCount);
            for (int i = 0; i < itemCount; i++) {
                items.add(Item$$Parcelable.read(parcel, identityMap));
            }
        }
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "items", items);
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "finishedCookingAt", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "status", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "profileUrl", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "lastName", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "dropCoordinateLon", parcel.readString());
        // Uses the same layout as productsByQuantity and is read at the same position write placed
        // it, after dropCoordinateLon.
        int pizzaCount = parcel.readInt();
        if (pizzaCount < 0) {
            pizzasByQuantity = null;
        } else {
            pizzasByQuantity = new HashMap(MapsUtil.initialHashMapCapacity(pizzaCount));
            for (int i = 0; i < pizzaCount; i++) {
                pizzasByQuantity.put(parcel.readString(), parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
            }
        }
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "pizzasByQuantity", pizzasByQuantity);
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "city", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "creditCount", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "lon", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "enrouteAt", parcel.readString());
        // inventory is rebuilt like items, element by element through
        // OrderDetailsInventory$$Parcelable.read.
        int inventoryCount = parcel.readInt();
        if (inventoryCount < 0) {
            inventory = null;
        } else {
            inventory = new ArrayList(inventoryCount);
            for (int i = 0; i < inventoryCount; i++) {
                inventory.add(OrderDetailsInventory$$Parcelable.read(parcel, identityMap));
            }
        }
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "inventory", inventory);
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "platform", parcel.readString());
        // vehicle is read between platform and readyAt, matching write.
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "vehicle", Vehicle$$Parcelable.read(parcel, identityMap));
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "readyAt", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "arriveToCustomerAt", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "total", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "couponType", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "ccBrand", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "driverProfileUrl", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "driverUserId", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        // coupon sits between driverUserId and address2 in both methods.
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "coupon", Coupon$$Parcelable.read(parcel, identityMap));
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "address2", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "address1", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "cancelledAt", parcel.readString());
        // userVip uses the Boolean flag scheme, while orderCount right after it is a plain String.
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "userVip", parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1));
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "orderCount", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "userId", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "couponValue", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "mileZeroOrder", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "deliveryFee", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "driverFirstName", parcel.readString());
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "driverPhone", parcel.readString());
        // couponCode is the final value in the layout, so after this line the parcel's position
        // sits just past this response.
        InjectionUtil.setField(NwOrderDetailsResponse.class, response, "couponCode", parcel.readString());
        // Stores the finished instance under the key read at the start, so any later reference
        // carrying that key in the same parcel returns this object.
        identityMap.put(identity, response);
        return response;
    }

    /**
     * Android's hook for rebuilding the wrapper. Each createFromParcel call uses a fresh
     * IdentityCollection, so keys only have meaning within one parcel.
     */
    public static final Creator<NwOrderDetailsResponse$$Parcelable> CREATOR = new Creator<NwOrderDetailsResponse$$Parcelable>() {
        // Allocates a wrapper array of the requested size with every slot null, as the Parcelable
        // contract requires.
        public NwOrderDetailsResponse$$Parcelable[] newArray(int size) {
            return new NwOrderDetailsResponse$$Parcelable[size];
        }

        // Reads the response from the parcel's current position and wraps it, so getParcel then
        // returns the rebuilt object.
        public NwOrderDetailsResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new NwOrderDetailsResponse$$Parcelable(NwOrderDetailsResponse$$Parcelable.read(parcel, new IdentityCollection()));
        }
    }

    ;
}
