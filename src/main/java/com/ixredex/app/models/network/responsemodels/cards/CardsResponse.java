/*
 * Response that lists cards as CreditCard objects, not CardData, under the "cards" key.
 */
package com.ixredex.app.models.network.responsemodels.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.datamodel.CreditCard;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

import java.util.List;

public final class CardsResponse extends BaseResponse {

  /**
   * Has no initializer, so it is null rather than empty when the key is absent.
   */
  @Expose
  @SerializedName("cards")
  public List<CreditCard> cards;
}
