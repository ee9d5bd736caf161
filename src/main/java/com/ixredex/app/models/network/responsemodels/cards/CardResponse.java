/*
 * Response that carries a single CardData under the "card" key, along with the BaseResponse status
 * fields.
 */
package com.ixredex.app.models.network.responsemodels.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

public final class CardResponse extends BaseResponse {

  @Expose
  @SerializedName("card")
  public CardData card;
}
