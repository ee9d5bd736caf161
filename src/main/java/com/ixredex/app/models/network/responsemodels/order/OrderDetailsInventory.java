/*
 * Model for one inventory item inside an order's details. Gson fills it from snake_case JSON keys,
 * and its Parceler wrapper carries it between Android components. Identifiers and oven positions
 * are nullable Integers, while timestamps and price are Strings kept exactly as the JSON gives
 * them. The private fields are reached two ways: through the plain getters and setters, and by the
 * Parceler wrapper, which reads and writes them by field name.
 */
package com.ixredex.app.models.network.responsemodels.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Parceler pairs this class with its $$Parcelable wrapper. That wrapper relies on the implicit
 * public no-argument constructor and touches each field by its Java name, so renaming or retyping
 * a field must be matched there.
 */
@Parcel
public class OrderDetailsInventory {

    /**
     * Declaration order here differs from the order the wrapper writes fields. Only the wrapper's
     * own write and read order matter for parcels.
     */
    @SerializedName("inventory_id")
    @Expose
    private Integer inventoryId;
    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("pizza_id")
    @Expose
    private Integer pizzaId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * The JSON key mixes case as enterKDS_at, and the exit key below does the same; both must
     * match that spelling exactly.
     */
    @SerializedName("enterKDS_at")
    @Expose
    private String enterKDSAt;
    @SerializedName("exitKDS_at")
    @Expose
    private String exitKDSAt;
    @SerializedName("truck_id")
    @Expose
    private Integer truckId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Price arrives and is kept as text, not a number, so any arithmetic needs the caller to parse
     * it first.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("modifications")
    @Expose
    private String modifications;
    @SerializedName("est_finish_cook_time")
    @Expose
    private String estFinishCookTime;
    /**
     * Row and column are separate nullable values; either may be absent on its own, and the
     * wrapper flags each one separately.
     */
    @SerializedName("oven_row")
    @Expose
    private Integer ovenRow;
    @SerializedName("oven_col")
    @Expose
    private Integer ovenCol;
    @SerializedName("kitchen_id")
    @Expose
    private Integer kitchenId;
    @SerializedName("mile_zero_id")
    @Expose
    private String mileZeroId;
    @SerializedName("wasted_at")
    @Expose
    private String wastedAt;

    public Integer getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(Integer inventoryId) {
        this.inventoryId = inventoryId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getPizzaId() {
        return pizzaId;
    }

    public void setPizzaId(Integer pizzaId) {
        this.pizzaId = pizzaId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getEnterKDSAt() {
        return enterKDSAt;
    }

    public void setEnterKDSAt(String enterKDSAt) {
        this.enterKDSAt = enterKDSAt;
    }

    public String getExitKDSAt() {
        return exitKDSAt;
    }

    public void setExitKDSAt(String exitKDSAt) {
        this.exitKDSAt = exitKDSAt;
    }

    public Integer getTruckId() {
        return truckId;
    }

    public void setTruckId(Integer truckId) {
        this.truckId = truckId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getModifications() {
        return modifications;
    }

    public void setModifications(String modifications) {
        this.modifications = modifications;
    }

    public String getEstFinishCookTime() {
        return estFinishCookTime;
    }

    public void setEstFinishCookTime(String estFinishCookTime) {
        this.estFinishCookTime = estFinishCookTime;
    }

    public Integer getOvenRow() {
        return ovenRow;
    }

    public void setOvenRow(Integer ovenRow) {
        this.ovenRow = ovenRow;
    }

    public Integer getOvenCol() {
        return ovenCol;
    }

    public void setOvenCol(Integer ovenCol) {
        this.ovenCol = ovenCol;
    }

    public Integer getKitchenId() {
        return kitchenId;
    }

    public void setKitchenId(Integer kitchenId) {
        this.kitchenId = kitchenId;
    }

    public String getMileZeroId() {
        return mileZeroId;
    }

    public void setMileZeroId(String mileZeroId) {
        this.mileZeroId = mileZeroId;
    }

    public String getWastedAt() {
        return wastedAt;
    }

    public void setWastedAt(String wastedAt) {
        this.wastedAt = wastedAt;
    }
}
