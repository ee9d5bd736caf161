/*
 * Lists the names of MenuEntry items as plain text rows, one per entry, and hides the text of any
 * entry without a name. The constructor's list is kept by reference and read on each bind and
 * count, and a null list gives zero rows.
 */
package com.ixredex.app.views.menuhomedetails.itemdetails.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixredex.app.R;
import com.ixredex.app.models.datamodel.menuhome.MenuEntry;
import com.ixredex.app.views.menuhomedetails.itemdetails.viewholders.ViewHolderMenuHomeDetailsIngredients;

import java.util.List;

public class ToppingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MenuEntry> ingredients;
    private final String className = ToppingListAdapter.class.getCanonicalName();

    public ToppingListAdapter(List<MenuEntry> list) {
        this.ingredients = list;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menuhome_details_ingredients, parent, false);
        return new ViewHolderMenuHomeDetailsIngredients(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding, such as an out-of-range position or a null entry in the
        // list, is printed and swallowed, leaving the holder showing whatever it displayed before.
        try {
            // onCreateViewHolder returns only this holder type, so holders created by this adapter
            // always pass the check.
            if (holder instanceof ViewHolderMenuHomeDetailsIngredients) {
                ViewHolderMenuHomeDetailsIngredients ingredientViewHolder = (ViewHolderMenuHomeDetailsIngredients) holder;
                String ingredientName = ingredients.get(position).name;
                TextView textViewIngredientName = ingredientViewHolder.tvIngredientName;
                if (ingredientName != null && !TextUtils.isEmpty(ingredientName)) {
                    textViewIngredientName.setVisibility(View.VISIBLE);
                    textViewIngredientName.setText(ingredientName);
                } else {
                    // GONE is set explicitly because a recycled holder may still be VISIBLE and
                    // showing a previous entry's name.
                    textViewIngredientName.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        if (ingredients == null) {
            return 0;
        } else {
            return ingredients.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The superclass gives 0 for each position, so every row uses the single layout inflated
        // in onCreateViewHolder.
        return super.getItemViewType(position);
    }
}
