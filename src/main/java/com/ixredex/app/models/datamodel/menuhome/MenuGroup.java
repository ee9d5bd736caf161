/*
 * Describes a menu group by name and primary color, with both its categories and its own items.
 * Both lists stay null when the JSON omits them.
 */
package com.ixredex.app.models.datamodel.menuhome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MenuGroup {

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("primary_color")
    @Expose
    public String primaryColor;
    @SerializedName("categories")
    @Expose
    public List<MenuCategory> categories = null;
    @SerializedName("items")
    @Expose
    public List<Item> items = null;
}
