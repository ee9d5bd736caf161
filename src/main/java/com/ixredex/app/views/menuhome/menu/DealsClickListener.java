/*
 * Click handler for the deals card that calls onDealsClicked on the adapter's actionListener.
 */
package com.ixredex.app.views.menuhome.menu;

import android.view.View;

final class DealsClickListener implements View.OnClickListener {
    final MenuHomeListAdapter adapter;

    DealsClickListener(MenuHomeListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.actionListener.onDealsClicked();
    }
}
