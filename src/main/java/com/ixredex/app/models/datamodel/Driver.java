/*
 * Holds one driver record: numeric ids, names, phone, profile link, external user type and ids,
 * and quoted pickup and delivery times as strings. Gson fills it from JSON. @SerializedName maps
 * each snake_case key, such as "first_name", onto its camelCase field, and @Expose marks the field
 * for inclusion when a Gson instance handles only exposed fields. The @Parcel marker pairs the
 * class with Driver$$Parcelable, which reads and writes these private fields by name.
 */
package com.ixredex.app.models.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Driver$$Parcelable calls new Driver(), so adding a constructor with parameters must keep one
 * with none.
 */
@Parcel
public class Driver {

    /**
     * The ids are Integer rather than int, so a key that is missing or null in the JSON stays
     * null, and Driver$$Parcelable keeps that null through a marker int.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * Renaming any field here also requires changing the matching field-name string in
     * Driver$$Parcelable, since that class finds fields by name at run time.
     */
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("profile_url")
    @Expose
    private String profileUrl;
    @SerializedName("external_user_type")
    @Expose
    private String externalUserType;
    @SerializedName("external_user_id")
    @Expose
    private Integer externalUserId;
    @SerializedName("external_delivery_id")
    @Expose
    private Integer externalDeliveryId;
    /**
     * Quoted times are kept as the raw strings from JSON, and nothing in this class parses them.
     */
    @SerializedName("quoted_delivery_time")
    @Expose
    private String quotedDeliveryTime;
    @SerializedName("quoted_pickup_time")
    @Expose
    private String quotedPickupTime;

    /**
     *
     * @return
     * The id
     */
    public Integer getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The userId
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     *
     * @param userId
     * The user_id
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     *
     * @return
     * The firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     *
     * @param firstName
     * The first_name
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     *
     * @return
     * The lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     *
     * @param lastName
     * The last_name
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     *
     * @return
     * The phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     *
     * @param phone
     * The phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     *
     * @return
     * The profileUrl
     */
    public String getProfileUrl() {
        return profileUrl;
    }

    /**
     *
     * @param profileUrl
     * The profile_url
     */
    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    /**
     *
     * @return
     * The externalUserType
     */
    public String getExternalUserType() {
        return externalUserType;
    }

    /**
     *
     * @param externalUserType
     * The external_user_type
     */
    public void setExternalUserType(String externalUserType) {
        this.externalUserType = externalUserType;
    }

    /**
     *
     * @return
     * The externalUserId
     */
    public Integer getExternalUserId() {
        return externalUserId;
    }

    /**
     *
     * @param externalUserId
     * The external_user_id
     */
    public void setExternalUserId(Integer externalUserId) {
        this.externalUserId = externalUserId;
    }

    /**
     *
     * @return
     * The externalDeliveryId
     */
    public Integer getExternalDeliveryId() {
        return externalDeliveryId;
    }

    /**
     *
     * @param externalDeliveryId
     * The external_delivery_id
     */
    public void setExternalDeliveryId(Integer externalDeliveryId) {
        this.externalDeliveryId = externalDeliveryId;
    }

    /**
     *
     * @return
     * The quotedDeliveryTime
     */
    public String getQuotedDeliveryTime() {
        return quotedDeliveryTime;
    }

    /**
     *
     * @param quotedDeliveryTime
     * The quoted_delivery_time
     */
    public void setQuotedDeliveryTime(String quotedDeliveryTime) {
        this.quotedDeliveryTime = quotedDeliveryTime;
    }

    /**
     *
     * @return
     * The quotedPickupTime
     */
    public String getQuotedPickupTime() {
        return quotedPickupTime;
    }

    /**
     *
     * @param quotedPickupTime
     * The quoted_pickup_time
     */
    public void setQuotedPickupTime(String quotedPickupTime) {
        this.quotedPickupTime = quotedPickupTime;
    }

}
