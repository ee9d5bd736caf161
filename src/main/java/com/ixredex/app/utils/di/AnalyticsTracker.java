package com.ixredex.app.utils.di;

import android.content.Context;

import com.d.a.a_2;
import com.d.a.a_2$11;
import com.d.a.n;
import com.d.a.s;
import com.google.b.f;
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.models.analytics.AnalyticsKeys;
import com.ixredex.app.models.analytics.EventNames;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.models.datamodel.MenuItem;
import com.ixredex.app.models.datamodel.UserProfile;
import com.ixredex.app.models.datamodel.menuhome.Classifications;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.CartValidator;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Sends app events to the analytics client. Every public track method returns at once when the
 * legacy analytics flag is on, so nothing is sent in that mode.
 */
public class AnalyticsTracker {
    private final String logTag = AnalyticsTracker.class.getSimpleName();
    private String eventsPath = "submodules/event-tracking-constants/constants/events.json";
    private String propertiesPath = "submodules/event-tracking-constants/constants/properties.json";

    public Context context;
    public EventNames events;
    public AnalyticsKeys properties;
    public AppPreferences cart;

    @Inject
    public AnalyticsTracker(Context context) {
        this.context = context;

        cart = AppPreferences.getInstance(context);
        // Events must load before properties are used. If an asset fails to open, its field stays
        // null and later track calls fail when they read a key from it.
        loadConstants(eventsPath);
        loadConstants(propertiesPath);
    }

    private void loadConstants(String file) {
        try {
            String json;
            String actual;
            // Any path other than eventsPath is read as the properties file.
            if (file.equals(eventsPath)) {
                actual = eventsPath;
            } else {
                actual = propertiesPath;
            }
            InputStream is = context.getAssets().open(actual);

            // available() is taken as the whole file size and a single read() fills the buffer.
            // This relies on asset streams reporting their full length and filling the buffer in
            // one call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

            f gson = new f();
            // The same path test picks the target type. Properties parsed as EventNames, or the
            // reverse, would leave the fields holding the wrong keys.
            if (file.equals(eventsPath)) {
                events = gson.a(json, EventNames.class);
            } else {
                properties = gson.a(json, AnalyticsKeys.class);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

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

    public static final class PaymentTypes {
        public static String creditCard = "credit card";
    }

    public final void identifyUser(UserProfile user) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        s props = new s();
        // The chained setters after the id fill the client's standard profile traits, in the order
        // first name, last name, join date, phone, email.
        props.b(properties.id, user.id)
                .c(user.firstName)
                .d(user.lastName)
                .b(user.joinDate)
                .e(user.phone)
                .a(user.email);

        // The address trait is added only when the cart has an active address. Otherwise the
        // profile is sent without one.
        if (cart.getActiveAddress() != null) {
            String address = formatAddress(cart.getActiveAddress());
            props.b(properties.address, address);
        }

        // user.id must be non-null here, because toString() is called on it.
        a_2.a(context).a(user.id.toString(), props);
    }

    public final void trackAddress(Address address) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        String formatted = formatAddress(address);
        s props = new s();
        props.b(properties.address, formatted);

        // A null user id sends the address as a trait for whoever is currently identified.
        a_2.a(context).a(null, props);
    }

    public final void trackCheckoutStep(int promoId, String promoCode, String promoName, String promoDescription) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        n props = new n();
        props.c(properties.promoId, promoId);
        props.c(properties.promoCode, promoCode);
        props.c(properties.promoName, promoName);
        props.c(properties.promoDescription, promoDescription);
        props.c(properties.codeLocation, "checkout");

        a_2.a(context).a(events.appliedPromoCode, props);
    }

    public final void trackPromoCode(String promoCode) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        n props = new n();
        // The promo code is stored under the email property key and reported as a submitted-email
        // event.
        props.c(properties.email, promoCode);

