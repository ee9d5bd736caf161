/*
 * Adds no fields; Gson fills only what BaseResponse itself maps.
 */
package com.ixredex.app.models.network.responsemodels.common;

import com.ixredex.app.models.network.responsemodels.BaseResponse;

public final class BasicResponse extends BaseResponse {
}
