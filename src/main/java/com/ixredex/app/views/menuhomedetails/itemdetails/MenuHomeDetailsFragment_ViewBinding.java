/*
 * Connects MenuHomeDetailsFragment's view fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each field's view by resource id under source,
 * assigns it to the fragment and keeps the fragment as target. unbind then sets every one of those
 * fields to null and drops target, so each binding can be undone only once. The fragment's view
 * fields hold views only between construction and unbind; after unbind they are null.
 */
package com.ixredex.app.views.menuhomedetails.itemdetails;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class MenuHomeDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; it stays non-null from construction until unbind, which uses null here
     * as the marker that the bindings are already cleared.
     */
    private MenuHomeDetailsFragment target;

    public MenuHomeDetailsFragment_ViewBinding(MenuHomeDetailsFragment target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call finds the view with the given id under source and
        // returns it as the given class. It fails with an exception whose message uses the quoted
        // field description when the id is absent or the view has another type, so the layout must
        // contain every one of these ids with a matching widget type.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
        target.relLayActionBar = Utils.findRequiredViewAsType(source, R.id.relLayActionBar, "field 'relLayActionBar'", RelativeLayout.class);
        target.tvPageName = Utils.findRequiredViewAsType(source, R.id.tvPageName, "field 'tvPageName'", TextView.class);
        target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);
        target.ivPizzaImage = Utils.findRequiredViewAsType(source, R.id.ivPizzaImage, "field 'ivPizzaImage'", ImageView.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", Button.class);
        target.relLayBackBtn = Utils.findRequiredViewAsType(source, R.id.relLayBackBtn, "field 'relLayBackBtn'", RelativeLayout.class);
        target.relLayPizzaImage = Utils.findRequiredViewAsType(source, R.id.relLayPizzaImage, "field 'relLayPizzaImage'", RelativeLayout.class);
        target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
        target.tvItemDescription = Utils.findRequiredViewAsType(source, R.id.tvItemDescription, "field 'tvItemDescription'", TextView.class);
        target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tvItemPrice, "field 'tvItemPrice'", TextView.class);
        target.ivPlus = Utils.findRequiredViewAsType(source, R.id.ivPlus, "field 'ivPlus'", ImageView.class);
        target.ivMinus = Utils.findRequiredViewAsType(source, R.id.ivMinus, "field 'ivMinus'", ImageView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.relLayVeg = Utils.findRequiredViewAsType(source, R.id.relLayVeg, "field 'relLayVeg'", RelativeLayout.class);
        target.relLaySpicy = Utils.findRequiredViewAsType(source, R.id.relLaySpicy, "field 'relLaySpicy'", RelativeLayout.class);
        target.relLayGf = Utils.findRequiredViewAsType(source, R.id.relLayGf, "field 'relLayGf'", RelativeLayout.class);
        target.tvVegetarian = Utils.findRequiredViewAsType(source, R.id.tvVegetarian, "field 'tvVegetarian'", TextView.class);
        target.tvSpicy = Utils.findRequiredViewAsType(source, R.id.tvSpicy, "field 'tvSpicy'", TextView.class);
        target.tvGf = Utils.findRequiredViewAsType(source, R.id.tvGf, "field 'tvGf'", TextView.class);
        target.tvItemBack = Utils.findRequiredViewAsType(source, R.id.tvItemBack, "field 'tvItemBack'", TextView.class);
        target.tvItemForward = Utils.findRequiredViewAsType(source, R.id.tvItemForward, "field 'tvItemForward'", TextView.class);
        target.linLayBack = Utils.findRequiredViewAsType(source, R.id.linLayBack, "field 'linLayBack'", LinearLayout.class);
        target.linLayForward = Utils.findRequiredViewAsType(source, R.id.linLayForward, "field 'linLayForward'", LinearLayout.class);
        // The TabLayout and the two RecyclerViews below are bound the same way; binding only
        // assigns references and sets no tabs, adapters or layout managers on them.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.ivNutritionImage = Utils.findRequiredViewAsType(source, R.id.ivNutritionImage, "field 'ivNutritionImage'", ImageView.class);
        target.rvIngredientDescriptionList = Utils.findRequiredViewAsType(source, R.id.rvIngredientDescriptionList, "field 'rvIngredientDescriptionList'", RecyclerView.class);
        target.linLayNutritionDetails = Utils.findRequiredViewAsType(source, R.id.linLayNutritionDetails, "field 'linLayNutritionDetails'", LinearLayout.class);
        target.linLayShowDetails = Utils.findRequiredViewAsType(source, R.id.linLayShowDetails, "field 'linLayShowDetails'", LinearLayout.class);
        target.ivArrowUpDown = Utils.findRequiredViewAsType(source, R.id.ivArrowUpDown, "field 'ivArrowUpDown'", ImageView.class);
        target.tvShowDetails = Utils.findRequiredViewAsType(source, R.id.tvShowDetails, "field 'tvShowDetails'", TextView.class);
        target.rvMenuHomeDetailsIngredientList = Utils.findRequiredViewAsType(source, R.id.rvMenuHomeDetailsIngredientList, "field 'rvMenuHomeDetailsIngredientList'", RecyclerView.class);
        target.linLayToppings = Utils.findRequiredViewAsType(source, R.id.linLayToppings, "field 'linLayToppings'", LinearLayout.class);
        target.tvLongDescription = Utils.findRequiredViewAsType(source, R.id.tvLongDescription, "field 'tvLongDescription'", TextView.class);
        target.linLayAboutItem = Utils.findRequiredViewAsType(source, R.id.linLayAboutItem, "field 'linLayAboutItem'", LinearLayout.class);
        // If any lookup above fails, the fields bound before it keep their views and the later
        // ones stay unset, since the constructor stops at the first exception.
        target.tvAllergens = Utils.findRequiredViewAsType(source, R.id.tvAllergens, "field 'tvAllergens'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local lets the method clear this.target first and still null the
        // fragment's fields through the local.
        MenuHomeDetailsFragment target = this.target;
        // A second unbind reaches this check because the first call set target to null on the line
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here. A binding added there needs a
        // matching line here, or the fragment keeps a reference to that view after unbind.
        target.scrollView = null;
        target.relLayActionBar = null;
        target.tvPageName = null;
        target.relLayBack = null;
        target.ivPizzaImage = null;
        target.btnAdd = null;
        target.relLayBackBtn = null;
        target.relLayPizzaImage = null;
        target.tvItemName = null;
        target.tvItemDescription = null;
        target.tvItemPrice = null;
        target.ivPlus = null;
        target.ivMinus = null;
        target.tvCount = null;
        target.relLayVeg = null;
        target.relLaySpicy = null;
        target.relLayGf = null;
        target.tvVegetarian = null;
        target.tvSpicy = null;
        target.tvGf = null;
        target.tvItemBack = null;
        target.tvItemForward = null;
        target.linLayBack = null;
        target.linLayForward = null;
        target.tabLayout = null;
        target.ivNutritionImage = null;
        target.rvIngredientDescriptionList = null;
        target.linLayNutritionDetails = null;
        target.linLayShowDetails = null;
        target.ivArrowUpDown = null;
        target.tvShowDetails = null;
        target.rvMenuHomeDetailsIngredientList = null;
        target.linLayToppings = null;
        target.tvLongDescription = null;
        target.linLayAboutItem = null;
        target.tvAllergens = null;
    }
}
