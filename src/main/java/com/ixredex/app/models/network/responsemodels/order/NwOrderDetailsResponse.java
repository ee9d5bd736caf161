/*
 * Describes one order as it comes back from the server, so it can be passed between screens. Gson
 * fills the private fields from the JSON keys named in @SerializedName. The getters expose part of
 * them, and some fields have no getter at all. Nothing here computes, checks or links values: each
 * field holds exactly what the JSON or parcel supplied.
 */
package com.ixredex.app.models.network.responsemodels.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.datamodel.Coupon;
import com.ixredex.app.models.datamodel.Driver;
import com.ixredex.app.models.datamodel.Eta;
import com.ixredex.app.models.datamodel.Vehicle;

import java.util.HashMap;
import java.util.List;

import org.parceler.Parcel;

/**
 * The full state of one order: customer and address, prices, payment, the products ordered, the
 * time of each step, and the driver and vehicle delivering it. Parceler reaches the private fields
 * through InjectionUtil.
 */
@Parcel
public class NwOrderDetailsResponse {

    /**
     * Gson leaves a boxed field null when its key is absent. Each Integer and Boolean here can
     * therefore be null, and a caller that unboxes one must check it first.
     */
    @SerializedName("order_id")
    @Expose
    private Integer orderId;

    @SerializedName("user_id")
    @Expose
    private Integer userId;

    /**
     * The numeric status and the text state are filled independently. No code in this class keeps
     * them in agreement.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("state")
    @Expose
    private String state;

    /**
     * This is this class's own flag and is not inherited, since the class does not extend a base
     * response.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("profile_url")
    @Expose
    private String profileUrl;

    @SerializedName("user_vip")
    @Expose
    private Boolean userVip;

    /**
     * Kept as text, so a caller needing a number must parse it.
     */
    @SerializedName("order_count")
    @Expose
    private String orderCount;

    @SerializedName("address1")
    @Expose
    private String address1;

    @SerializedName("address2")
    @Expose
    private String address2;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("zip")
    @Expose
    private String zip;

    /**
     * Coordinates are strings, so a caller must parse them, for example with Double.parseDouble,
     * before building a map position. A missing value stays null.
     */
    @SerializedName("lat")
    @Expose
    private String lat;

    @SerializedName("lon")
    @Expose
    private String lon;

    /**
     * The drop-off point is stored apart from lat/lon and may differ from them. Nothing here
     * relates the two.
     */
    @SerializedName("drop_coordinate_lat")
    @Expose
    private String dropCoordinateLat;

    @SerializedName("drop_coordinate_lon")
    @Expose
    private String dropCoordinateLon;

    @SerializedName("delivery_address_id")
    @Expose
    private Integer deliveryAddressId;

    @SerializedName("instructions")
    @Expose
    private String instructions;

    @SerializedName("delivery_instructions")
    @Expose
    private String deliveryInstructions;

    @SerializedName("point_delivery")
    @Expose
    private Boolean pointDelivery;

    @SerializedName("foot_delivery")
    @Expose
    private Boolean footDelivery;

    @SerializedName("platform")
    @Expose
    private String platform;

    /**
     * The amounts are plain Integers with no conversion or checks here. The total is sent as its
     * own field and is not computed from the subtotal, tax and fee.
     */
    @SerializedName("subtotal")
    @Expose
    private Integer subtotal;

    @SerializedName("tax")
    @Expose
    private Integer tax;

    @SerializedName("delivery_fee")
    @Expose
    private Integer deliveryFee;

    @SerializedName("total")
    @Expose
    private Integer total;

    @SerializedName("credit_count")
    @Expose
    private Integer creditCount;

    @SerializedName("credit_value")
    @Expose
    private Integer creditValue;

    @SerializedName("refund_value")
    @Expose
    private Integer refundValue;

    @SerializedName("coupon_id")
    @Expose
    private Integer couponId;

    @SerializedName("coupon_code")
    @Expose
    private String couponCode;

    @SerializedName("coupon_type")
    @Expose
    private Integer couponType;

    @SerializedName("coupon_value")
    @Expose
    private Integer couponValue;

    /**
     * The flat coupon fields above and this nested Coupon both come from the JSON separately, so
     * either may be present without the other.
     */
    @SerializedName("coupon")
    @Expose
    private Coupon coupon;

    @SerializedName("cc_id")
    @Expose
    private String ccId;

    @SerializedName("cc_brand")
    @Expose
    private String ccBrand;

    @SerializedName("cc_last4")
    @Expose
    private String ccLast4;

