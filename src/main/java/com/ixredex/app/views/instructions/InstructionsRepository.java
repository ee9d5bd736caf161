package com.ixredex.app.views.instructions;

import android.content.Context;

import com.ixredex.app.api.checkout.CheckoutActions;
import com.ixredex.app.api.checkout.CheckoutProcessor;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.models.network.requestmodels.address.AddressChangeBody;
import com.ixredex.app.utils.AppPreferences;

import java.util.HashMap;

/**
 * Reads and writes the driver note of the active address. A signed-in user's saved address is
 * changed on the server as well, through address/edit.
 */
public final class InstructionsRepository {

    private Context context;
    private AppPreferences preferences;

    public InstructionsRepository(Context context, AppPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public String getInstructions() {
        Address address = preferences.getActiveAddress();
        return address != null ? address.getInstructions() : null;
    }

    /**
     * Returns true when the address is saved on the server and the callback will hear the
     * address/edit answer; false when the note was only stored on the device.
     */
    public boolean saveInstructions(String instructions, ActionCallback callback) {
        Address address = preferences.getActiveAddress();
        // The server path is taken only for an address with an id while the logged status is 2. In
        // every other case the note is stored on the device only.
        if (address != null && address.getId() != null && preferences.getLoggedStatus() == 2) {
            AddressChangeBody body = new AddressChangeBody();
            body.addressId = address.getId();
            body.change = new HashMap<>();
            // The change map carries only the instructions key.
            body.change.put("instructions", instructions);
            new CheckoutProcessor(callback, context).execute(CheckoutActions.CheckoutAction.ADDRESS_EDIT, body);
            return true;
        }
        // No server call is made here, so nothing reaches the callback.
        storeInstructions(instructions);
        return false;
    }

    public void storeInstructions(String instructions) {
        Address address = preferences.getActiveAddress();
        // Without an active address the note is dropped silently.
        if (address != null) {
            address.setInstructions(instructions);
            // The changed address is written back to preferences.
            preferences.setActiveAddress(address);
        }
    }
}
