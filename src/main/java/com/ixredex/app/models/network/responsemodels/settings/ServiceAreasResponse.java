/*
 * Gson model that lists service areas as RoutePath objects; it does not extend BaseResponse.
 */
package com.ixredex.app.models.network.responsemodels.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.models.datamodel.RoutePath;

import java.util.List;

public final class ServiceAreasResponse {

  @Expose
  @SerializedName("service_areas")
  public List<RoutePath> serviceAreas = null;
}
