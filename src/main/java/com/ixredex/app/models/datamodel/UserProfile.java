/*
 * Gson model of a user account record: contact details, names, level, verification and referral
 * data, and the token fields iat and exp.
 */
package com.ixredex.app.models.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contains information about a User.
 */
public final class UserProfile {

    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("created_at")
    public String createdAt;

    @Expose
    @SerializedName("updated_at")
    public String updatedAt;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("phone")
    public String phone;

    /**
     * Written out along with every other field whenever Gson serializes this object.
     */
    @Expose
    @SerializedName("password")
    public String password;

    @Expose
    @SerializedName("first_name")
    public String firstName;

    @Expose
    @SerializedName("last_name")
    public String lastName;

    /**
     * Mapped from the camel-case key userLevel, unlike the snake-case keys around it.
     */
    @Expose
    @SerializedName("userLevel")
    public Integer userLevel;

    @Expose
    @SerializedName("verified")
    public Boolean verified;

    @Expose
    @SerializedName("employee_pin")
    public Integer employeePin;

    @Expose
    @SerializedName("phone_plus_cc")
    public String phonePlusCc;

    @Expose
    @SerializedName("profile_url")
    public String profileUrl;

    @Expose
    @SerializedName("referred_by")
    public Integer referredBy;

    @Expose
    @SerializedName("referral_code")
    public String referralCode;

    @Expose
    @SerializedName("vip")
    public Boolean vip;

    /**
     * Typed Object, so Gson fills it with a map, list, string, Double or Boolean matching the JSON
     * value.
     */
    @Expose
    @SerializedName("src")
    public Object src;

    @Expose
    @SerializedName("iat")
    public Integer iat;

    /**
     * A string here, while iat is an Integer.
     */
    @Expose
    @SerializedName("exp")
    public String exp;
}
