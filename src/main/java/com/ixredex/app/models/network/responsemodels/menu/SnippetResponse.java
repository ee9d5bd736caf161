/*
 * Reads the "snippet" JSON object into an HtmlContent value, on top of the fields BaseResponse
 * maps; it is null when absent.
 */
package com.ixredex.app.models.network.responsemodels.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.datamodel.menuhome.HtmlContent;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

public final class SnippetResponse extends BaseResponse {
    @SerializedName("snippet")
    @Expose
    public HtmlContent snippet;
}
