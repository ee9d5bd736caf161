/*
 * Carries the properties of one analytics event as a flat set of public String fields, each bound
 * by @SerializedName to an upper-case JSON key, so Gson reads and writes that key rather than the
 * Java name. Callers fill whichever fields an event needs and leave the rest null, and a default
 * Gson omits null fields when writing, so unset properties do not appear in the output. Because
 * every value is a String, counts, prices and flags travel as JSON strings.
 */
package com.ixredex.app.models.analytics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnalyticsKeys {

    @SerializedName("ID")
    public String id;

    @Expose
    @SerializedName("ADDRESS_LABEL")
    public String addressLabel;

    @Expose
    @SerializedName("ADDRESS")
    public String address;

    /**
     * Gson's String adapter accepts a JSON number or boolean here and stores its text, so an
     * incoming 3 becomes "3"; on output a non-null value is written as a quoted string.
     */
    @Expose
    @SerializedName("CART_COUNT")
    public String cartCount;

    @Expose
    @SerializedName("CART_VALUE")
    public String cartValue;

    @Expose
    @SerializedName("CATEGORY_ID")
    public String categoryId;

    @Expose
    @SerializedName("CATEGORY_NAME")
    public String categoryName;

    @Expose
    @SerializedName("CHANGE_TYPE")
    public String changeType;

    @Expose
    @SerializedName("CODE_LOCATION")
    public String codeLocation;

    @Expose
    @SerializedName("CONTACT_METHOD")
    public String contactMethod;

    @Expose
    @SerializedName("CURBSIDE_DELIVERY")
    public String curbsideDelivery;

    /**
     * Plural keys such as DEAL_IDS still hold one String, so several values must be joined into a
     * single string before assignment; Gson does no splitting or joining.
     */
    @Expose
    @SerializedName("DEAL_DESCRIPTIONS")
    public String dealDescriptions;

    @Expose
    @SerializedName("DEAL_IDS")
    public String dealIds;

    @Expose
    @SerializedName("DEAL_NAMES")
    public String dealNames;

    @Expose
    @SerializedName("DELIVERY_ADDRESS")
    public String deliveryAddress;

    @Expose
    @SerializedName("DELIVERY_FEE")
    public String deliveryFee;

    @Expose
    @SerializedName("EMAIL")
    public String email;

    @Expose
    @SerializedName("ERROR_MESSAGE")
    public String errorMessage;

    @Expose
    @SerializedName("ETA_MAX")
    public String etaMax;

    @Expose
    @SerializedName("ETA_MIN")
    public String etaMin;

    @Expose
    @SerializedName("HUB_ID")
    public String hubId;

    @Expose
    @SerializedName("IN_CHECKOUT")
    public String inCheckout;

    @Expose
    @SerializedName("IN_SERVICE_AREA")
    public String inServiceArea;

    @Expose
    @SerializedName("IN_SERVICE_HOURS")
    public String inServiceHours;

    @Expose
    @SerializedName("ITEM_CATEGORY")
    public String itemCategory;

    @Expose
    @SerializedName("ITEM_CLASSIFICATIONS")
    public String itemClassifications;

    @Expose
    @SerializedName("ITEM_COUNT")
    public String itemCount;

    @Expose
    @SerializedName("ITEM_DESCRIPTION")
    public String itemDescription;

    @Expose
    @SerializedName("ITEM_ID")
    public String itemId;

    @Expose
    @SerializedName("ITEM_NAME")
    public String itemName;

    @Expose
    @SerializedName("ITEM_PRICE")
    public String itemPrice;

    @Expose
    @SerializedName("ITEM_SUBCATEGORY")
    public String itemSubcategory;

    @Expose
    @SerializedName("MASTHEAD_ID")
    public String mastheadId;

    @Expose
    @SerializedName("MASTHEAD_NAME")
    public String mastheadName;

    @Expose
    @SerializedName("NOTE_FOR_DRIVER")
    public String noteForDriver;

    @Expose
    @SerializedName("ORDER_ID")
    public String orderId;

    @Expose
    @SerializedName("PAYMENT_METHOD")
    public String paymentMethod;

    @Expose
    @SerializedName("PLATFORM")
    public String platform;

    @Expose
    @SerializedName("PRODUCT_COUNT")
    public String productCount;

    @Expose
    @SerializedName("PRODUCT_LIST")
    public String productList;

    @Expose
    @SerializedName("PROMO_CODE")
    public String promoCode;

    @Expose
    @SerializedName("PROMO_ID")
    public String promoId;

    @Expose
    @SerializedName("PROMO_NAME")
    public String promoName;

    @Expose
    @SerializedName("PROMO_DESCRIPTION")
    public String promoDescription;

    @Expose
    @SerializedName("PROVIDER")
    public String provider;

    @Expose
    @SerializedName("REFERRAL_CODE")
    public String referralCode;

    @Expose
    @SerializedName("REORDER_COUNT")
    public String reorderCount;

    @Expose
    @SerializedName("REORDER_VALUE")
    public String reorderValue;

    @Expose
    @SerializedName("SHARE_TYPE")
    public String shareType;

    @Expose
    @SerializedName("SOLD_OUT_PRODUCT_COUNT")
    public String soldOutProductCount;

    @Expose
    @SerializedName("SOLD_OUT_PRODUCT_IDS")
    public String soldOutProductIds;

    @Expose
    @SerializedName("UNAVAILABLE_ITEM_IDS")
    public String unavailableItemIds;

    @Expose
    @SerializedName("URL")
    public String url;

    @Expose
    @SerializedName("ADJUSTED_PIN")
    public String adjustedPin;

    @Expose
    @SerializedName("CART_LIST")
    public String cartList;

    @Expose
    @SerializedName("CART_PROMO")
    public String cartPromo;

    /**
     * The brackets are part of the literal key "CAMPAIGN[NAME]"; Gson does not treat them as
     * nesting, so the output is a flat property, not an object named CAMPAIGN.
     */
    @Expose
    @SerializedName("CAMPAIGN[NAME]")
    public String campaignName;

    @Expose
    @SerializedName("CAMPAIGN[SOURCE]")
    public String campaignSource;

    @Expose
    @SerializedName("CATEGORY_INDEX")
    public String categoryIndex;

    @Expose
    @SerializedName("MENU_NAME")
    public String menuName;

    @Expose
    @SerializedName("NOTIFY_INPUT")
    public String notifyInput;

    /**
     * PRICE, PRODUCT_ID and the other keys below are separate from ITEM_PRICE, ITEM_ID and the
     * similar keys above; each field writes only under its own name, so setting one does not fill
     * the other.
     */
    @Expose
    @SerializedName("PRICE")
    public String price;

    @Expose
    @SerializedName("PRODUCT_ID")
    public String productId;

    @Expose
    @SerializedName("PRODUCT_NAME")
    public String productName;

    @Expose
    @SerializedName("QUANTITY")
    public String quantity;

    @Expose
    @SerializedName("CART_SIZE")
    public String cartSize;
}
