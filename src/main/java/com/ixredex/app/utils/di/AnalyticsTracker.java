/*
 * Sends app events to the Segment Analytics client as identify, alias and track calls. The
 * constructor reads two JSON asset files with Gson: one into an EventNames object holding event
 * names, and one into an AnalyticsKeys object holding property keys. Every tracking method looks
 * up its names in those two fields. Each method that sends an event first checks FeatureFlags and
 * returns without sending when legacy analytics is enabled. Cart-based methods read the item map
 * kept by AppPreferences, and addresses are flattened into one string by formatAddress.
 */
package com.ixredex.app.utils.di;

import android.content.Context;

import com.google.gson.Gson;
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.models.analytics.AnalyticsKeys;
import com.ixredex.app.models.analytics.EventNames;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.models.datamodel.MenuItem;
import com.ixredex.app.models.datamodel.UserProfile;
import com.ixredex.app.models.datamodel.menuhome.Classifications;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.models.datamodel.menuhome.ItemLimit;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.CartValidator;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;
import com.segment.analytics.Traits;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AnalyticsTracker {
    private final String logTag = AnalyticsTracker.class.getSimpleName();
    /**
     * Path relative to the assets folder. loadConstants also compares its argument against this
     * value to choose which class Gson fills.
     */
    private String eventsPath = "submodules/event-tracking-constants/constants/events.json";
    private String propertiesPath = "submodules/event-tracking-constants/constants/properties.json";

    public Context context;
    public EventNames events;
    public AnalyticsKeys properties;
    public AppPreferences cart;
    /**
     * Unlike the static constant holders below, this is an instance, so its value is reached
     * through a tracker object.
     */
    public final Screens screens = new Screens();

    /**
     * Field initializers, including both asset paths and platform, run before this body, so the
     * paths are already set when loadConstants is called. Events load first, then properties. If
     * an asset cannot be read, the IOException is printed and the matching field stays null.
     */
    @Inject
    public AnalyticsTracker(Context context) {
        this.context = context;

        cart = AppPreferences.getInstance(context);
        loadConstants(eventsPath);
        loadConstants(propertiesPath);
    }

    /**
     * Any argument other than eventsPath reads propertiesPath and fills properties, so only these
     * two paths produce distinct results.
     */
    private void loadConstants(String file) {
        try {
            String json;
            String actual;
            if (file.equals(eventsPath)) {
                actual = eventsPath;
            } else {
                actual = propertiesPath;
            }
            InputStream is = context.getAssets().open(actual);

            // The buffer is sized from available() and filled by one read. The stream is closed
            // before the bytes are decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

            Gson gson = new Gson();
            if (file.equals(eventsPath)) {
                events = gson.fromJson(json, EventNames.class);
            } else {
                properties = gson.fromJson(json, AnalyticsKeys.class);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lowercase string values that callers can pass as share, contact, dietary, cart-action or
     * payment property values.
     */
    public static final class ShareChannels {
        public static String facebook = "facebook";
        public static String twitter = "twitter";
        public static String yelp = "yelp";
        public static String google = "google";
        public static String email = "email";
        public static String copy = "copy";
        public static String social = "social";
        public static String sms = "sms";
    }

    public static final class ContactMethods {
        public static String telephone = "telephone";
        public static String email = "email";
    }

    public static final class DietaryTags {
        public static String vegetarian = "vegetarian";
        public static String spicy = "spicy";
        public static String glutenFree = "gluten_free";
    }

    public static final class CartActions {
        public static String added = "added";
        public static String removed = "removed";
    }

    public static final class Screens {
        public String signup = "signup";
    }

    public static final class PaymentTypes {
        public static String creditCard = "credit card";
    }

    /**
     * Requires a non-null user with a non-null id, because the id is converted with toString for
     * the identify call. The stored active address is added as a formatted trait only when
     * AppPreferences has one.
     */
    public final void identifyUser(UserProfile user) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        Traits props = new Traits();
        props.putValue(properties.id, user.id)
                .putFirstName(user.firstName)
                .putLastName(user.lastName)
                .putCreatedAt(user.createdAt)
                .putPhone(user.phone)
                .putEmail(user.email);

        if (cart.getActiveAddress() != null) {
            String address = formatAddress(cart.getActiveAddress());
            props.putValue(properties.address, address);
        }

        Analytics.with(context).identify(user.id.toString(), props, null);
    }

    /**
     * Sends just the formatted address trait with a null user id and no other traits.
     */
    public final void trackAddress(Address address) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        String formatted = formatAddress(address);
        Traits props = new Traits();
        props.putValue(properties.address, formatted);

        Analytics.with(context).identify(null, props, null);
    }

    /**
     * Sends the same appliedPromoCode event as trackApplyCoupon, but adds the id, name and
     * description fields. The location is always "checkout".
     */
    public final void trackCheckoutStep(int promoId, String promoCode, String promoName, String promoDescription) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        Properties props = new Properties();
        props.putValue(properties.promoId, promoId);
        props.putValue(properties.promoCode, promoCode);
        props.putValue(properties.promoName, promoName);
        props.putValue(properties.promoDescription, promoDescription);
        props.putValue(properties.codeLocation, "checkout");

        Analytics.with(context).track(events.appliedPromoCode, props);
    }

    /**
     * Sends submittedEmail with the argument stored under the email property key.
     */
    public final void trackPromoCode(String promoCode) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        Properties props = new Properties();
        props.putValue(properties.email, promoCode);

        Analytics.with(context).track(events.submittedEmail, props);
    }

    /**
     * The alias and identify calls run before the signup event is tracked, so that event follows
     * the user id set here.
     */
    public final void trackRegistration(UserProfile user) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            // Alias the user id on the analytics client, then identify the user
            Analytics.with(context).alias(user.id);
            identifyUser(user);
        }

        // platform is the fixed string "android" declared at the bottom of the class.
        Properties props = new Properties();
        props.putValue(properties.platform, platform);

        if (cart.getActiveAddress() != null) {
            Address address = cart.getActiveAddress();
            String formatted = formatAddress(address);
            props.putValue(properties.address, formatted);
        }

        Analytics.with(context).track(events.signedUpClient, props);
    }

    /**
     * Sends the address together with its label, driver note, checkout flag and service-area flag
     * as a setAddress event.
     */
    public final void trackAddressSaved(Address address, boolean inCheckout, boolean serviceArea) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        String a = formatAddress(address);
        Properties props = new Properties();
        props.putValue(properties.address, a);
        props.putValue(properties.addressLabel, address.getNickname());
        props.putValue(properties.inCheckout, inCheckout);
        props.putValue(properties.noteForDriver, address.getInstructions());
        props.putValue(properties.inServiceArea, serviceArea);
        // The pin counts as adjusted when either coordinate differs. For example, lat 40.0 and
        // drop-off lat 40.0001 give true even if the longitudes match.
        boolean modified = (address.getLat() != address.getDropOffLat()) || (address.getLon() != address.getDropOffLon());
        props.putValue(properties.adjustedPin, modified);

        Analytics.with(context).track(events.setAddress, props);
    }

    public final void trackLogout() {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        // Sends the event with no properties.
        Analytics.with(context).track(events.loggedOut, (Properties) null);
    }

    /**
     * Records the checkout flag under the setPayment event.
     */
    public final void trackOptIn(boolean inCheckout) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        Properties props = new Properties();
        props.putValue(properties.inCheckout, inCheckout);

        Analytics.with(context).track(events.setPayment, props);
    }

    /**
     * The status code maps onto two flags: service area is true for any status except 1, and
     * service hours is true only for 3. For example, status 2 gives in area true and in hours
     * false. cartSize counts distinct map entries, not quantities.
     */
    public final void trackCartSnapshot(int id, String name, int status, int hub) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        HashMap<Integer, MenuItem> items = cart.getMenuItems();
        int count = items.size();

        Properties props = new Properties();
        props.putValue(properties.cartSize, count);
        props.putValue(properties.mastheadId, id);
        props.putValue(properties.mastheadName, name);
        props.putValue(properties.inServiceArea, status != 1);
        props.putValue(properties.inServiceHours, status == 3);

        List<String> available = new ArrayList<>();
        List<String> unavailable = new ArrayList<>();
        // Every entry's item id goes into productList. Ids whose availability is non-null and
        // fails CartValidator are also added to the sold-out list. For example, three items with
        // one sold out give 3 listed ids and a sold-out count of 1.
        Iterator it = items.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, MenuItem> item = (Map.Entry)it.next();
            Item details = item.getValue().getItem();
            String id2 = String.valueOf(details.getId());

            ItemLimit availability = details.getAvailability();
            boolean soldOut = availability != null && !CartValidator.isAvailable(availability);
            if (soldOut) {
                unavailable.add(id2);
            }
            available.add(id2);
        }
        props.putValue(properties.productList, available);
        props.putValue(properties.soldOutProductCount, unavailable.size());
        props.putValue(properties.soldOutProductIds, unavailable);
        props.putValue(properties.hubId, hub);

        Analytics.with(context).track(events.viewedMenu, props);
    }

    /**
     * index is a key into the cart map, not a list position. The key must be present, and the
     * item's price string must parse as a plain number, such as "8.50". A leading currency sign
     * would make parseDouble throw NumberFormatException.
     */
    public final void trackItemAdded(int index, String from) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        HashMap<Integer, MenuItem> items = cart.getMenuItems();
        MenuItem menuItem = items.get(index);

        Properties props = new Properties();
        props.putValue(properties.itemId, menuItem.getItem().getId());
        props.putValue(properties.itemName, menuItem.getItem().getName());
        props.putValue(properties.itemCategory, menuItem.getMenuName());
        props.putValue(properties.itemPrice, Double.parseDouble(menuItem.getItem().getPrice()));
        props.putValue(properties.changeType, from);

        Analytics.with(context).track(events.changedItemCount, props);
    }

    /**
     * Each non-null part is followed by ", ", address2 is also skipped when empty, and zip comes
     * last with no separator. For example, "1 Main St", null, "Springfield", "IL", "62701" gives
     * "1 Main St, Springfield, IL, 62701". A null zip leaves a trailing ", ".
     */
    public static String formatAddress(Address address) {
        StringBuilder formatted = new StringBuilder()
                .append(address.getAddress1() != null ? address.getAddress1() + ", " : "")
                .append(address.getAddress2() != null && !address.getAddress2().isEmpty() ? address.getAddress2() + ", " : "")
                .append(address.getCity() != null ? address.getCity() + ", " : "")
                .append(address.getState() != null ? address.getState() + ", " : "")
                .append(address.getZip() != null ? address.getZip() : "");
        return formatted.toString();
    }

    /**
     * Uses the same key lookup and price parsing as trackItemAdded, adds the subcategory,
     * description and count, and sends addedToCart.
     */
    public final void trackItemDetails(int index, int count) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        HashMap<Integer, MenuItem> items = cart.getMenuItems();
        MenuItem menuItem = items.get(index);

        Properties props = new Properties();
        props.putValue(properties.itemId, menuItem.getItem().getId());
        props.putValue(properties.itemCategory, menuItem.getMenuName());
        props.putValue(properties.itemPrice, Double.parseDouble(menuItem.getItem().getPrice()));
        props.putValue(properties.itemCount, count);
        props.putValue(properties.itemName, menuItem.getItem().getName());
        props.putValue(properties.itemSubcategory, menuItem.getCategoryName());
        props.putValue(properties.itemDescription, menuItem.getItem().getMenuDescription());

        // A tag is added only when its Boolean is true, with null treated as not set. Tags keep
        // the order vegetarian, spicy, gluten_free, so an empty list means no true flags.
        List<String> tags = new ArrayList<>();
        Classifications classifications = menuItem.getItem().getClassifications();
        if (classifications != null) {
            if (classifications.getVegetarian() != null && classifications.getVegetarian()) {
                tags.add(DietaryTags.vegetarian);
            }
            if (classifications.getSpicy() != null && classifications.getSpicy()) {
                tags.add(DietaryTags.spicy);
            }
            if (classifications.getGlutenFree() != null && classifications.getGlutenFree()) {
                tags.add(DietaryTags.glutenFree);
            }
        }
        props.putValue(properties.itemClassifications, tags);

        Analytics.with(context).track(events.addedToCart, props);
    }

    /**
     * cartValue and deliveryFee have their first character dropped before parsing, so "$12.50"
     * becomes 12.5. Sends viewedCart, the same event as trackViewCart.
     */
    public final void trackOrderPlaced(String cartValue, boolean hasCartPromo, List<Item> items, List<Integer> counts, int etaMin, int etaMax, String deliveryFee) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        Properties props = new Properties();
        props.putValue(properties.cartValue, Double.parseDouble(cartValue.substring(1)));
        props.putValue(properties.cartPromo, hasCartPromo);
        props.putValue(properties.etaMin, etaMin);
        props.putValue(properties.etaMax, etaMax);
        props.putValue(properties.deliveryFee, Double.parseDouble(deliveryFee.substring(1)));
        List<String> cartItems = new ArrayList<>();
        // counts runs parallel to items and must be at least as long. Each name is repeated by its
        // count, so items [A, B] with counts [2, 1] give [A, A, B] and a cartCount of 3.
        for (int i = 0; i < items.size(); i += 1) {
            for (int q = 0; q < counts.get(i); q += 1) {
                cartItems.add(items.get(i).getName());
            }
        }
        props.putValue(properties.cartCount, cartItems.size());
        props.putValue(properties.cartList, cartItems);

        Analytics.with(context).track(events.viewedCart, props);
    }

    /**
     * Here cartValue is parsed whole, so it must carry no leading symbol, unlike the
     * seven-argument trackOrderPlaced.
     */
    public final void trackInitiateCheckout(String cartValue, int cartCount) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        Properties props = new Properties();
        props.putValue(properties.cartValue, Double.parseDouble(cartValue));
        props.putValue(properties.cartCount, cartCount);

        Analytics.with(context).track(events.startedCheckout, props);
    }

    /**
     * Sends viewedCart with a plain numeric cart value and a caller-supplied count.
     */
    public final void trackViewCart(String cartValue, int cartCount) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        Properties props = new Properties();
        props.putValue(properties.cartValue, Double.parseDouble(cartValue));
        props.putValue(properties.cartCount, cartCount);

        Analytics.with(context).track(events.viewedCart, props);
    }

    /**
     * This overload takes payment and order details instead of cart contents, and sends
     * completedOrder.
     */
    public final void trackOrderPlaced(String paymentMethod, int orderId, boolean curbsideDelivery) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        Properties props = new Properties();
        props.putValue(properties.paymentMethod, paymentMethod);
        props.putValue(properties.orderId, orderId);
        props.putValue(properties.curbsideDelivery, curbsideDelivery);

        Analytics.with(context).track(events.completedOrder, props);
    }

    /**
     * Builds the same properties as trackItemAdded from the cart map key, but sends
     * changedCartItemCount.
     */
    public final void trackItemRemoved(int index, String from) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        HashMap<Integer, MenuItem> items = cart.getMenuItems();
        MenuItem menuItem = items.get(index);

        Properties props = new Properties();
        props.putValue(properties.itemId, menuItem.getItem().getId());
        props.putValue(properties.itemName, menuItem.getItem().getName());
        props.putValue(properties.itemCategory, menuItem.getMenuName());
        props.putValue(properties.itemPrice, Double.parseDouble(menuItem.getItem().getPrice()));
        props.putValue(properties.changeType, from);

        Analytics.with(context).track(events.changedCartItemCount, props);
    }

    /**
     * value must be a plain number. The ids of the given items are sent as unavailableItemIds
     * under reorderContinuedToCheckout.
     */
    public final void trackOrderItems(String value, int count, List<Item> items) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        Properties props = new Properties();
        props.putValue(properties.reorderValue, Double.parseDouble(value));
        props.putValue(properties.reorderCount, count);
        List<String> missing = new ArrayList<>();
        for (Item item : items) {
            missing.add(String.valueOf(item.getId()));
        }
        props.putValue(properties.unavailableItemIds, missing);

        Analytics.with(context).track(events.reorderContinuedToCheckout, props);
    }

    /**
     * Sends the enabledLocationServices event with no properties.
     */
    public final void trackSessionStart() {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        Analytics.with(context).track(events.enabledLocationServices, (Properties) null);
    }

    /**
     * Sends clickedToContactSupport with the given contact method string. trackContactUsWebsite
     * calls this with "website" and relies on the flag check here.
     */
    public final void trackSearch(String contact) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        Properties props = new Properties();
        props.putValue(properties.contactMethod, contact);

        Analytics.with(context).track(events.clickedToContactSupport, props);
    }

    public final void trackContactUsWebsite() {
        trackSearch("website");
    }

    /**
     * Sends only the code and a fixed "checkout" location. trackCheckoutStep sends the same event
     * with more fields.
     */
    public final void trackApplyCoupon(String promoCode) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        Properties props = new Properties();
        props.putValue(properties.promoCode, promoCode);
        props.putValue(properties.codeLocation, "checkout");

        Analytics.with(context).track(events.appliedPromoCode, props);
    }

    /**
     * Sends removedPromoCode with the promo id, code and description, plus the same fixed
     * location.
     */
    public final void trackRemoveCoupon(int promoId, String promoCode, String promoDescription) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        Properties props = new Properties();
        props.putValue(properties.promoId, promoId);
        props.putValue(properties.promoCode, promoCode);
        props.putValue(properties.promoDescription, promoDescription);
        props.putValue(properties.codeLocation, "checkout");

        Analytics.with(context).track(events.removedPromoCode, props);
    }

    /**
     * Sends viewedProduct with just the item id. trackProductNutritionView sends viewedNutrition
     * in the same way.
     */
    public final void trackProductItemDetailsView(int itemId) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        Properties props = new Properties();
        props.putValue(properties.itemId, itemId);

        Analytics.with(context).track(events.viewedProduct, props);
    }

    public final void trackProductNutritionView(int itemId) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        Properties props = new Properties();
        props.putValue(properties.itemId, itemId);

        Analytics.with(context).track(events.viewedNutrition, props);
    }

    /**
     * The share target name goes under shareType, alongside the referral code, in a
     * clickedToShareReferral event.
     */
    public final void trackShare(String targetName, String referralCode) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        Properties props = new Properties();
        props.putValue(properties.shareType, targetName);
        props.putValue(properties.referralCode, referralCode);

        Analytics.with(context).track(events.clickedToShareReferral, props);
    }

    /**
     * Sends the error message and the platform under the receivedError event.
     */
    public final void trackShareLink(String error) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        Properties props = new Properties();
        props.putValue(properties.errorMessage, error);
        props.putValue(properties.platform, platform);

        Analytics.with(context).track(events.receivedError, props);
    }

    private final String sourceName = "Branch Metrics";

    private final String organicSource = "organic";

    // Branch link parameter keys
    public final String clickedBranchLinkKey = "+clicked_branch_link";

    public final String firstSessionKey = "+is_first_session";

    public final String referringLinkKey = "~referring_link";

    private final String channelKey = "~channel";

    private final String campaignKey = "~campaign";

    /**
     * Although declared last, this is set before any method runs, because field initializers run
     * ahead of the constructor body.
     */
    private final String platform = "android";
}