        a_2.a(context).a(events.submittedEmail, props);
    }

    public final void trackRegistration(UserProfile user) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        // This check is always true at this point, because the guard above already returned when
        // the flag is on.
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            // Alias the user id on the analytics client, then identify the user
            a_2 analytics = a_2.a(context);
            String userId = user.id;
            analytics.b();
            // An empty or null id is rejected before the alias task is queued. Without this, the
            // client would alias to nothing.
            if (com.d.a.c.b_2.a((CharSequence) userId)) {
                throw new IllegalArgumentException("newId must not be null or empty.");
            }
            // The alias runs asynchronously on the client's executor, and identifyUser is then
            // called on the calling thread.
            analytics.v.submit(new a_2$11(analytics, userId));
            identifyUser(user);
        }

        n props = new n();
        props.c(properties.platform, platform);

        if (cart.getActiveAddress() != null) {
            Address address = cart.getActiveAddress();
            String formatted = formatAddress(address);
            props.c(properties.address, formatted);
        }

        a_2.a(context).a(events.signedUpClient, props);
    }

    public final void trackAddressSaved(Address address, boolean inCheckout, boolean serviceArea) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        String a = formatAddress(address);
        n props = new n();
        props.c(properties.address, a);
        props.c(properties.addressLabel, address.getNickname());
        props.c(properties.inCheckout, inCheckout);
        props.c(properties.noteForDriver, address.getInstructions());
        props.c(properties.inServiceArea, serviceArea);
        // The pin counts as adjusted when either coordinate differs from its drop-off counterpart.
        // For example, lat 37.0 with drop-off lat 37.0001 is reported as true.
        boolean modified = (address.getLat() != address.getDropOffLat()) || (address.getLon() != address.getDropOffLon());
        props.b(properties.adjustedPin, modified);

        a_2.a(context).a(events.setAddress, props);
    }

    public final void trackLogout() {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        a_2.a(context).a(events.loggedOut, (n) null);
    }

    public final void trackOptIn(boolean inCheckout) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        n props = new n();
        props.c(properties.inCheckout, inCheckout);

        a_2.a(context).a(events.setPayment, props);
    }

    public final void trackCartSnapshot(int id, String name, int status, int hub) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        HashMap<Integer, MenuItem> items = cart.getMenuItems();
        int count = items.size();

        n props = new n();
        props.c(properties.cartSize, count);
        props.c(properties.mastheadId, id);
        props.c(properties.mastheadName, name);
        // Any status other than 1 is treated as inside the service area. Only status 3 counts as
        // inside service hours.
        props.c(properties.inServiceArea, status != 1);
        props.c(properties.inServiceHours, status == 3);

        List<String> available = new ArrayList<>();
        List<String> unavailable = new ArrayList<>();
        Iterator it = items.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, MenuItem> item = (Map.Entry)it.next();
            Item details = item.getValue().getItem();
            String id2 = details.getId();

            String availability = details.getAvailability();
            // A null availability is treated as available.
            boolean soldOut = availability != null && !CartValidator.isAvailable(availability);
            if (soldOut) {
                unavailable.add(id2);
            }
            // Every item is added to the product list, sold out or not. The sold-out ids are
            // listed again separately.
            available.add(id2);
        }
        props.c(properties.productList, available);
        props.c(properties.soldOutProductCount, unavailable.size());
        props.c(properties.soldOutProductIds, unavailable);
        props.c(properties.hubId, hub);

        a_2.a(context).a(events.viewedMenu, props);
    }

    public final void trackItemAdded(int index, String from) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        HashMap<Integer, MenuItem> items = cart.getMenuItems();
        // The index is a cart map key, not a position. A missing key yields null and a
        // NullPointerException on the next line.
        MenuItem menuItem = items.get(index);

        n props = new n();
        props.c(properties.itemId, menuItem.getItem().getId());
        props.c(properties.itemName, menuItem.getItem().getName());
        props.c(properties.itemCategory, menuItem.getMenuName());
        // The price string must parse as a plain number. A currency sign or an empty string throws
        // NumberFormatException.
        props.c(properties.itemPrice, Double.parseDouble(menuItem.getItem().getPrice()));
        props.c(properties.changeType, from);

        a_2.a(context).a(events.changedItemCount, props);
    }

    public static String formatAddress(Address address) {
        // Each present part is followed by ", " except zip. For example, "1 Main St", null,
        // "Austin", "TX", "78701" gives "1 Main St, Austin, TX, 78701". A null zip leaves a
        // trailing ", ".
        StringBuilder formatted = new StringBuilder()
                .append(address.getAddress1() != null ? address.getAddress1() + ", " : "")
                .append(address.getAddress2() != null && !address.getAddress2().isEmpty() ? address.getAddress2() + ", " : "")
                .append(address.getCity() != null ? address.getCity() + ", " : "")
                .append(address.getState() != null ? address.getState() + ", " : "")
                .append(address.getZip() != null ? address.getZip() : "");
        return formatted.toString();
    }

    public final void trackItemDetails(int index, int count) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        HashMap<Integer, MenuItem> items = cart.getMenuItems();
        MenuItem menuItem = items.get(index);

        n props = new n();
        props.c(properties.itemId, menuItem.getItem().getId());
        props.c(properties.itemCategory, menuItem.getMenuName());
        props.c(properties.itemPrice, Double.parseDouble(menuItem.getItem().getPrice()));
        props.c(properties.itemCount, count);
        props.c(properties.itemName, menuItem.getItem().getName());
        props.c(properties.itemSubcategory, menuItem.getCategoryName());
        props.c(properties.itemDescription, menuItem.getItem().getMenuDescription());

        List<String> tags = new ArrayList<>();
        Classifications classifications = menuItem.getItem().getClassifications();
        if (classifications != null) {
            // The flags are Boolean objects. A null value counts as false instead of unboxing into
            // a NullPointerException.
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
        // Tags are always added in the order vegetarian, spicy, gluten-free. An empty list is
        // still sent.
        props.c(properties.itemClassifications, tags);

        a_2.a(context).a(events.addedToCart, props);
    }

    public final void trackOrderPlaced(String cartValue, boolean hasCartPromo, List<Item> items, List<Integer> counts, int etaMin, int etaMax, String deliveryFee) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        n props = new n();
        // The first character is dropped as a currency symbol. For example, "$12.50" becomes 12.5.
        // An empty string throws an exception.
        props.c(properties.cartValue, Double.parseDouble(cartValue.substring(1)));
        props.c(properties.cartPromo, hasCartPromo);
        props.c(properties.etaMin, etaMin);
        props.c(properties.etaMax, etaMax);
        props.c(properties.deliveryFee, Double.parseDouble(deliveryFee.substring(1)));
        List<String> cartItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i += 1) {
            // Each item name is repeated counts.get(i) times. With items [A, B] and counts [2, 1],
            // the list is [A, A, B]. counts must be at least as long as items.
            for (int q = 0; q < counts.get(i); q += 1) {
                cartItems.add(items.get(i).getName());
            }
        }
        props.c(properties.cartCount, cartItems.size());
        props.c(properties.cartList, cartItems);

        a_2.a(context).a(events.viewedCart, props);
    }

    public final void trackItemRemoved(int index, String from) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        HashMap<Integer, MenuItem> items = cart.getMenuItems();
        MenuItem menuItem = items.get(index);

        n props = new n();
        props.c(properties.itemId, menuItem.getItem().getId());
        props.c(properties.itemName, menuItem.getItem().getName());
        props.c(properties.itemCategory, menuItem.getMenuName());
        props.c(properties.itemPrice, Double.parseDouble(menuItem.getItem().getPrice()));
        props.c(properties.changeType, from);

        a_2.a(context).a(events.changedCartItemCount, props);
    }

    public final void trackOrderItems(String value, int count, List<Item> items) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        n props = new n();
        // Unlike the cart value, this value is parsed without stripping a leading symbol.
        props.c(properties.reorderValue, Double.parseDouble(value));
        props.c(properties.reorderCount, count);
        List<String> missing = new ArrayList<>();
        for (Item item : items) {
            missing.add(item.getId());
        }
        props.c(properties.unavailableItemIds, missing);

        a_2.a(context).a(events.reorderContinuedToCheckout, props);
    }

    public final void trackSessionStart() {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        a_2.a(context).a(events.enabledLocationServices, (n) null);
    }

    public final void trackSearch(String contact) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        n props = new n();
        props.c(properties.contactMethod, contact);

        a_2.a(context).a(events.clickedToContactSupport, props);
    }

    public final void trackShare(String targetName, String referralCode) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        n props = new n();
        props.c(properties.shareType, targetName);
        props.c(properties.referralCode, referralCode);

        a_2.a(context).a(events.clickedToShareReferral, props);
    }

    public final void trackShareLink(String error) {
        if (FeatureFlags.isLegacyAnalyticsEnabled()) return;

        n props = new n();
        props.c(properties.errorMessage, error);
        props.c(properties.platform, platform);

        a_2.a(context).a(events.receivedError, props);
    }

    private final String sourceName = "Branch Metrics";

    private final String organicSource = "organic";

    // Branch link parameter keys
    public final String clickedBranchLinkKey = "+clicked_branch_link";

    public final String firstSessionKey = "+is_first_session";

    public final String referringLinkKey = "~referring_link";

    private final String channelKey = "~channel";

    private final String campaignKey = "~campaign";

    private final String platform = "android";
}
