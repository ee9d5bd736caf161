/*
 * Response that holds settings as a string-keyed map of untyped values.
 */
package com.ixredex.app.models.network.responsemodels.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.network.responsemodels.BaseResponse;

import java.util.HashMap;

public final class SettingsResponse extends BaseResponse {

  /**
   * Values stay as Object, so Gson's defaults apply; for example, JSON numbers become Double.
   */
  @Expose
  @SerializedName("settings")
  public HashMap<String, Object> settings;
}
