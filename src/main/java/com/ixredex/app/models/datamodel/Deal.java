/*
 * Holds one deal's details as Gson reads them from JSON, with getters and setters that store and
 * return values unchanged and do no validation. Every number and flag is a boxed Integer or
 * Boolean, so a key missing from the JSON leaves null. The package-private fields let
 * Deal$$Parcelable copy them directly, nulls included.
 */
package com.ixredex.app.models.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Deal {

    /**
     * id is boxed, so a Deal built with new Deal() or from JSON lacking "id" has a null id rather
     * than 0.
     */
    @Expose
    @SerializedName("id")
    Integer id;

    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("coupon_code")
    String couponCode;

    @Expose
    @SerializedName("instruction")
    String instruction;

    @Expose
    @SerializedName("description")
    String description;

    @Expose
    @SerializedName("kitchen_id")
    Integer kitchenId;

    /**
     * Times and dates stay as raw strings; nothing in this class parses them or checks their
     * format.
     */
    @Expose
    @SerializedName("local_start_time")
    String localStartTime;

    @Expose
    @SerializedName("local_end_time")
    String localEndTime;

    @Expose
    @SerializedName("active")
    Boolean active;

    @Expose
    @SerializedName("effective_date_utc")
    String effectiveDateUtc;

    @Expose
    @SerializedName("expiration_date_utc")
    String expirationDateUtc;

    @Expose
    @SerializedName("auto_apply")
    Boolean autoApply;

    @Expose
    @SerializedName("public")
    Boolean _public;

    /**
     * redeemed and priority hold whatever integer the JSON gave, including zero or negatives, and
     * the parcel wrapper keeps null distinct from any number.
     */
    @Expose
    @SerializedName("redeemed")
    Integer redeemed;

    @Expose
    @SerializedName("asset_url")
    String assetUrl;

    @Expose
    @SerializedName("priority")
    Integer priority;

    /**
     * Gson reads an Integer field as a whole number, so a fractional JSON value such as 5.5 makes
     * parsing fail rather than being rounded.
     */
    @Expose
    @SerializedName("timezone")
    Integer timezone;

    @Expose
    @SerializedName("available_today")
    Boolean availableToday;

    @Expose
    @SerializedName("available_now")
    Boolean availableNow;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getKitchenId() {
        return kitchenId;
    }

    public void setKitchenId(Integer kitchenId) {
        this.kitchenId = kitchenId;
    }

    public String getLocalStartTime() {
        return localStartTime;
    }

    public void setLocalStartTime(String localStartTime) {
        this.localStartTime = localStartTime;
    }

    public String getLocalEndTime() {
        return localEndTime;
    }

    public void setLocalEndTime(String localEndTime) {
        this.localEndTime = localEndTime;
    }

    /**
     * Unboxing a getter result into a primitive, as in if (deal.getActive()), throws
     * NullPointerException when the key was absent, so check for null first.
     */
    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getEffectiveDateUtc() {
        return effectiveDateUtc;
    }

    public void setEffectiveDateUtc(String effectiveDateUtc) {
        this.effectiveDateUtc = effectiveDateUtc;
    }

    public String getExpirationDateUtc() {
        return expirationDateUtc;
    }

    public void setExpirationDateUtc(String expirationDateUtc) {
        this.expirationDateUtc = expirationDateUtc;
    }

    public Boolean getAutoApply() {
        return autoApply;
    }

    public void setAutoApply(Boolean autoApply) {
        this.autoApply = autoApply;
    }

    public Boolean getPublic() {
        return _public;
    }

    /**
     * Gson and the parcel wrapper both read the field _public directly, not these accessor names.
     */
    public void setPublic(Boolean _public) {
        this._public = _public;
    }

    public Integer getRedeemed() {
        return redeemed;
    }

    public void setRedeemed(Integer redeemed) {
        this.redeemed = redeemed;
    }

    public String getAssetUrl() {
        return assetUrl;
    }

    public void setAssetUrl(String assetUrl) {
        this.assetUrl = assetUrl;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Integer getTimezone() {
        return timezone;
    }

    public void setTimezone(Integer timezone) {
        this.timezone = timezone;
    }

    public Boolean getAvailableToday() {
        return availableToday;
    }

    public void setAvailableToday(Boolean availableToday) {
        this.availableToday = availableToday;
    }

    public Boolean getAvailableNow() {
        return availableNow;
    }

    /**
     * Setters accept null, which the parcel wrapper preserves and a default Gson omits when
     * writing.
     */
    public void setAvailableNow(Boolean availableNow) {
        this.availableNow = availableNow;
    }
}
