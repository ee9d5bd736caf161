/*
 * Gson model for a response that holds a single Kitchen under the "kitchen" key.
 */
package com.ixredex.app.models.network.responsemodels.kitchens;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.datamodel.Kitchen;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

public final class KitchenResponse extends BaseResponse {

  /**
   * Stays null when the response has no "kitchen" key.
   */
  @Expose
  @SerializedName("kitchen")
  public Kitchen kitchen;
}
