/*
 * Holds three nullable dietary flags parsed by Gson and moved between components through Parceler.
 * It can join the flags that are true into one comma-separated label.
 */
package com.ixredex.app.models.datamodel.menuhome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Classifications {

    @SerializedName("spicy")
    @Expose
    Boolean spicy;
    @SerializedName("gluten_free")
    @Expose
    Boolean glutenFree;
    @SerializedName("vegetarian")
    @Expose
    Boolean vegetarian;

    public Boolean getSpicy() {
        return spicy;
    }

    public Boolean getGlutenFree() {
        return glutenFree;
    }

    public Boolean getVegetarian() {
        return vegetarian;
    }

    /**
     * The order is fixed as spicy, vegetarian, glutenFree, and a comma is added only when a label
     * already precedes; null counts as false. For example, spicy true, vegetarian null and
     * glutenFree true give "spicy,glutenFree", and all false or null give an empty string.
     */
    public String getItemClassifications(){
        String classifications = "";
        if(spicy != null && spicy){
            classifications = "spicy";
        }
        if(vegetarian != null && vegetarian){
            if(!classifications.isEmpty()){
                classifications += ",";
            }
            classifications += "vegetarian";
        }
        if(glutenFree != null && glutenFree){
            if(!classifications.isEmpty()){
                classifications += ",";
            }
            classifications += "glutenFree";
        }
        return classifications;
    }
}
