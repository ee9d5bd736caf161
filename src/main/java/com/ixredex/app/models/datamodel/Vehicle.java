/*
 * Vehicle id, type id and position that Gson fills from JSON and the Parceler library carries
 * across Parcels.
 */
package com.ixredex.app.models.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * {@link Vehicle} holds the id, type and position of a vehicle.
 */
@Parcel
public class Vehicle {

    /**
     * Package-private so Vehicle$$Parcelable in the same package can read and set fields directly.
     */
    @Expose
    @SerializedName("vehicle_type_id")
    Integer vehicleTypeId;

    @Expose
    @SerializedName("lon")
    Double lon;

    @Expose
    @SerializedName("vehicle_id")
    Integer vehicleId;

    @Expose
    @SerializedName("lat")
    Double lat;

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setVehicleTypeId(Integer vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public Integer getVehicleTypeId() {
        return vehicleTypeId;
    }

    /**
     * Position has getters but no setters; lat and lon are filled by Gson or by
     * Vehicle$$Parcelable.read.
     */
    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }
}
