/*
 * Pairs a presenter that takes a selected page index with the display calls the view answers with.
 */
package com.ixredex.app.views.menuhome.menu;

public interface MenuHomeContract {

    interface Presenter {
        void onSectionSelected(int pageIndex);
    }

    interface View2 {
        void showPizzaList();
        void showHeaderView();
        void showEmptyView();
        void showDefaultView();
    }
}
