/*
 * Holds one integer type without Gson annotations; it defaults to zero.
 */
package com.ixredex.app.models.network.requestmodels.delivery;

public final class TypeBody {
    public int type;
}
