/*
 * Request body for a dish rating, which Gson writes under the names order_rating, text_review and
 * products_review. @Expose matters only when Gson is built to skip unmarked fields.
 */
package com.ixredex.app.views.dishscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class DishScoreSubmission {

    @Expose
    @SerializedName("order_rating")
    public int orderRating;

    @Expose
    @SerializedName("text_review")
    public String textReview;

    /**
     * Gson writes the Integer keys as JSON strings, so {7=1} becomes {"7":1}.
     */
    @Expose
    @SerializedName("products_review")
    public HashMap<Integer, Integer> productsReview;


}
