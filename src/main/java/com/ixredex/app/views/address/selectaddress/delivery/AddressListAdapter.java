/*
 * Binds a list of Address objects to item_list_address rows and highlights the row whose id equals
 * the active address given at construction. The adapter keeps the list reference it is handed, so
 * changes made to that list by its owner show up once the adapter is notified. Row taps and remove
 * taps are passed to AddressItemListener. Edit mode is read from the static
 * SelectAddressActivity.isEditing at bind time, so changing that flag affects remove buttons only
 * on rows that are bound again.
 */
package com.ixredex.app.views.address.selectaddress.delivery;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixredex.app.R;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.views.address.selectaddress.SelectAddressActivity;

import java.util.List;

public final class AddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    AddressItemListener listener;
    private Context context;
    private List<Address> addresses;
    /**
     * -1 means no row is highlighted, and it stays -1 when activeAddress or its id is null.
     */
    private int selectedId = -1;

    public AddressListAdapter(Context context, List<Address> addresses, AddressItemListener listener, Address activeAddress) {
        this.context = context;
        this.addresses = addresses;
        this.listener = listener;
        if (activeAddress != null) {
            Integer id = activeAddress.getId();
            if (id != null) selectedId = id;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_address, parent, false);
        return new ViewHolderListAddress(view);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolderListAddress lHolder = (ViewHolderListAddress) holder;
        final Address address = addresses.get(position);
        // The remove button is shown only in edit mode and never for the active address
        lHolder.relLayRemove.setVisibility(SelectAddressActivity.isEditing && addresses.get(position).getId() != selectedId ? View.VISIBLE : View.GONE);

        // For nickname "Home", address1 "12 Main St" and address2 "Apt 4", the title is "Home" and
        // the second line is "12 Main St, Apt 4". Without a nickname, the title is "12 Main St"
        // and the second line is "Apt 4". With neither a nickname nor address2, the second line is
        // hidden.
        String text = !TextUtils.isEmpty(address.getNickname()) ? address.getNickname() : address.getAddress1();
        lHolder.tvAddress.setText(text);
        if (!TextUtils.isEmpty(address.getNickname())) {
            String address1 = address.getAddress1();
            String address2 = address.getAddress2();
            if (!TextUtils.isEmpty(address2)) address1 += ", " + address2;
            lHolder.tvAddress2.setText(address1);
            // Visibility is set on every path because holders are recycled, and a row that earlier
            // hid tvAddress2 must show it again when rebound.
            lHolder.tvAddress2.setVisibility(View.VISIBLE);
        } else {
            String address2 = address.getAddress2();
            if (!TextUtils.isEmpty(address2)) {
                lHolder.tvAddress2.setText(address2);
                lHolder.tvAddress2.setVisibility(View.VISIBLE);
            } else lHolder.tvAddress2.setVisibility(View.GONE);
        }
        // Produces a line such as "Austin, TX 78701" from city, state and zip.
        lHolder.tvCity.setText(address.getCity() + ", " + address.getState() + " " + address.getZip());
        // Background, icon, text colour and check mark are all set in both branches, so a recycled
        // holder never keeps the previous row's highlight.
        if (selectedId == address.getId()) {
            lHolder.relLayItemListAddress.setBackgroundColor(Color.parseColor("#DEF6F9"));
            lHolder.ivLocationIcon.setImageResource(R.drawable.ic_location_on_blue);
            lHolder.tvAddress.setTextColor(context.getResources().getColor(R.color.color_interaction_blue));
            lHolder.ivChecked.setVisibility(View.VISIBLE);
        } else {
            lHolder.relLayItemListAddress.setBackgroundColor(Color.parseColor("#FFFFFF"));
            lHolder.ivLocationIcon.setImageResource(R.drawable.ic_location_on_grey);
            lHolder.tvAddress.setTextColor(context.getResources().getColor(R.color.color_primary_text));
            lHolder.ivChecked.setVisibility(View.GONE);
        }

        // New listeners are attached on every bind, each capturing this row's own address object.
        lHolder.relLayItemListAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                listener.onAddressSelected(address);
            }
        });
        lHolder.relLayRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The fragment resolves this index against the same list object the adapter
                // displays.
                listener.onRemoveClicked(position);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return addresses.size();
    }

    /**
     * Row callbacks. DeliveryFragment implements them and forwards each one to its host.
     */
    public interface AddressItemListener {
        void onAddressSelected(Address address);

        void onRemoveClicked(int position);
    }
}
