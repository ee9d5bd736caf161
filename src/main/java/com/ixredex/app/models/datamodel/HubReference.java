package com.ixredex.app.models.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pojo wrapping a hub id value.
 */
public final class HubReference {

    /**
     * The JSON key is camelCase, unlike the snake_case keys used elsewhere in this package.
     */
    @Expose
    @SerializedName("hubId")
    public Integer hubId;
}
