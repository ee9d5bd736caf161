/*
 * Gson model for one stored card record, mapping snake_case JSON keys to fields; it does not
 * extend BaseResponse.
 */
package com.ixredex.app.models.network.responsemodels.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CardData {

  /**
   * The JSON "id" key is read into this field under a different name.
   */
  @Expose
  @SerializedName("id")
  public Integer recordId;

  @Expose
  @SerializedName("cc_id")
  public String ccId;

  @Expose
  @SerializedName("user_id")
  public Integer userId;

  @Expose
  @SerializedName("brand")
  public String brand;

  @Expose
  @SerializedName("last4")
  public String last4;

  /**
   * Both timestamps are kept as raw strings and are not parsed here.
   */
  @Expose
  @SerializedName("updated_at")
  public String updatedAt;

  @Expose
  @SerializedName("created_at")
  public String createdAt;
}
