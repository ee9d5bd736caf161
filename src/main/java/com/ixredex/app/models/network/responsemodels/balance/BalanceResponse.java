/*
 * Gson model for a response that reports a balance under the "balance" key.
 */
package com.ixredex.app.models.network.responsemodels.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

public final class BalanceResponse extends BaseResponse {

  /**
   * Boxed, so it stays null rather than 0 when "balance" is missing.
   */
  @Expose
  @SerializedName("balance")
  public Integer balance;
}
