package com.ixredex.app.models.network.requestmodels.address;

import com.ixredex.app.models.datamodel.Address;

/**
 * Request body that reuses the Address data model so a form can send its fields as they are.
 */
public final class AddressRequest extends Address {
    public AddressRequest() {
    }

    /**
     * Parameter order matters: lat comes before lng, and both are plain doubles, so swapping them
     * compiles silently.
     */
    public AddressRequest(String address1, String address2, String city, String state,
                          String zip, String instructions, boolean is_vip, String nickname,
                          double lat, double lng) {
        setAddress1(address1);
        setAddress2(address2);
        setCity(city);
        setState(state);
        setZip(zip);
        setInstructions(instructions);
        setVip(is_vip);
        setNickname(nickname);
        setLat(lat);
        // The parameter is named lng but is stored through setLon, so the lon field receives it.
        setLon(lng);
    }

    // Only delegates to the parent setter and makes it final
    @Override
    public final void setDropOffLat(Double lat) {
        super.setDropOffLat(lat);
    }

    // Only delegates to the parent setter and makes it final
    @Override
    public final void setDropOffLon(Double lon) {
        super.setDropOffLon(lon);
    }
}
