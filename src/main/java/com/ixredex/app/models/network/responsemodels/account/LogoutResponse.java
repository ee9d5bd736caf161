/*
 * Adds no fields of its own; Gson fills only what BaseResponse maps.
 */
package com.ixredex.app.models.network.responsemodels.account;

import com.ixredex.app.models.network.responsemodels.BaseResponse;

public final class LogoutResponse extends BaseResponse {
}
