/*
 * Groups a category's id and name with its list of Item entries as parsed by Gson. The list stays
 * null when the JSON gives no items.
 */
package com.ixredex.app.models.datamodel.menuhome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MenuCategory {

    @SerializedName("id")
    @Expose
    public Integer categoryId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("items")
    @Expose
    public List<Item> items = null;
}
