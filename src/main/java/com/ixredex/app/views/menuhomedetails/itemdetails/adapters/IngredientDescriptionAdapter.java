/*
 * Shows a list of MenuEntry items as one text line each: the entry's name in bold, followed by its
 * description in lower case. The list passed to the constructor is kept by reference and read on
 * each bind and count, and a null list gives no rows.
 */
package com.ixredex.app.views.menuhomedetails.itemdetails.adapters;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixredex.app.R;
import com.ixredex.app.models.datamodel.menuhome.MenuEntry;
import com.ixredex.app.views.menuhomedetails.itemdetails.viewholders.ViewHolderIngredientsDescription;

import java.util.List;

public final class IngredientDescriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MenuEntry> ingredients;

    public IngredientDescriptionAdapter(List<MenuEntry> list) {
        this.ingredients = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ingredients_desc, parent, false);
        return new ViewHolderIngredientsDescription(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderIngredientsDescription detailsHolder = (ViewHolderIngredientsDescription) holder;
        // RecyclerView passes a position below getItemCount, so get stays in range unless the list
        // is changed without notifying the adapter.
        MenuEntry currentItem = ingredients.get(position);

        String ingredientTitle = currentItem.name;
        String ingredientDescription = "";

        // A null description stays the empty string, so the shown text is just the name plus a
        // trailing space.
        if (currentItem.description != null)
            ingredientDescription = currentItem.description.toLowerCase();

        if (ingredientTitle != null && !TextUtils.isEmpty(ingredientTitle)) {
            detailsHolder.tvToppingDesc.setVisibility(View.VISIBLE);
            String result = ingredientTitle + " " + ingredientDescription;
            Spannable spannable = new SpannableString(result);
            // Title part is shown in bold, followed by the lower-cased description
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            // The bold span covers index 0 up to the name's length. For example, name "Olive" and
            // description "Black" give "Olive black", with only "Olive" in bold; flag 0 sets no
            // span flags.
            spannable.setSpan(boldSpan, 0, ingredientTitle.length(), 0);
            detailsHolder.tvToppingDesc.setText(spannable);
        } else {
            // Entries with a null or empty name are hidden but still counted as rows. Because
            // holders are recycled, the VISIBLE call above is what shows the text again when the
            // holder is reused.
            detailsHolder.tvToppingDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (ingredients == null) {
            return 0;
        } else {
            return ingredients.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The superclass returns 0 for every position, so all rows share one view type and
        // onCreateViewHolder does not look at viewType.
        return super.getItemViewType(position);
    }
}
