/*
 * Maps a selected page index onto one of the view's four display calls, using the view it was
 * constructed with.
 */
package com.ixredex.app.views.menuhome.menu;

import javax.inject.Inject;

public final class MenuHomePresenter implements MenuHomeContract.Presenter {
    private MenuHomeContract.View2 view;

    @Inject
    public MenuHomePresenter(MenuHomeContract.View2 view) {
        this.view = view;
    }

    @Override
    public final void onSectionSelected(int pageIndex) {
        // A null view makes the call do nothing. Index 1 shows the header, 2 the pizza list and 4
        // the empty view; every other value, including 0, 3 and negatives, shows the default view.
        if (view != null) {
            switch (pageIndex) {
                case 1:
                    view.showHeaderView();
                    break;
                case 2:
                    view.showPizzaList();
                    break;
                case 4:
                    view.showEmptyView();
                    break;
                default:
                    view.showDefaultView();
                    break;
            }
        }
    }
}
