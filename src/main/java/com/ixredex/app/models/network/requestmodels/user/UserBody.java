/*
 * Base Gson body with email, first and last name; it is not final, so SignupBody extends it with
 * signup fields.
 */
package com.ixredex.app.models.network.requestmodels.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserBody {
    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("first_name")
    public String firstName;

    @Expose
    @SerializedName("last_name")
    public String lastName;
}
