/*
 * Gson model for a response that holds a single Deal under the "deal" key.
 */
package com.ixredex.app.models.network.responsemodels.deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.datamodel.Deal;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

public final class DealResponse extends BaseResponse {

  /**
   * Stays null when the response has no "deal" key.
   */
  @Expose
  @SerializedName("deal")
  public Deal deal;
}
