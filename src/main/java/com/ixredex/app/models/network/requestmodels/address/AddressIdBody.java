/*
 * Gson request body carrying only an address id, serialized under the address_id key.
 */
package com.ixredex.app.models.network.requestmodels.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AddressIdBody {
    @Expose
    @SerializedName("address_id")
    public Integer addressId;
}
