/*
 * Same shape as TokenResponse; adds no fields, only a separate type.
 */
package com.ixredex.app.models.network.responsemodels.account;

public final class ExtendedTokenResponse extends TokenResponse {
}
