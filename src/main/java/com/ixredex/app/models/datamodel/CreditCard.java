/*
 * Gson model of a stored payment card: record id, owning user id, card reference, brand, last four
 * digits and timestamps kept as strings.
 */
package com.ixredex.app.models.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entry for a credit card Pojo.
 */
public final class CreditCard {
    /**
     * Boxed type, so a missing id key leaves null rather than zero.
     */
    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("created_at")
    public String createdAt;

    @Expose
    @SerializedName("updated_at")
    public String updatedAt;

    @Expose
    @SerializedName("user_id")
    public Integer userId;

    @Expose
    @SerializedName("cc_id")
    public String ccId;

    @Expose
    @SerializedName("brand")
    public String brand;

    @Expose
    @SerializedName("last4")
    public String last4;
}
