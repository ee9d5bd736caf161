package com.ixredex.app.models.datamodel;

/**
 * One product to rate on the dish score screen, with the score the user gives it.
 */
public final class DishScoreItem {

    public String productName;

    public Integer id;

    public String imageUrl;

    public Integer score;

    /**
     * score is not set here and stays null until a rating is assigned.
     */
    public DishScoreItem(String productName, Integer id, String imageUrl) {
        this.productName = productName;
        this.id = id;
        this.imageUrl = imageUrl;
    }
}
