/*
 * Gson model for a response that holds a single Address under the "address" key.
 */
package com.ixredex.app.models.network.responsemodels.addresses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

public final class AddressResponse extends BaseResponse {

  /**
   * Stays null when the response has no "address" key.
   */
  @Expose
  @SerializedName("address")
  public Address address;
}
