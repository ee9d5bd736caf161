/*
 * Holds one item record with product and inventory references, name, price, modifications,
 * timestamps kept as strings, and kitchen, truck and oven placement numbers. Gson fills the
 * private fields from the snake_case keys in each SerializedName, and Item$$Parcelable copies the
 * same fields in and out of an Android Parcel by their Java names. The getters and setters only
 * read and replace fields, with no checks.
 */
package com.ixredex.app.models.network.responsemodels.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The Parceler annotation pairs this class with Item$$Parcelable, which calls the no-argument
 * constructor and finds fields by name, so renaming a field must be matched in both places.
 */
@Parcel
public class Item {
	/**
	 * Numeric ids are boxed Integers, so a missing or null JSON value stays null, and
	 * Item$$Parcelable keeps that null through its presence flag.
	 */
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
	 * This JSON key mixes case as enterKDS_at, unlike the plain snake_case keys, and must match
	 * the server's key exactly.
	 */
	@SerializedName("enterKDS_at")
	@Expose
	private String enterKDSAt;
	@SerializedName("exitKDS_at")
	@Expose
	private String exitKDSAt;
	@SerializedName("name")
	@Expose
	private String name;
	/**
	 * Price arrives and is kept as text; no parsing or currency handling happens here.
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
	@SerializedName("inventory_id")
	@Expose
	private Integer inventoryId;
	@SerializedName("truck_id")
	@Expose
	private Integer truckId;
	@SerializedName("kitchen_id")
	@Expose
	private Integer kitchenId;
	@SerializedName("oven_col")
	@Expose
	private Integer ovenCol;
	@SerializedName("oven_row")
	@Expose
	private Integer ovenRow;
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
