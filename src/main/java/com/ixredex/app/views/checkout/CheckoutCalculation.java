/*
 * Holds the figures of one checkout as plain fields: subtotal, credit count, value and total,
 * delivery charges, tax and total, plus the coupon's name, description, code, id and value and two
 * deal flags. No method here derives one field from another; each field is only set and read
 * through its accessor pair. The fields stay package-private because the Parceler wrapper in this
 * package reads and assigns them directly. Any new field must be added to both its write and read,
 * in the same position.
 */
package com.ixredex.app.views.checkout;

import org.parceler.Parcel;

@Parcel
public class CheckoutCalculation {
    int subtotal;
    int creditTotal;
    int creditCount;
    int creditValue;
    int deliveryCharges;
    int tax;
    int total;
    String couponName;
    String couponDescription;
    int couponValue;
    boolean dealValid;


    String coupon;

    int couponId;

    boolean couponIsDeal;

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getCouponId() {
        return couponId;
    }

    public int getDeliveryCharges() {
        return deliveryCharges;
    }

    public void setDeliveryCharges(int deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }
    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public int getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(int couponValue) {
        this.couponValue = couponValue;
    }

    /**
     * The Integer argument is unboxed on assignment, so passing null throws NullPointerException.
     */
    public void setCreditTotal(Integer creditTotal) {
        this.creditTotal = creditTotal;
    }

    public int getCreditTotal() {
        return creditTotal;
    }

    public int getCreditCount() {
        return creditCount;
    }

    public void setCreditCount(int creditCount) {
        this.creditCount = creditCount;
    }

    public int getCreditValue() {
        return creditValue;
    }

    public void setCreditValue(int creditValue) {
        this.creditValue = creditValue;
    }

    public int getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(int subtotal) {
        this.subtotal = subtotal;
    }

    public int getTax() {
        return tax;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCouponIsDeal(boolean couponIsDeal) {
        this.couponIsDeal = couponIsDeal;
    }

    public boolean getCouponIsDeal() {
        return couponIsDeal;
    }

    public void setDealValid(boolean dealValid) {
        this.dealValid = dealValid;
    }

    public boolean getDealValid() {
        return dealValid;
    }

    /**
     * The Parceler wrapper's read creates an empty object with this constructor and then assigns
     * each field.
     */
    public CheckoutCalculation() {
    }

}
