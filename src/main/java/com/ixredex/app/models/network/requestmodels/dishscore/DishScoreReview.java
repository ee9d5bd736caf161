/*
 * Dish score submission extended with a review version and a label, built by copying another
 * submission.
 */
package com.ixredex.app.models.network.requestmodels.dishscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.views.dishscore.DishScoreSubmission;

public final class DishScoreReview extends DishScoreSubmission {

    @Expose
    @SerializedName("review_version")
    private int reviewVersion;

    public String label;

    /**
     * Copies only the rating, text review and product reviews, then fixes the version at 1.
     */
    public DishScoreReview(String label, DishScoreSubmission clone) {
        this.orderRating = clone.orderRating;
        this.textReview = clone.textReview;
        this.productsReview = clone.productsReview;
        this.reviewVersion = 1;
        this.label = label;
    }
}