    @SerializedName("transaction_id")
    @Expose
    private String transactionId;

    /**
     * Lists and maps are held by reference, so a caller that changes the returned collection
     * changes this order object too.
     */
    @SerializedName("items")
    @Expose
    private List<Item> items;

    @SerializedName("inventory")
    @Expose
    private List<OrderDetailsInventory> inventory;

    @SerializedName("products_by_quantity")
    @Expose
    private HashMap<String, Integer> productsByQuantity;

    @SerializedName("pizzas_by_quantity")
    @Expose
    private HashMap<String, Integer> pizzasByQuantity;

    /**
     * This is a primitive, so an absent key leaves it at 0 instead of null.
     */
    @SerializedName("menu_eta")
    @Expose
    private int menuEta;

    @SerializedName("eta_range")
    @Expose
    private Eta etaRange;

    /**
     * Timestamps stay as the raw server text, and each is null until the server sends that step.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("estimated_exitKDS_at")
    @Expose
    private String estimatedExitKDSAt;

    @SerializedName("finished_cooking_at")
    @Expose
    private String finishedCookingAt;

    @SerializedName("ready_at")
    @Expose
    private String readyAt;

    @SerializedName("enroute_at")
    @Expose
    private String enrouteAt;

    @SerializedName("arrived_at")
    @Expose
    private String arrivedAt;

    @SerializedName("arrive_to_customer_at")
    @Expose
    private String arriveToCustomerAt;

    @SerializedName("completed_at")
    @Expose
    private String completedAt;

    @SerializedName("cancelled_at")
    @Expose
    private String cancelledAt;

    @SerializedName("mile_zero_order")
    @Expose
    private String mileZeroOrder;

    @SerializedName("truck_id")
    @Expose
    private Integer truckId;

    @SerializedName("driver_id")
    @Expose
    private Integer driverId;

    @SerializedName("driver_user_id")
    @Expose
    private Integer driverUserId;

    /**
     * The driver's name, phone and photo appear both as flat fields and inside the nested Driver.
     * No code copies values between them.
     */
    @SerializedName("driver_first_name")
    @Expose
    private String driverFirstName;

    @SerializedName("driver_last_name")
    @Expose
    private String driverLastName;

    @SerializedName("driver_phone")
    @Expose
    private String driverPhone;

    @SerializedName("driver_profile_url")
    @Expose
    private String driverProfileUrl;

    @SerializedName("driver")
    @Expose
    private Driver driver;

    @SerializedName("vehicle")
    @Expose
    private Vehicle vehicle;

    @SerializedName("starship_status")
    @Expose
    private Integer starshipStatus;

    /**
     * Each getter returns the field as stored, with no default and no copy.
     */
    public Integer getOrderId() {
        return orderId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getState() {
        return state;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getZip() {
        return zip;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getDropCoordinateLat() {
        return dropCoordinateLat;
    }

    public String getDropCoordinateLon() {
        return dropCoordinateLon;
    }

    public String getDeliveryInstructions() {
        return deliveryInstructions;
    }

    public Integer getSubtotal() {
        return subtotal;
    }

    public Integer getTax() {
        return tax;
    }

    public Integer getDeliveryFee() {
        return deliveryFee;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getCreditValue() {
        return creditValue;
    }

    public Integer getRefundValue() {
        return refundValue;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public String getCcBrand() {
        return ccBrand;
    }

    public String getCcLast4() {
        return ccLast4;
    }

    /**
     * Returns the map itself, not a copy.
     */
    public HashMap<String, Integer> getProductsByQuantity() {
        return productsByQuantity;
    }

    /**
     * Returns 0 when the JSON had no menu_eta.
     */
    public int getMenuEta() {
        return menuEta;
    }

    public Eta getEtaRange() {
        return etaRange;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFinishedCookingAt() {
        return finishedCookingAt;
    }

    public String getEnrouteAt() {
        return enrouteAt;
    }

    public String getArrivedAt() {
        return arrivedAt;
    }

    public String getArriveToCustomerAt() {
        return arriveToCustomerAt;
    }

    public String getCompletedAt() {
        return completedAt;
    }

    public String getCancelledAt() {
        return cancelledAt;
    }

    public Integer getTruckId() {
        return truckId;
    }

    public String getDriverFirstName() {
        return driverFirstName;
    }

    public String getDriverProfileUrl() {
        return driverProfileUrl;
    }

    public Driver getDriver() {
        return driver;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public Integer getStarshipStatus() {
        return starshipStatus;
    }
}
