/*
 * Connects the activity's view fields to the inflated layout: the constructor looks up each id in
 * the source view and assigns it to the matching target field, and unbind reverses this by nulling
 * every field. findRequiredViewAsType fails when an id is absent or has the wrong type, and the
 * description string names the field in its error message.
 */
package com.ixredex.app.views.address.initialaddaddress;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class InitialAddingAddressActivity_ViewBinding implements Unbinder {
  private InitialAddingAddressActivity target;

  public InitialAddingAddressActivity_ViewBinding(InitialAddingAddressActivity target, View source) {
    this.target = target;

    // Each assignment matches a @BindView field in the activity; a new binding there needs a
    // matching line here and another in unbind.
    target.relLayNotPickUp = Utils.findRequiredViewAsType(source, R.id.relLayNotPickUp, "field 'relLayNotPickUp'", RelativeLayout.class);
    target.mAutocompleteTvChangeLocation = Utils.findRequiredViewAsType(source, R.id.aCTVAddress, "field 'mAutocompleteTvChangeLocation'", AutoCompleteTextView.class);
    target.ibRemove = Utils.findRequiredViewAsType(source, R.id.ibRemove, "field 'ibRemove'", ImageButton.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    target.btnCurrentLocation = Utils.findRequiredViewAsType(source, R.id.btnCurrentLocation, "field 'btnCurrentLocation'", CardView.class);
    target.linLayPickUp = Utils.findRequiredViewAsType(source, R.id.linLayPickUp, "field 'linLayPickUp'", LinearLayout.class);
    target.btnDelivery = Utils.findRequiredViewAsType(source, R.id.btnDelivery, "field 'btnDelivery'", Button.class);
    target.btnPickUp = Utils.findRequiredViewAsType(source, R.id.btnPickUp, "field 'btnPickUp'", Button.class);
  }

  @Override
  public void unbind() {
    InitialAddingAddressActivity target = this.target;
    // unbind may run only once, because a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relLayNotPickUp = null;
    target.mAutocompleteTvChangeLocation = null;
    target.ibRemove = null;
    target.btnNext = null;
    target.btnCurrentLocation = null;
    target.linLayPickUp = null;
    target.btnDelivery = null;
    target.btnPickUp = null;
  }
}
