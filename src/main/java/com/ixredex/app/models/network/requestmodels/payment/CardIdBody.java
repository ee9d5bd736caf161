/*
 * Request body that carries a card id; it extends BaseResponse, so it also inherits whatever that
 * class declares.
 */
package com.ixredex.app.models.network.requestmodels.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

public final class CardIdBody extends BaseResponse {
    @Expose
    @SerializedName("card_id")
    public Integer cardId;
}
