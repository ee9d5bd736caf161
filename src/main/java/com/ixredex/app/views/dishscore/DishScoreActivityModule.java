/*
 * Holds the intent extra keys that DishScoreActivity.onCreate reads for the rating, inventory and
 * order hash.
 */
package com.ixredex.app.views.dishscore;

import dagger.Module;

@Module
public abstract class DishScoreActivityModule {

    public static final String DISH_SCORE_REQUEST = "ipc_dish_score";
    public static final String INVENTORY_ITEMS = "ipc_dish_score_inventory";
    public static final String ORDER_HASH = "ipc_dish_score_order_hash";

}
