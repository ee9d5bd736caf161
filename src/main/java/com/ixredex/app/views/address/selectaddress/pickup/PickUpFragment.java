/*
 * Inflates the fragment_pick_up layout for the pick-up option and adds no behaviour of its own.
 * Instances are created through newInstance, which stores a msg argument.
 */
package com.ixredex.app.views.address.selectaddress.pickup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixredex.app.R;

/**
 * Use the {@link PickUpFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PickUpFragment extends Fragment {
    public static PickUpFragment newInstance(String msg) {
        PickUpFragment fragment = new PickUpFragment();
        Bundle args = new Bundle();
        // Uses the same "msg" key as DeliveryFragment.newInstance.
        args.putString("msg", msg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pick_up, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
