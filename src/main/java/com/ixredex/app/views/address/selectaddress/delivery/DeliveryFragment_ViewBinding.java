/*
 * Looks up the fragment's list and add button by id, assigns them to its fields, and clears them
 * again on unbind.
 */
package com.ixredex.app.views.address.selectaddress.delivery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class DeliveryFragment_ViewBinding implements Unbinder {
    private DeliveryFragment target;

    public DeliveryFragment_ViewBinding(DeliveryFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks the id or the view has another class, so the layout and field
        // types must stay in step.
        target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rvAddressList, "field 'rvAddressList'", RecyclerView.class);
        target.btnAddAddress = Utils.findRequiredViewAsType(source, R.id.btnAddAddress, "field 'btnAddAddress'", Button.class);
    }

    @Override
    public void unbind() {
        DeliveryFragment target = this.target;
        // The target is nulled below, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAddressList = null;
        target.btnAddAddress = null;
    }
}
