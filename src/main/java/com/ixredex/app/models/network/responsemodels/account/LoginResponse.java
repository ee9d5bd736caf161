/*
 * Response type that adds no fields to those BaseResponse maps.
 */
package com.ixredex.app.models.network.responsemodels.account;

import com.ixredex.app.models.network.responsemodels.BaseResponse;

public final class LoginResponse extends BaseResponse {
}
