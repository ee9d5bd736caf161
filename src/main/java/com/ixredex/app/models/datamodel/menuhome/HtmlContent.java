/*
 * Holds a named block of HTML and its id as parsed by Gson. firstExtra and secondExtra carry
 * neither an Expose nor a SerializedName annotation.
 */
package com.ixredex.app.models.datamodel.menuhome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class HtmlContent {

    @SerializedName("id")
    @Expose
    public Integer contentId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("html")
    @Expose
    public String html;
    public String firstExtra;
    public String secondExtra;


}
