/*
 * A mutable value object with one getter and one setter per field and no other logic. Gson fills
 * it from JSON by the @SerializedName keys. Address$$Parcelable copies it field by field, which is
 * why the fields are package-private. Every field is a boxed type, so a value missing from the
 * JSON stays null and the parcel wrapper carries that null across.
 */
package com.ixredex.app.models.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A delivery address of the user: the street lines, the note for the driver, the geocoded
 * position and the drop-off point the user pinned on the map.
 */
@Parcel
public class Address {

    @SerializedName("id")
    @Expose
    Integer id;

    @SerializedName("nickname")
    @Expose
    String nickname;

    @SerializedName("address1")
    @Expose
    String address1;

    @SerializedName("address2")
    @Expose
    String address2;

    @SerializedName("city")
    @Expose
    String city;

    @SerializedName("state")
    @Expose
    String state;

    @SerializedName("zip")
    @Expose
    String zip;

    @SerializedName("instructions")
    @Expose
    String instructions;

    /**
     * Read from the JSON key is_vip, not vip. It is null when the key is absent.
     */
    @SerializedName("is_vip")
    @Expose
    Boolean vip;

    /**
     * A boxed Double rather than a double, so 0.0 is a real coordinate and absence is null.
     */
    @SerializedName("lat")
    @Expose
    Double lat;

    @SerializedName("lon")
    @Expose
    Double lon;

    /**
     * Kept separate from lat and lon, which hold the geocoded position. Either pair can be null
     * independently.
     */
    @SerializedName("drop_off_lat")
    @Expose
    Double dropOffLat;

    @SerializedName("drop_off_lon")
    @Expose
    Double dropOffLon;

    /**
     * The accessors do no validation or copying, and every setter accepts null.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public Boolean getVip() {
        return vip;
    }

    public void setVip(Boolean vip) {
        this.vip = vip;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public Double getDropOffLat() {
        return dropOffLat;
    }

    public void setDropOffLat(Double dropOffLat) {
        this.dropOffLat = dropOffLat;
    }

    public Double getDropOffLon() {
        return dropOffLon;
    }

    public void setDropOffLon(Double dropOffLon) {
        this.dropOffLon = dropOffLon;
    }
}
