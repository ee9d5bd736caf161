/*
 * Holds one menu product as Gson reads it from snake_case JSON keys, together with the nested
 * Classifications, Assets, an ItemLimit for availability and a list of MenuEntry toppings. The
 * fields are package-private so Item$$Parcelable in the same package can copy them into a Parcel
 * field by field. Most fields only have getters. id, categoryName and count also have setters, so
 * those three can be changed after the item is loaded.
 */
package com.ixredex.app.models.datamodel.menuhome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * A product of the menu: its name, price and descriptions, its category, classifications, images,
 * availability and toppings.
 */
@Parcel
public class Item {

    @SerializedName("id")
    @Expose
    Integer id;

    @SerializedName("name")
    @Expose
    String name;

    /**
     * The price in dollars, as a decimal string.
     */
    @SerializedName("price")
    @Expose
    String price;

    @SerializedName("menu_description")
    @Expose
    String menuDescription;

    @SerializedName("long_descriptor")
    @Expose
    String longDescriptor;

    /**
     * As a primitive, categoryId is 0 when the JSON has no category_id, not null.
     */
    @SerializedName("category_id")
    @Expose
    int categoryId;

    @SerializedName("category_name")
    @Expose
    String categoryName;

    /**
     * addon likewise stays false when the key is absent.
     */
    @SerializedName("addon")
    @Expose
    boolean addon;

    @SerializedName("classifications")
    @Expose
    Classifications classifications;

    @SerializedName("assets")
    @Expose
    Assets assets;

    @SerializedName("availability")
    @Expose
    ItemLimit availability;

    /**
     * Stays null, not empty, when the JSON has no toppings key.
     */
    @SerializedName("toppings")
    @Expose
    List<MenuEntry> toppings;

    /**
     * How many of this product an order holds; set for the items of an order.
     */
    @SerializedName("count")
    @Expose
    Integer count;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getMenuDescription() {
        return menuDescription;
    }

    public String getLongDescriptor() {
        return longDescriptor;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean getAddon() {
        return addon;
    }

    public Classifications getClassifications() {
        return classifications;
    }

    public Assets getAssets() {
        return assets;
    }

    public ItemLimit getAvailability() {
        return availability;
    }

    public List<MenuEntry> getToppings() {
        return toppings;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
