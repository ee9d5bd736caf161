/*
 * Keeps the selected menu category in step with scrolling by matching the first visible list
 * position against section start and end positions and reporting the matching section index to the
 * host.
 */
package com.ixredex.app.views.menuhome.menu;

import android.support.v7.widget.RecyclerView;

public final class MenuHomeScrollListener extends RecyclerView.OnScrollListener {

    final MenuHomeFragment fragment;
    final int[] sectionStarts;
    final int[] sectionEnds;

    public MenuHomeScrollListener(MenuHomeFragment fragment, int[] sectionStarts, int[] sectionEnds) {
        this.fragment = fragment;
        this.sectionStarts = sectionStarts;
        this.sectionEnds = sectionEnds;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The fragment's layoutManager must be set, so the list must be set up before this
        // listener receives scrolls.
        int position = fragment.layoutManager.findFirstVisibleItemPosition();

        if (!MenuHomeFragment.ignoreScroll && sectionStarts != null && sectionEnds != null) {
            // sectionEnds must be at least as long as sectionStarts because both use the same
            // index. Example: starts {0,5}, ends {4,9}, first visible 5 reports index 1; several
            // matches each report.
            for (int i = 0; i < sectionStarts.length; i++) {
                if (sectionStarts[i] == position) {
                    fragment.listener.onCategorySelected(i);
                } else if (sectionEnds[i] == position) {
                    fragment.listener.onCategorySelected(i);
                }
            }
        }

        // Reset after every callback, even when the arrays are null, so one ignored scroll lasts a
        // single call.
        MenuHomeFragment.ignoreScroll = false;
    }
}
