package com.ixredex.app.models.network.requestmodels.location;

/**
 * Request body without any fields.
 */
public final class EmptyRequest {
}
