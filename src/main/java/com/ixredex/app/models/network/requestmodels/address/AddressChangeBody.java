/*
 * Gson request body that identifies an address by id and carries a string-to-string map of changes
 * to apply to it.
 */
package com.ixredex.app.models.network.requestmodels.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public final class AddressChangeBody {
    @Expose
    @SerializedName("address_id")
    public Integer addressId;

    @Expose
    @SerializedName("change")
    public HashMap<String, String> change;
}
