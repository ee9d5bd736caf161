/*
 * Holds a menu category that Gson reads from id, name and primary_color. Only the name can be read
 * back, while all three fields have setters, so a category can also be built in code.
 */
package com.ixredex.app.models.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The menu category a MenuItem is shown under.
 */
@Parcel
public class MenuItemCategory {

    @SerializedName("id")
    @Expose
    Integer id;

    @SerializedName("name")
    @Expose
    String name;

    @SerializedName("primary_color")
    @Expose
    String primaryColor;

    public String getName() {
        return name;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }
}
