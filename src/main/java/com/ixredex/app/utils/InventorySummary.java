/*
 * Builds a short multi-line text naming up to three inventory products with their counts, and
 * holds two small helpers that dismiss a captured Snackbar from a click or a posted Runnable.
 */
package com.ixredex.app.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.ixredex.app.models.datamodel.Inventory;

import java.util.List;

/**
 * Builds a string that summarizes inventory items.
 */
public final class InventorySummary
{
    public static String buildSummary(List<Inventory> items)
    {
        int maxItems = 3;
        String summary = "";
        // limit is the smaller of the list size and three.
        int limit = (items.size() > maxItems) ? maxItems : items.size();
        for (int x = 0; x < limit; x++) {
            // A count suffix appears only when a product has more than one inventory id; each
            // named line ends with a newline.
            if (items.get(x).getInventoryIds().size() > 1) {
                summary = (summary + items.get(x).getProductName() + " (" + items.get(x).getInventoryIds().size() + ")\n");
            } else {
                summary = (summary + items.get(x).getProductName() + "\n");
            }
        }
        // Example: A with two ids, then B, C, D and E with one each, gives "A (2)\nB\nC\nand 2
        // other items"; an empty list returns an empty string.
        if (items.size() > limit)
            summary = summary + "and " + (items.size() - limit) + " other items";

        return summary;
    }

    /**
     * Click handler that dismisses the captured snackbar.
     */
    public static final class SnackbarCloseListener implements View.OnClickListener {
        final Snackbar snackbar;

        public SnackbarCloseListener(Snackbar snackbar) {
            this.snackbar = snackbar;
        }

        @Override
        public final void onClick(View v)
        {
            snackbar.dismiss();
        }
    }

    /**
     * Runnable that dismisses the captured snackbar, for posting with a delay.
     */
    public static final class SnackbarDismissRunnable implements Runnable {
        final Snackbar snackbar;

        public SnackbarDismissRunnable(Snackbar snackbar) {
            this.snackbar = snackbar;
        }

        @Override
        public final void run() {
            snackbar.dismiss();
        }
    }
}
