/*
 * Holds the four asset lists of the menu home data, filled by Gson from the JSON keys in the
 * annotations and passed between components through Parceler.
 */
package com.ixredex.app.models.datamodel.menuhome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * The fields must stay visible to the package because Assets$$Parcelable reads and assigns them
 * directly. Each list starts null, and a null list survives a parcel round trip as null rather
 * than becoming empty.
 */
@Parcel
public class Assets {

    @SerializedName("menu")
    @Expose
    List<AssetMenu> menu = null;
    @SerializedName("overhead")
    @Expose
    List<Overhead> overhead = null;
    @SerializedName("nutrition_facts_mobile")
    @Expose
    List<NutritionFactsMobile> nutritionFactsMobile = null;
    @SerializedName("product_details_page")
    @Expose
    List<ProductDetailsPage> productDetailsPage = null;

    public List<AssetMenu> getMenu() {
        return menu;
    }

    public void setMenu(List<AssetMenu> menu) {
        this.menu = menu;
    }

    public List<Overhead> getOverhead() {
        return overhead;
    }

    public void setOverhead(List<Overhead> overhead) {
        this.overhead = overhead;
    }

    public List<NutritionFactsMobile> getNutritionFactsMobile() {
        return nutritionFactsMobile;
    }

    public void setNutritionFactsMobile(List<NutritionFactsMobile> nutritionFactsMobile) {
        this.nutritionFactsMobile = nutritionFactsMobile;
    }

    public List<ProductDetailsPage> getProductDetailsPage() {
        return productDetailsPage;
    }

    public void setProductDetailsPage(List<ProductDetailsPage> productDetailsPage) {
        this.productDetailsPage = productDetailsPage;
    }
}
