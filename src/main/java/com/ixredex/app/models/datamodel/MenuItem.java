/*
 * Pairs a menu Item with its MenuItemCategory, its rank and the menu and category names.
 * MenuItem$$Parcelable parcels it through these package-private fields.
 */
package com.ixredex.app.models.datamodel;

import com.ixredex.app.models.datamodel.menuhome.Item;

import org.parceler.Parcel;

@Parcel
public class MenuItem {

    Item item;

    /**
     * This is a primitive, so it stays 0 until setMenuRank is called.
     */
    int menuRank;

    MenuItemCategory menuItemCategory;

    String menuName;

    String categoryName;

    public void setMenuRank(int menuRank) {
        this.menuRank = menuRank;
    }

    public int getMenuRank() {
        return menuRank;
    }

    public MenuItemCategory getMenuItemCategory() {
        return menuItemCategory;
    }

    /**
     * Despite its name, this sets menuItemCategory, the value that getMenuItemCategory returns.
     */
    public void setMenuHomeCategory(MenuItemCategory menuHomeCategory) {
        this.menuItemCategory = menuHomeCategory;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
