/*
 * Click handler for the add button on a menu item row. On a tap it passes the Item it was built
 * with to onAddClicked on the adapter's actionListener, which is read at click time rather than
 * stored here.
 */
package com.ixredex.app.views.menuhome.menu;

import android.view.View;

import com.ixredex.app.models.datamodel.MenuItemCategory;
import com.ixredex.app.models.datamodel.menuhome.Item;

final class AddItemClickListener implements View.OnClickListener {
    final MenuHomeListAdapter adapter;
    final Item item;
    final MenuItemCategory category;

    AddItemClickListener(MenuHomeListAdapter adapter, Item item, MenuItemCategory category) {
        this.adapter = adapter;
        this.item = item;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        adapter.actionListener.onAddClicked(item);
    }
}
