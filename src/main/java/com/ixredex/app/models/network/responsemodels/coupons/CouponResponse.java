/*
 * Gson model for a response that holds a single Coupon under the "coupon" key.
 */
package com.ixredex.app.models.network.responsemodels.coupons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.datamodel.Coupon;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

public final class CouponResponse extends BaseResponse {

  /**
   * Stays null when the response has no "coupon" key.
   */
  @Expose
  @SerializedName("coupon")
  public Coupon coupon;
}
