/*
 * Shows the delivery address list and an add button, and passes row selection, removal and add
 * taps up to the host through DeliveryFragmentListener. onCreateView creates an empty list and
 * gives that same instance to the adapter, so code that fills the public addresses field and
 * notifies the public adapter updates the rows shown. Injection runs in onAttach, before
 * onCreateView reads prefs for the active address.
 */
package com.ixredex.app.views.address.selectaddress.delivery;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.utils.AppPreferences;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Use the {@link DeliveryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DeliveryFragment extends Fragment implements View.OnClickListener, AddressListAdapter.AddressItemListener {
    @BindView(R.id.rvAddressList)
    RecyclerView rvAddressList;
    @BindView(R.id.btnAddAddress)
    Button btnAddAddress;
    public AddressListAdapter adapter;
    public List<Address> addresses;

    @Inject
    AppPreferences prefs;

    private DeliveryFragmentListener listener;

    /**
     * Puts msg in the arguments bundle under the key "msg", which is kept when the fragment is
     * re-created.
     */
    public static DeliveryFragment newInstance(String msg) {
        DeliveryFragment fragment = new DeliveryFragment();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        // Injection runs first so prefs is set before onCreateView builds the adapter from
        // prefs.getActiveAddress().
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // The host must implement DeliveryFragmentListener, or attaching fails at once with a
        // RuntimeException that names the context.
        if (!(context instanceof DeliveryFragmentListener))
            throw new RuntimeException(context.toString() + " must implement DeliveryFragmentListener");
        listener = (DeliveryFragmentListener) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivery, container, false);
        ButterKnife.bind(this, view);
        rvAddressList.setHasFixedSize(true);
        rvAddressList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A fresh list is made each time the view is created, so entries held by an earlier view's
        // list are not carried over.
        addresses = new ArrayList<>();
        adapter = new AddressListAdapter(getContext(), addresses, this, prefs.getActiveAddress());
        rvAddressList.setAdapter(adapter);
        btnAddAddress.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnAddAddress)
            listener.onAddClicked();
    }

    @Override
    public final void onAddressSelected(Address address) {
        listener.onAddressSelected(address);
    }

    @Override
    public final void onRemoveClicked(int position) {
        // The position indexes addresses, the same list the adapter displays.
        listener.onAddressRemoved(addresses.get(position));
    }

    public interface DeliveryFragmentListener {
        void onAddressSelected(Address address);

        void onAddressRemoved(Address address);

        void onAddClicked();
    }
}
