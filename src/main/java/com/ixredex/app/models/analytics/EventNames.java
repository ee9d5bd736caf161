/*
 * A plain holder of public strings with no logic and no defaults. Each field stays null until
 * whatever reads the constants assigns it, so a name absent from the source leaves that field
 * null. Adding an event means adding a field whose name matches its key.
 */
package com.ixredex.app.models.analytics;

/**
 * The names of the tracked events, read from the events.json constants (each field is its JSON key).
 */
public final class EventNames {

    public String aboutItemTabSelected;
    public String addedToCart;
    public String appliedPromoCode;
    public String changedCartItemCount;
    public String changedItemCount;
    public String clickedToContactSupport;
    public String clickedToShareReferral;
    public String completedOrder;
    public String dishScorePrompt;
    public String dishScoreStepOne;
    public String dishScoreStepTwo;
    public String enabledLocationServices;
    public String eventsData;
    public String exploreEvent;
    public String featureProductAdded;
    public String loggedOut;
    public String menuCategorySelected;
    public String notifyMe;
    public String orderHistoryView;
    public String productRemoved;
    public String receivedError;
    public String removedPromoCode;
    public String reorder;
    public String reorderContinuedToCheckout;
    public String setAddress;
    public String setPayment;
    public String signedUpClient;
    public String startedCheckout;
    public String submittedEmail;
    public String toppingsTabSelected;
    public String viewOrder;
    public String viewedCart;
    public String viewedMenu;
    public String viewedNutrition;
    public String viewedProduct;
}
