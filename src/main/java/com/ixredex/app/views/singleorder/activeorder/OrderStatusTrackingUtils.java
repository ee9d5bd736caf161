/*
 * Mutable holder for order-tracking data. It carries status timestamps, driver details, customer
 * and truck coordinates, ETA text, drop and current coordinates, a status code, delivery
 * instructions, a Vehicle, a course value and an external user type. Every field has a plain
 * getter and setter with no checks or conversions. The @Parcel annotation ties the class to
 * Parceler, and OrderStatusTrackingUtils$$Parcelable creates instances through the implicit
 * no-argument constructor.
 */
package com.ixredex.app.views.singleorder.activeorder;

import com.ixredex.app.models.datamodel.Vehicle;

import org.parceler.Parcel;

@Parcel
public class OrderStatusTrackingUtils {

    /**
     * The timestamps are plain strings stored exactly as set; nothing here parses, validates or
     * orders them.
     */
    private String odTrcReceivedTime;
    private String odTrcPizzaMadeTm;
    private String odTrcDeliveryPreparedTm;
    private String odTrcArrivedTm;
    private String odTrcDeliciousDeliveredTm;
    private String odTrcCanceledTm;
    private String odTrcDriverName;
    private String odTrcDriverProfilePicUrl;
    private String odTrcCustomerAddress;
    /**
     * These coordinates are boxed Doubles, so null marks a value that was never set.
     */
    private Double odTrcCustomerLat;
    private Double odTrcCustomerLng;
    private Double odTrcTruckLat;
    private Double odTrcTruckLng;
    private String odTrcDriverETA;
    /**
     * Kept apart from odTrcDriverETA; neither setter derives one value from the other.
     */
    private String odEtaTime; //acutal eta time
    /**
     * The drop and current positions are strings, unlike the Double customer and truck
     * coordinates, so any numeric use requires the caller to parse them.
     */
    private String dropCoordinateLon,dropCoordinateLat, lat,lon;
    /**
     * A boxed Integer, so an absent status stays null.
     */
    private Integer starshipStatus;
    private String deliveryInstructions;
    private Vehicle vehicle;

    /**
     * A primitive double defaults to 0.0, so an unset course looks the same as a course set to
     * zero.
     */
    private double course;
    private String externalUserType;

    public String getOdTrcReceivedTime() {
        return odTrcReceivedTime;
    }

    public void setOdTrcReceivedTime(String odTrcReceivedTime) {
        this.odTrcReceivedTime = odTrcReceivedTime;
    }


    public String getOdTrcPizzaMadeTm() {
        return odTrcPizzaMadeTm;
    }

    public void setOdTrcPizzaMadeTm(String odTrcPizzaMadeTm) {
        this.odTrcPizzaMadeTm = odTrcPizzaMadeTm;
    }


    public String getOdTrcDeliveryPreparedTm() {
        return odTrcDeliveryPreparedTm;
    }

    public void setOdTrcDeliveryPreparedTm(String odTrcDeliveryPreparedTm) {
        this.odTrcDeliveryPreparedTm = odTrcDeliveryPreparedTm;
    }


    public String getOdTrcArrivedTm() {
        return odTrcArrivedTm;
    }

    public void setOdTrcArrivedTm(String odTrcArrivedTm) {
        this.odTrcArrivedTm = odTrcArrivedTm;
    }


    public String getOdTrcDeliciousDeliveredTm() {
        return odTrcDeliciousDeliveredTm;
    }

    public void setOdTrcDeliciousDeliveredTm(String odTrcDeliciousDeliveredTm) {
        this.odTrcDeliciousDeliveredTm = odTrcDeliciousDeliveredTm;
    }


    public String getOdTrcCanceledTm() {
        return odTrcCanceledTm;
    }

    public void setOdTrcCanceledTm(String odTrcCanceledTm) {
        this.odTrcCanceledTm = odTrcCanceledTm;
    }


    public String getOdTrcDriverName() {
        return odTrcDriverName;
    }

    public void setOdTrcDriverName(String odTrcDriverName) {
        this.odTrcDriverName = odTrcDriverName;
    }


    public String getOdTrcDriverProfilePicUrl() {
        return odTrcDriverProfilePicUrl;
    }

    public void setOdTrcDriverProfilePicUrl(String odTrcDriverProfilePicUrl) {
        this.odTrcDriverProfilePicUrl = odTrcDriverProfilePicUrl;
    }


    public String getOdTrcCustomerAddress() {
        return odTrcCustomerAddress;
    }

    public void setOdTrcCustomerAddress(String odTrcCustomerAddress) {
        this.odTrcCustomerAddress = odTrcCustomerAddress;
    }


    /**
     * May return null if the value was never set; assigning the result to a primitive double then
     * throws NullPointerException.
     */
    public Double getOdTrcCustomerLat() {
        return odTrcCustomerLat;
    }

    public void setOdTrcCustomerLat(Double odTrcCustomerLat) {
        this.odTrcCustomerLat = odTrcCustomerLat;
    }


    public Double getOdTrcCustomerLng() {
        return odTrcCustomerLng;
    }

    public void setOdTrcCustomerLng(Double odTrcCustomerLng) {
        this.odTrcCustomerLng = odTrcCustomerLng;
    }


    public Double getOdTrcTruckLat() {
        return odTrcTruckLat;
    }

    public void setOdTrcTruckLat(Double odTrcTruckLat) {
        this.odTrcTruckLat = odTrcTruckLat;
    }


    public Double getOdTrcTruckLng() {
        return odTrcTruckLng;
    }

    public void setOdTrcTruckLng(Double odTrcTruckLng) {
        this.odTrcTruckLng = odTrcTruckLng;
    }


    public String getOdTrcDriverETA() {
        return odTrcDriverETA;
    }

    public void setOdTrcDriverETA(String odTrcDriverETA) {
        this.odTrcDriverETA = odTrcDriverETA;
    }

    public void setOdEtaTime(String odEtaTime) {
        this.odEtaTime = odEtaTime;
    }

    public String getOdEtaTime() {
        return odEtaTime;
    }

    /**
     * Accepts any Integer, including null; no range of status codes is enforced.
     */
    public void setStarshipStatus(Integer starshipStatus) {
        this.starshipStatus = starshipStatus;
    }

    public Integer getStarshipStatus() {
        return starshipStatus;
    }

    /**
     * Stores the reference without copying it, so later changes to the passed Vehicle show through
     * getVehicle.
     */
    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setDropCoordinateLon(String dropCoordinateLon) {
        this.dropCoordinateLon = dropCoordinateLon;
    }

    public String getDropCoordinateLon() {
        return dropCoordinateLon;
    }

    public void setDropCoordinateLat(String dropCoordinateLat) {
        this.dropCoordinateLat = dropCoordinateLat;
    }

    public String getDropCoordinateLat() {
        return dropCoordinateLat;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     * Returns 0.0 when setCourse was never called.
     */
    public double getCourse() {
        return course;
    }

    public void setCourse(double course) {
        this.course = course;
    }

    public void setDeliveryInstructions(String deliveryInstructions) {
        this.deliveryInstructions = deliveryInstructions;
    }

    public String getDeliveryInstructions() {
        return deliveryInstructions;
    }

    public String getExternalUserType() {
        return externalUserType;
    }

    /**
     * Stored verbatim; no set of allowed values is checked.
     */
    public void setExternalUserType(String externalUserType) {
        this.externalUserType = externalUserType;
    }
}
