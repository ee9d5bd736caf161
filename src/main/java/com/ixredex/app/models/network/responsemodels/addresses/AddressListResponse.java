/*
 * Gson model for a response that carries a list of addresses under the "addresses" key, along with
 * the BaseResponse status fields.
 */
package com.ixredex.app.models.network.responsemodels.addresses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public final class AddressListResponse extends BaseResponse {

  /**
   * Starts as an empty list, so it is not null when the JSON has no "addresses" key.
   */
  @Expose
  @SerializedName("addresses")
  public List<Address> addresses = new ArrayList<>();
}
