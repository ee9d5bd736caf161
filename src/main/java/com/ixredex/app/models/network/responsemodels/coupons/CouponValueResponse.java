/*
 * Response that gives a coupon's value and id as boxed integers, which are null when absent.
 */
package com.ixredex.app.models.network.responsemodels.coupons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

public final class CouponValueResponse extends BaseResponse {

  @Expose
  @SerializedName("coupon_value")
  public Integer couponValue;

  /**
   * Read from the JSON "id" key.
   */
  @Expose
  @SerializedName("id")
  public Integer couponId;
}
