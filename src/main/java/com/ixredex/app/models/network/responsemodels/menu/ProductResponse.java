/*
 * Reads the "product" JSON object into a menuhome Item, leaving it null when the response has no
 * such key.
 */
package com.ixredex.app.models.network.responsemodels.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

public final class ProductResponse extends BaseResponse {
    @SerializedName("product")
    @Expose
    public Item product;
}
