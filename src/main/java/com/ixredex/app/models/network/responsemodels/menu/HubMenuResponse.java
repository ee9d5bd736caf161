/*
 * Gson target that does not extend BaseResponse and maps its own "success" flag, "hub" reference
 * and "menu" list of MenuGroup entries. The boxed flag and the list stay null when their keys are
 * missing.
 */
package com.ixredex.app.models.network.responsemodels.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.datamodel.HubReference;
import com.ixredex.app.models.datamodel.menuhome.MenuGroup;

import java.util.List;

public final class HubMenuResponse {
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("hub")
    @Expose
    public HubReference hub;
    @SerializedName("menu")
    @Expose
    public List<MenuGroup> menu = null;
}
