/*
 * Declares the Retrofit endpoints for a user's saved addresses: create, edit, remove and list,
 * each returning a Call that the caller enqueues or executes. The paths have no leading slash, so
 * they resolve under the base URL of the Retrofit instance that builds the proxy. UserApiClient
 * uses addressCreate for its ADDRESS_CREATE action.
 */
package com.ixredex.app.api.apiservices;

import com.ixredex.app.models.network.requestmodels.address.AddressChangeBody;
import com.ixredex.app.models.network.requestmodels.address.AddressIdBody;
import com.ixredex.app.models.network.requestmodels.address.AddressRequest;
import com.ixredex.app.models.network.responsemodels.addresses.AddressCreateResponse;
import com.ixredex.app.models.network.responsemodels.addresses.AddressListResponse;
import com.ixredex.app.models.network.responsemodels.addresses.AddressResponse;
import com.ixredex.app.models.network.responsemodels.addresses.AddressUpdateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface NwAddressApiInterface {
    @POST("address/create")
    Call<AddressResponse> addressCreate(@Body AddressRequest addressRequest);

    @PUT("address/edit")
    Call<AddressCreateResponse> addressEdit(@Body AddressChangeBody addressChangeBody);

    /**
     * Removal is a PUT with the address id in the JSON body, not an HTTP DELETE.
     */
    @PUT("address/delete")
    Call<AddressUpdateResponse> addressRemove(@Body AddressIdBody idBody);

    @GET("address/all/user")
    Call<AddressListResponse> addressAllUser();


}
