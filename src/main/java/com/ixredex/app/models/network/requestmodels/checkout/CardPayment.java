/*
 * Gson payment section of an order that pairs a card string with an integer type;
 * OrderSubmitRequest holds one.
 */
package com.ixredex.app.models.network.requestmodels.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CardPayment {
    @Expose
    @SerializedName("card")
    public String card;

    @Expose
    @SerializedName("type")
    public int type;
}
