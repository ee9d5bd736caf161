/*
 * Shows one row per deal with its name and description; tapping a row passes that deal to the
 * OnDealSelectedListener. The list and listener are fixed at construction, so a new list needs a
 * new adapter.
 */
package com.ixredex.app.views.deals;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixredex.app.R;
import com.ixredex.app.models.datamodel.Deal;

import java.util.List;

/**
 * One row per available deal; a tap hands the deal to the listener.
 */
public final class DealsAdapter extends RecyclerView.Adapter<DealsAdapter.ViewHolderDeal> {

    /**
     * Implemented by the screen that owns the list; it gets the Deal of the tapped row.
     */
    public interface OnDealSelectedListener {
        void onDealSelected(Deal deal);
    }

    /**
     * Held as passed, so getItemCount and onBindViewHolder read this same list.
     */
    private List<Deal> deals;
    private OnDealSelectedListener listener;

    public DealsAdapter(List<Deal> deals, OnDealSelectedListener listener) {
        this.deals = deals;
        this.listener = listener;
    }

    @Override
    public ViewHolderDeal onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deal, parent, false);
        return new ViewHolderDeal(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderDeal holder, int position) {
        final Deal deal = deals.get(position);
        // Null name or description becomes empty text, so a reused row never keeps text from an
        // earlier deal.
        holder.tvDealName.setText(deal.getName() != null ? deal.getName() : "");
        holder.tvDealDescription.setText(deal.getDescription() != null ? deal.getDescription() : "");
        // The listener is set again on every bind so that it captures the deal now at this
        // position, not one from a recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is not checked for null, so one must be supplied.
                listener.onDealSelected(deal);
            }
        });
    }

    @Override
    public int getItemCount() {
        return deals.size();
    }

    static final class ViewHolderDeal extends RecyclerView.ViewHolder {
        final TextView tvDealName;
        final TextView tvDealDescription;

        ViewHolderDeal(View itemView) {
            super(itemView);
            tvDealName = itemView.findViewById(R.id.tvDealName);
            tvDealDescription = itemView.findViewById(R.id.tvDealDescription);
        }
    }
}
