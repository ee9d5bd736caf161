/*
 * A route drawn as ordered GeoCoordinate points with a color string.
 */
package com.ixredex.app.models.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Contains data about the Route.
 */
public final class RoutePath {

    /**
     * Stays null if the JSON lacks a path key.
     */
    @Expose
    @SerializedName("path")
    public List<GeoCoordinate> path = null;

    @Expose
    @SerializedName("color")
    public String color;

}
