/*
 * RecyclerView adapter that shows one service-hours row per LocationChange in the array it is
 * given. Each row puts the entry's location and modification text into two TextViews held by a
 * ButterKnife-bound view holder. The whole list uses one view type.
 */
package com.ixredex.app.views.information;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.models.datamodel.LocationChange;

public final class AdapterServiceHours extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never called to
     * index it.
     */
    private LocationChange[] items;

    public AdapterServiceHours(LocationChange[] items) {
        super();
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only for its layout parameters.
        View view = inflater.inflate(R.layout.item_service_hours, parent, false);
        return new ViewHolderServiceHours(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocationChange model = items[position];
        // The cast holds because onCreateViewHolder returns only this holder type.
        ViewHolderServiceHours vholderServiceHours = (ViewHolderServiceHours) holder;
        vholderServiceHours.tvServiceHoursLocation.setText(model.location);
        vholderServiceHours.tvServiceHours.setText(model.modification);
    }

    @Override
    public final int getItemCount() {
        // For example, an array of three entries gives three rows, and a null array gives none.
        return items == null ? 0 : items.length;
    }

    @Override
    public final int getItemViewType(int position) {
        // Delegating to the base class keeps every row on the default view type.
        return super.getItemViewType(position);
    }

    class ViewHolderServiceHours extends RecyclerView.ViewHolder {
        @BindView(R.id.tvServiceHoursLocation)
        TextView tvServiceHoursLocation;
        @BindView(R.id.tvServiceHours)
        TextView tvServiceHours;

        public ViewHolderServiceHours(View itemView) {
            super(itemView);
            // Fills the two TextView fields through the generated binding; it runs before
            // onBindViewHolder can set any text.
            ButterKnife.bind(this, itemView);
        }
    }
}
