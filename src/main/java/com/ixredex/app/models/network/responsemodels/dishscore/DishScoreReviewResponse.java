/*
 * Response that reports whether an order has been reviewed, along with its order date string and
 * its inventory items.
 */
package com.ixredex.app.models.network.responsemodels.dishscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.datamodel.Inventory;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

import java.util.List;

public class DishScoreReviewResponse extends BaseResponse {

  /**
   * Primitive, so a missing key leaves it false.
   */
  @Expose
  @SerializedName("has_been_reviewed")
  public boolean hasBeenReviewed;

  @Expose
  @SerializedName("order_date")
  public String orderDate;

  @Expose
  @SerializedName("inventory")
  public List<Inventory> inventory;
}
