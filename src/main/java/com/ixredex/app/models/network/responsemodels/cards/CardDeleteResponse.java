/*
 * Response to deleting a card; it adds no fields beyond BaseResponse.
 */
package com.ixredex.app.models.network.responsemodels.cards;

import com.ixredex.app.models.network.responsemodels.BaseResponse;

public final class CardDeleteResponse extends BaseResponse {

}
