// Stand-in of the app's backend: the in-memory state seeded from seed.json and the work behind each endpoint.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class Store {

    /** A refused request: http is the status for the clients that read it, code the body code that the app switches on. */
    static final class Fail extends RuntimeException {
        final int http, code;
        final JsonObject extra;
        Fail(int http, int code, String message) { this(http, code, message, null); }
        Fail(int http, int code, String message, JsonObject extra) { super(message); this.http = http; this.code = code; this.extra = extra; }
    }

    /** Receives the moves of orders and vehicles (the Socket.IO part). */
    interface Events {
        void orderUpdated(JsonObject update);
        void truckMoved(int vehicleId, JsonObject position);
    }

    static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
    static final String[] STATUS_LABELS = {"", "Received", "En route", "Arrived", "On hold", "Delivered", "Cancelled"};
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Map<String, String> variables = new LinkedHashMap<>();
    final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    final JsonArray menu;
    final JsonObject pricing, snippets;
    final List<JsonObject> kitchens = new ArrayList<>(), deals = new ArrayList<>(), coupons = new ArrayList<>();
    final Map<Integer, JsonObject> users = new LinkedHashMap<>(), addresses = new LinkedHashMap<>(),
            cards = new LinkedHashMap<>(), orders = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final List<JsonObject> waitingList = new ArrayList<>(), trackingEvents = new ArrayList<>();
    final Map<String, JsonObject> devices = new HashMap<>();
    private int nextId = 1000;
    Events events;
    private ScheduledExecutorService clock;

    Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("variables").entrySet()) variables.put(e.getKey(), e.getValue().getAsString());
        for (JsonElement p : seed.getAsJsonArray("products")) products.put(p.getAsJsonObject().get("id").getAsInt(), p.getAsJsonObject());
        menu = seed.getAsJsonArray("menu");
        pricing = seed.getAsJsonObject("pricing");
        snippets = seed.getAsJsonObject("snippets");
        for (JsonElement k : seed.getAsJsonArray("kitchens")) kitchens.add(k.getAsJsonObject());
        for (JsonElement d : seed.getAsJsonArray("deals")) deals.add(d.getAsJsonObject());
        for (JsonElement c : seed.getAsJsonArray("coupons")) coupons.add(c.getAsJsonObject());
        for (JsonElement u : seed.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject().deepCopy();
            int userId = user.get("id").getAsInt();
            for (JsonElement a : (JsonArray) user.remove("addresses")) {
                JsonObject address = a.getAsJsonObject();
                address.addProperty("user_id", userId);
                addresses.put(address.get("id").getAsInt(), address);
            }
            for (JsonElement c : (JsonArray) user.remove("cards")) {
                JsonObject card = c.getAsJsonObject();
                card.addProperty("user_id", userId);
                stamp(card);
                cards.put(card.get("id").getAsInt(), card);
            }
            user.add("used_coupons", new JsonArray());
            stamp(user);
            users.put(userId, user);
        }
    }

    static Store load(Path seedFile) {
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the backend data file " + seedFile.toAbsolutePath(), e);
        }
    }

    // ---------------------------------------------------------------- helpers

    static String str(JsonObject o, String... keys) {
        for (String k : keys) if (o != null && o.has(k) && !o.get(k).isJsonNull()) return o.get(k).getAsString();
        return null;
    }

    static Double num(JsonObject o, String... keys) {
        String s = str(o, keys);
        if (s == null || s.trim().isEmpty()) return null;
        try { return Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    static int integer(JsonObject o, String key, int fallback) {
        Double d = num(o, key);
        return d == null ? fallback : d.intValue();
    }

    static boolean flag(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    static String now() { return ISO.format(Instant.now()); }

    private static void stamp(JsonObject o) {
        if (!o.has("created_at")) o.addProperty("created_at", now());
        o.addProperty("updated_at", now());
    }

    synchronized int newId() { return ++nextId; }

    static String phoneDigits(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    static int cents(String price) { return (int) Math.round(Double.parseDouble(price) * 100); }

    static String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", RANDOM.nextInt(256)));
        return sb.toString();
    }

    static void log(String line) { System.out.println("[backend] " + line); }

    // ---------------------------------------------------------------- accounts

    synchronized JsonObject userOf(String token) {
        Integer id = token == null ? null : tokens.get(token);
        if (id == null) throw new Fail(401, 401, "Please sign in again.");
        return users.get(id);
    }

    private String issueToken(JsonObject user) {
        String token = hex(24);
        tokens.put(token, user.get("id").getAsInt());
        return token;
    }

    synchronized JsonObject register(JsonObject body) {
        String email = str(body, "email"), password = str(body, "password");
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, 400, "Please enter a valid email address.");
        if (password == null || password.length() < 6) throw new Fail(400, 400, "Your password must have at least 6 characters.");
        if (str(body, "first_name") == null || str(body, "last_name") == null) throw new Fail(400, 400, "Please enter your first and last name.");
        if (phoneDigits(str(body, "phone")).length() != 10) throw new Fail(400, 400, "Please enter a valid mobile number.");
        for (JsonObject u : users.values())
            if (str(u, "email").equalsIgnoreCase(email.trim())) throw new Fail(409, 409, "An account with this email already exists.");
        JsonObject referrer = null;
        String referral = str(body, "referral_code");
        if (referral != null && !referral.trim().isEmpty()) {
            for (JsonObject u : users.values()) if (referral.trim().equalsIgnoreCase(str(u, "referral_code"))) referrer = u;
            if (referrer == null) throw new Fail(400, 400, "This referral code is not valid.");
        }
        JsonObject user = new JsonObject();
        int id = newId();
        user.addProperty("id", id);
        user.addProperty("email", email.trim());
        user.addProperty("password", password);
        user.addProperty("phone", phoneDigits(str(body, "phone")));
        user.addProperty("first_name", str(body, "first_name").trim());
        user.addProperty("last_name", str(body, "last_name").trim());
        user.addProperty("referral_code", str(body, "first_name").trim().toUpperCase(Locale.US).replaceAll("[^A-Z]", "") + id);
        user.addProperty("credits", referrer == null ? 0 : 1);
        user.addProperty("vip", false);
        user.addProperty("user_level", 1);
        user.addProperty("verified", false);
        user.add("used_coupons", new JsonArray());
        if (referrer != null) {
            user.addProperty("referred_by", referrer.get("id").getAsInt());
            referrer.addProperty("credits", referrer.get("credits").getAsInt() + 1);
        }
        stamp(user);
        users.put(id, user);
        log("registered user " + id + " <" + email.trim() + ">");
        JsonObject out = new JsonObject();
        out.addProperty("token", issueToken(user));
        return out;
    }

    synchronized JsonObject auth(JsonObject body) {
        String email = str(body, "email"), password = str(body, "password");
        for (JsonObject u : users.values()) {
            if (email != null && str(u, "email").equalsIgnoreCase(email.trim()) && str(u, "password").equals(password)) {
                JsonObject out = new JsonObject();
                out.addProperty("token", issueToken(u));
                return out;
            }
        }
        throw new Fail(401, 401, "The email or password you entered is incorrect.");
    }

    synchronized JsonObject profile(JsonObject user) {
        JsonObject p = new JsonObject();
        p.addProperty("id", user.get("id").getAsString());
        for (String k : new String[]{"created_at", "updated_at", "email", "phone", "first_name", "last_name", "referral_code"})
            p.addProperty(k, str(user, k));
        p.addProperty("phone_plus_cc", "+1" + str(user, "phone"));
        p.add("userLevel", user.get("user_level"));
        p.addProperty("verified", flag(user, "verified"));
        p.addProperty("vip", flag(user, "vip"));
        if (user.has("referred_by")) p.addProperty("referred_by", user.get("referred_by").getAsInt());
        JsonArray list = new JsonArray();
        list.add(p);
        JsonObject out = new JsonObject();
        out.add("user", list);
        return out;
    }

    synchronized JsonObject forgotPassword(JsonObject body) {
        String email = str(body, "email");
        for (JsonObject u : users.values()) {
            if (email != null && str(u, "email").equalsIgnoreCase(email.trim())) {
                String resetToken = hex(8);
                u.addProperty("reset_token", resetToken);
                log("password reset link for " + str(u, "email") + ": /reset?token=" + resetToken);
                return new JsonObject();
            }
        }
        throw new Fail(404, 404, "We couldn't find an account with that email.");
    }

    synchronized JsonObject recoverEmail(JsonObject body) {
        String phone = phoneDigits(str(body, "phone"));
        if (emailsOf(phone).size() == 0) throw new Fail(403, 403, "No account uses this mobile number.");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
        return new JsonObject();
    }

    synchronized JsonObject verifySmsCode(JsonObject body) {
        String phone = phoneDigits(str(body, "phone")), code = str(body, "code");
        if (code == null || !code.trim().equals(smsCodes.get(phone))) throw new Fail(400, 400, "This code is not valid.");
        smsCodes.remove(phone);
        JsonObject out = new JsonObject();
        out.add("emails", emailsOf(phone));
        return out;
    }

    private JsonArray emailsOf(String phone) {
        JsonArray emails = new JsonArray();
        for (JsonObject u : users.values()) if (!phone.isEmpty() && phone.equals(str(u, "phone"))) emails.add(str(u, "email"));
        return emails;
    }

    synchronized JsonObject saveDevice(String key, JsonObject device) {
        if (device == null || str(device, "id") == null) throw new Fail(400, 400, "A device id is required.");
        devices.put(key, device);
        log("device " + str(device, "id") + " (" + str(device, "platform") + ") saved for " + key);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- addresses

    private static final String[][] ADDRESS_FIELDS = {
            {"address1", "address1"}, {"address2", "address2"}, {"city", "city"}, {"state", "state"}, {"zip", "zip"},
            {"instructions", "instructions", "delivery_instructions"}, {"nickname", "nickname"},
            {"lat", "lat", "latitude"}, {"lon", "lon", "lng", "longitude"},
            {"drop_off_lat", "drop_off_lat", "dropoff_lat", "drop_coordinate_lat"}, {"drop_off_lon", "drop_off_lon", "dropoff_lon", "drop_coordinate_lon"},
            {"vip", "vip", "is_vip"}};

    private static void copyAddressFields(JsonObject from, JsonObject to) {
        for (String[] f : ADDRESS_FIELDS) {
            String value = str(from, java.util.Arrays.copyOfRange(f, 1, f.length));
            if (value == null) continue;
            if (f[0].equals("vip")) to.addProperty("vip", Boolean.parseBoolean(value) || value.equals("1"));
            else if (f[0].contains("lat") || f[0].contains("lon")) to.addProperty(f[0], Double.parseDouble(value));
            else to.addProperty(f[0], value);
        }
    }

    static JsonObject addressView(JsonObject a) {
        JsonObject v = a.deepCopy();
        v.addProperty("is_vip", flag(a, "vip"));
        return v;
    }

    synchronized JsonObject createAddress(JsonObject user, JsonObject body) {
        JsonObject a = new JsonObject();
        copyAddressFields(body, a);
        if (str(a, "address1") == null || str(a, "address1").trim().isEmpty()) throw new Fail(200, 400, "Please enter a street address.");
        if (num(a, "lat") == null || num(a, "lon") == null) throw new Fail(200, 400, "This address has no location.");
        if (!a.has("drop_off_lat")) a.addProperty("drop_off_lat", num(a, "lat"));
        if (!a.has("drop_off_lon")) a.addProperty("drop_off_lon", num(a, "lon"));
        if (!a.has("vip")) a.addProperty("vip", false);
        int id = newId();
        a.addProperty("id", id);
        a.addProperty("user_id", user.get("id").getAsInt());
        stamp(a);
        addresses.put(id, a);
        JsonObject out = new JsonObject();
        out.add("address", addressView(a));
        return out;
    }

    private JsonObject ownAddress(JsonObject user, Integer id) {
        JsonObject a = id == null ? null : addresses.get(id);
        if (a == null || a.get("user_id").getAsInt() != user.get("id").getAsInt()) throw new Fail(200, 404, "This address was not found.");
        return a;
    }

    synchronized JsonObject editAddress(JsonObject user, JsonObject body) {
        JsonObject a = ownAddress(user, integer(body, "address_id", -1));
        JsonObject change = body.has("change") && body.get("change").isJsonObject() ? body.getAsJsonObject("change") : new JsonObject();
        if (change.size() == 0) throw new Fail(200, 400, "Nothing to change.");
        copyAddressFields(change, a);
        stamp(a);
        JsonObject out = new JsonObject();
        out.add("address", addressView(a));
        return out;
    }

    synchronized JsonObject deleteAddress(JsonObject user, JsonObject body) {
        JsonObject a = ownAddress(user, integer(body, "address_id", -1));
        addresses.remove(a.get("id").getAsInt());
        return new JsonObject();
    }

    synchronized JsonObject listAddresses(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject a : addresses.values()) if (a.get("user_id").getAsInt() == user.get("id").getAsInt()) list.add(addressView(a));
        JsonObject out = new JsonObject();
        out.add("addresses", list);
        return out;
    }

    // ---------------------------------------------------------------- kitchens and area

    static boolean inside(JsonArray polygon, double lat, double lon) {
        boolean in = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            double yi = polygon.get(i).getAsJsonArray().get(0).getAsDouble(), xi = polygon.get(i).getAsJsonArray().get(1).getAsDouble();
            double yj = polygon.get(j).getAsJsonArray().get(0).getAsDouble(), xj = polygon.get(j).getAsJsonArray().get(1).getAsDouble();
            if ((yi > lat) != (yj > lat) && lon < (xj - xi) * (lat - yi) / (yj - yi) + xi) in = !in;
        }
        return in;
    }

    static double meters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** The kitchen whose service area holds the point, or null. */
    JsonObject kitchenAt(Double lat, Double lon) {
        if (lat == null || lon == null) return null;
        for (JsonObject k : kitchens) if (inside(k.getAsJsonArray("area"), lat, lon)) return k;
        return null;
    }

    /** The serving kitchen, else the nearest one (the menu is still shown outside the areas). */
    JsonObject kitchenNear(Double lat, Double lon) {
        JsonObject k = kitchenAt(lat, lon);
        if (k != null || lat == null || lon == null) return k != null ? k : kitchens.get(0);
        return kitchens.stream().min(Comparator.comparingDouble(c -> meters(lat, lon, num(c, "lat"), num(c, "lon")))).get();
    }

    /** The kitchen near the user's latest saved address (a new address is the one the app makes active), else the first: the snippet and product requests name no location. */
    JsonObject kitchenOf(JsonObject user) {
        JsonObject latest = null;
        for (JsonObject a : addresses.values()) if (user != null && a.get("user_id").getAsInt() == user.get("id").getAsInt()) latest = a;
        return latest == null ? kitchenNear(null, null) : kitchenNear(num(latest, "drop_off_lat", "lat"), num(latest, "drop_off_lon", "lon"));
    }

    static boolean isOpen(JsonObject kitchen) {
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of(str(kitchen, "timezone")));
        JsonArray day = kitchen.getAsJsonObject("hours").getAsJsonArray(DAYS[now.getDayOfWeek().getValue() - 1]);
        if (day == null || !day.get(2).getAsBoolean()) return false;
        LocalTime t = now.toLocalTime();
        return !t.isBefore(LocalTime.parse(day.get(0).getAsString())) && !t.isAfter(LocalTime.parse(day.get(1).getAsString()));
    }

    /** Units in stock at the kitchen, or -1 when the product is not limited there. */
    static int stock(JsonObject kitchen, int productId) {
        JsonObject stock = kitchen.getAsJsonObject("stock");
        return stock.has(String.valueOf(productId)) ? stock.get(String.valueOf(productId)).getAsInt() : -1;
    }

    int activeOrdersAt(JsonObject kitchen) {
        int n = 0;
        for (JsonObject o : orders.values()) if (o.get("kitchen_id").getAsInt() == kitchen.get("id").getAsInt() && o.get("status").getAsInt() < 3) n++;
        return n;
    }

    int etaMinutes(JsonObject kitchen, double lat, double lon) {
        double km = meters(lat, lon, num(kitchen, "lat"), num(kitchen, "lon")) / 1000;
        return integer(kitchen, "prep_minutes", 15) + (int) Math.ceil(km / num(kitchen, "speed_kmh") * 60) + 2 * activeOrdersAt(kitchen);
    }

    JsonObject kitchenView(JsonObject kitchen, Double lat, Double lon) {
        JsonObject v = new JsonObject();
        v.addProperty("id", kitchen.get("id").getAsInt());
        v.addProperty("name", str(kitchen, "name"));
        if (lat != null && lon != null) {
            v.addProperty("distance", (int) meters(lat, lon, num(kitchen, "lat"), num(kitchen, "lon")));
            v.addProperty("eta", etaMinutes(kitchen, lat, lon));
        }
        JsonObject times = new JsonObject();
        for (String d : DAYS) {
            JsonArray h = kitchen.getAsJsonObject("hours").getAsJsonArray(d);
            JsonObject day = new JsonObject();
            day.addProperty("open", h.get(0).getAsString());
            day.addProperty("close", h.get(1).getAsString());
            day.addProperty("in_service", h.get(2).getAsBoolean());
            times.add(d, day);
        }
        v.add("service_times", times);
        return v;
    }

    synchronized JsonObject kitchenService(JsonObject body) {
        Double lat = num(body, "lat"), lon = num(body, "lon");
        JsonObject kitchen = kitchenAt(lat, lon);
        if (kitchen == null) throw new Fail(200, 8, "Sorry, we are not yet serving this location.");
        JsonObject out = new JsonObject();
        out.add("kitchen", kitchenView(kitchen, lat, lon));
        if (!isOpen(kitchen)) throw new Fail(200, 10, "This kitchen is closed right now.", out);
        boolean anyAvailable = false;
        for (JsonObject p : products.values()) if (!flag(p, "addon") && stock(kitchen, p.get("id").getAsInt()) != 0) anyAvailable = true;
        if (!anyAvailable) throw new Fail(200, 42, "Everything is sold out at this kitchen right now.", out);
        return out;
    }

    synchronized JsonObject kitchenEta(JsonObject user) {
        JsonObject order = user == null ? null : latestOrder(user, true);
        JsonObject kitchen = order != null ? kitchenById(order.get("kitchen_id").getAsInt()) : kitchens.get(0);
        int eta = order != null ? etaMinutes(kitchen, num(order, "lat"), num(order, "lon")) : integer(kitchen, "prep_minutes", 15);
        JsonObject out = new JsonObject();
        out.addProperty("message", "About " + eta + " minutes");
        out.addProperty("eta", eta);
        return out;
    }

    JsonObject kitchenById(int id) {
        for (JsonObject k : kitchens) if (k.get("id").getAsInt() == id) return k;
        return null;
    }

    synchronized JsonObject marketSettings(Double lat, Double lon) {
        JsonObject kitchen = kitchenAt(lat, lon);
        if (kitchen == null) throw new Fail(200, 8, "Sorry, we are not yet serving this location.");
        JsonObject settings = new JsonObject();
        settings.addProperty("address_based_delivery", flag(kitchen, "address_based_delivery"));
        settings.addProperty("kitchen_id", kitchen.get("id").getAsInt());
        settings.addProperty("tax_rate", num(kitchen, "tax_rate"));
        settings.addProperty("delivery_fee", integer(kitchen, "delivery_fee", 0));
        settings.addProperty("minimum_subtotal", Integer.parseInt(variables.get("minimum_subtotal")));
        JsonObject out = new JsonObject();
        out.add("settings", settings);
        return out;
    }

    synchronized JsonObject serviceAreas() {
        JsonArray areas = new JsonArray();
        for (JsonObject k : kitchens) {
            if (!isOpenSomeDay(k)) continue;
            JsonObject area = new JsonObject();
            JsonArray path = new JsonArray();
            for (JsonElement p : k.getAsJsonArray("area")) {
                JsonObject point = new JsonObject();
                point.addProperty("lat", p.getAsJsonArray().get(0).getAsString());
                point.addProperty("lon", p.getAsJsonArray().get(1).getAsString());
                path.add(point);
            }
            area.add("path", path);
            area.addProperty("color", str(k, "color"));
            areas.add(area);
        }
        JsonObject out = new JsonObject();
        out.add("service_areas", areas);
        return out;
    }

    private static boolean isOpenSomeDay(JsonObject kitchen) {
        for (String d : DAYS) if (kitchen.getAsJsonObject("hours").getAsJsonArray(d).get(2).getAsBoolean()) return true;
        return false;
    }

    // ---------------------------------------------------------------- menu and variables

    JsonObject itemView(JsonObject p, JsonObject kitchen, String base) {
        JsonObject v = new JsonObject();
        int id = p.get("id").getAsInt();
        for (String k : new String[]{"id", "name", "price", "menu_description", "long_descriptor", "category_id", "addon", "classifications"})
            if (p.has(k)) v.add(k, p.get(k));
        JsonObject assets = new JsonObject();
        for (String k : new String[]{"menu", "overhead", "nutrition_facts_mobile", "product_details_page"}) {
            JsonObject asset = new JsonObject();
            asset.addProperty("id", id);
            asset.addProperty("url", base + "/assets/" + id + "-" + k + ".png");
            JsonArray list = new JsonArray();
            list.add(asset);
            assets.add(k, list);
        }
        v.add("assets", assets);
        JsonArray toppings = new JsonArray();
        for (JsonElement t : p.getAsJsonArray("toppings")) {
            JsonObject topping = t.getAsJsonObject().deepCopy();
            JsonObject asset = new JsonObject();
            asset.addProperty("id", topping.get("id").getAsInt());
            asset.addProperty("url", base + "/assets/topping-" + topping.get("id").getAsInt() + ".png");
            topping.addProperty("asset_id", topping.get("id").getAsInt());
            topping.add("asset", asset);
            toppings.add(topping);
        }
        v.add("toppings", toppings);
        int stock = stock(kitchen, id);
        JsonObject availability = new JsonObject();
        availability.addProperty("isLimited", stock >= 0);
        availability.addProperty("quantity", stock >= 0 ? stock : 99);
        v.add("availability", availability);
        return v;
    }

    synchronized JsonObject menu(Double lat, Double lon, String base) {
        JsonObject kitchen = kitchenNear(lat, lon);
        JsonArray groups = new JsonArray();
        for (JsonElement g : menu) {
            JsonObject group = g.getAsJsonObject(), out = new JsonObject();
            out.addProperty("name", str(group, "name"));
            out.addProperty("primary_color", str(group, "primary_color"));
            JsonArray categories = new JsonArray();
            for (JsonElement c : group.getAsJsonArray("categories")) {
                JsonObject category = new JsonObject();
                category.addProperty("id", c.getAsJsonObject().get("id").getAsInt());
                category.addProperty("name", str(c.getAsJsonObject(), "name"));
                category.add("items", items(c.getAsJsonObject().getAsJsonArray("items"), kitchen, base));
                categories.add(category);
            }
            out.add("categories", categories);
            out.add("items", items(group.getAsJsonArray("items"), kitchen, base));
            groups.add(out);
        }
        JsonObject hub = new JsonObject();
        hub.addProperty("hubId", kitchen.get("hub_id").getAsInt());
        JsonObject out = new JsonObject();
        out.add("hub", hub);
        out.add("menu", groups);
        return out;
    }

    private JsonArray items(JsonArray ids, JsonObject kitchen, String base) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) list.add(itemView(products.get(id.getAsInt()), kitchen, base));
        return list;
    }

    synchronized JsonObject product(int id, JsonObject user, String base) {
        JsonObject p = products.get(id);
        if (p == null) throw new Fail(200, 404, "This product was not found.");
        JsonObject order = user == null ? null : latestOrder(user, false);
        JsonObject out = new JsonObject();
        out.add("product", itemView(p, order != null ? kitchenById(order.get("kitchen_id").getAsInt()) : kitchenOf(user), base));
        return out;
    }

    synchronized JsonObject snippet(int type, JsonObject user) {
        JsonObject template = snippets.getAsJsonObject(String.valueOf(type));
        if (template == null) throw new Fail(200, 404, "No snippet of type " + type + ".");
        String html = str(template, "html");
        if (type == 1) {
            JsonObject order = user == null ? null : latestOrder(user, true);
            if (order == null) throw new Fail(200, 404, "There is no active order.");
            html = html.replace("{order_id}", order.get("id").getAsString())
                    .replace("{status_label}", STATUS_LABELS[order.get("status").getAsInt()]);
        } else {
            JsonObject best = null, kitchen = kitchenOf(user);
            int bestStock = 0;
            for (JsonObject p : products.values()) {
                int s = stock(kitchen, p.get("id").getAsInt());
                if (!flag(p, "addon") && s > bestStock) { best = p; bestStock = s; }
            }
            if (best == null) throw new Fail(200, 42, "Nothing to feature right now.");
            html = html.replace("{item_id}", best.get("id").getAsString()).replace("{item_name}", str(best, "name"))
                    .replace("{item_price}", str(best, "price"));
        }
        JsonObject snippet = new JsonObject();
        snippet.addProperty("id", template.get("id").getAsInt());
        snippet.addProperty("name", str(template, "name"));
        snippet.addProperty("html", html);
        JsonObject out = new JsonObject();
        out.add("snippet", snippet);
        return out;
    }

    synchronized JsonObject variables(String q) {
        JsonObject out = new JsonObject();
        if (q == null) {
            JsonArray items = new JsonArray();
            for (Map.Entry<String, String> e : variables.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("redis_key", e.getKey());
                item.addProperty("value", e.getValue());
                items.add(item);
            }
            out.add("items", items);
        } else {
            if (!variables.containsKey(q)) throw new Fail(200, 404, "Unknown variable " + q + ".");
            out.addProperty("variable", variables.get(q));
        }
        return out;
    }

    synchronized JsonObject joinWaitingList(JsonObject body) {
        String email = str(body, "email");
        if (email == null || !email.contains("@")) throw new Fail(200, 400, "Please enter a valid email address.");
        if (kitchenAt(num(body, "lat"), num(body, "lon")) != null) throw new Fail(200, 9, "Good news: we already deliver to this address!");
        for (JsonObject w : waitingList)
            if (email.equalsIgnoreCase(str(w, "email")) && String.valueOf(str(body, "zip")).equals(String.valueOf(str(w, "zip"))))
                throw new Fail(200, 409, "You are already on the list for this area.");
        JsonObject entry = body.deepCopy();
        stamp(entry);
        waitingList.add(entry);
        log("waiting list +" + email + " (" + str(body, "city") + " " + str(body, "zip") + "), " + waitingList.size() + " waiting");
        JsonObject out = new JsonObject();
        out.addProperty("message", "Thanks! We'll let you know when we deliver to " + (str(body, "city") != null ? str(body, "city") : "your area") + ".");
        return out;
    }

    synchronized JsonObject track(JsonObject body) {
        JsonArray events = body.has("events") && body.get("events").isJsonArray() ? body.getAsJsonArray("events") : new JsonArray();
        for (JsonElement e : events) trackingEvents.add(e.isJsonObject() ? e.getAsJsonObject() : new JsonObject());
        JsonObject out = new JsonObject();
        out.addProperty("received", events.size());
        out.addProperty("total", trackingEvents.size());
        return out;
    }

    // ---------------------------------------------------------------- coupons, deals, credits

    JsonObject couponByCode(String code) {
        for (JsonObject c : coupons) if (code != null && str(c, "code").equalsIgnoreCase(code.trim())) return c;
        return null;
    }

    JsonObject dealByCode(String code) {
        for (JsonObject d : deals) if (code != null && str(d, "coupon_code").equalsIgnoreCase(code.trim())) return d;
        return null;
    }

    static boolean used(JsonObject user, JsonObject coupon) {
        return user != null && flag(coupon, "single_use") && user.getAsJsonArray("used_coupons").contains(coupon.get("id"));
    }

    static int discount(JsonObject offer, int subtotal) {
        int value = offer.has("percent_off") ? (int) Math.round(subtotal * offer.get("percent_off").getAsDouble() / 100) : integer(offer, "value", 0);
        return Math.min(value, subtotal);
    }

    /** The deal with available_today / available_now worked out for the kitchen (null: any kitchen). */
    JsonObject dealView(JsonObject deal, JsonObject kitchen) {
        JsonObject v = deal.deepCopy();
        Instant now = Instant.now();
        boolean today = flag(deal, "active") && now.isAfter(Instant.parse(str(deal, "effective_date_utc")))
                && now.isBefore(Instant.parse(str(deal, "expiration_date_utc")))
                && (kitchen == null || !deal.has("kitchen_id") || deal.get("kitchen_id").isJsonNull() || deal.get("kitchen_id").getAsInt() == kitchen.get("id").getAsInt());
        LocalTime t = ZonedDateTime.now(ZoneId.of(kitchen != null ? str(kitchen, "timezone") : str(kitchens.get(0), "timezone"))).toLocalTime();
        boolean inHours = !t.isBefore(LocalTime.parse(str(deal, "local_start_time"))) && !t.isAfter(LocalTime.parse(str(deal, "local_end_time")));
        v.addProperty("available_today", today);
        v.addProperty("available_now", today && inHours);
        int redeemed = 0;
        for (JsonObject o : orders.values()) if (deal.get("id").getAsInt() == integer(o, "deal_id", -1)) redeemed++;
        v.addProperty("redeemed", redeemed);
        return v;
    }

    synchronized JsonObject dealAuto(Double lat, Double lon) {
        JsonObject kitchen = kitchenAt(lat, lon), best = null;
        for (JsonObject d : deals) {
            JsonObject v = dealView(d, kitchen);
            if (kitchen != null && flag(d, "auto_apply") && flag(v, "available_now") && (best == null || d.get("priority").getAsInt() > best.get("priority").getAsInt())) best = v;
        }
        if (best == null) throw new Fail(200, 404, "No deal applies right now.");
        JsonObject out = new JsonObject();
        out.add("deal", best);
        return out;
    }

    synchronized JsonObject dealsAvailable(Double lat, Double lon) {
        JsonObject kitchen = kitchenAt(lat, lon);
        JsonArray list = new JsonArray();
        for (JsonObject d : deals) {
            JsonObject v = dealView(d, kitchen);
            if (flag(d, "public") && flag(v, "available_today")) list.add(v);
        }
        JsonObject out = new JsonObject();
        out.add("deals", list);
        return out;
    }

    synchronized JsonObject dealStatus(String code, Double lat, Double lon) {
        JsonObject deal = dealByCode(code);
        if (deal == null) throw new Fail(404, 404, "There is no deal with this code.");
        JsonObject kitchen = kitchenAt(lat, lon), v = dealView(deal, kitchen);
        JsonObject out = new JsonObject();
        out.add("deal", v);
        if (kitchen == null) { out.addProperty("deal_status_code", 8); out.addProperty("deal_status_message", "We don't deliver to this address yet."); }
        else if (!flag(v, "available_today")) { out.addProperty("deal_status_code", 2); out.addProperty("deal_status_message", "This deal is not available here today."); }
        else if (!flag(v, "available_now")) { out.addProperty("deal_status_code", 3); out.addProperty("deal_status_message", str(deal, "instruction")); }
        else { out.addProperty("deal_status_code", 6); out.addProperty("deal_status_message", "Deal applied!"); }
        return out;
    }

    synchronized JsonObject couponAuto(JsonObject user) {
        for (JsonObject c : coupons) {
            if (flag(c, "auto") && !used(user, c)) {
                JsonObject coupon = new JsonObject();
                coupon.addProperty("id", c.get("id").getAsInt());
                coupon.addProperty("code", str(c, "code"));
                coupon.addProperty("value", integer(c, "value", 0));
                if (c.has("percent_off")) coupon.addProperty("percent_off", c.get("percent_off").getAsInt());
                JsonObject out = new JsonObject();
                out.add("coupon", coupon);
                return out;
            }
        }
        throw new Fail(200, 404, "No coupon for you right now.");
    }

    synchronized JsonObject couponValid(JsonObject user, String code) {
        JsonObject c = couponByCode(code);
        if (c == null) throw new Fail(200, 404, "Could Not Find This Deal");
        if (used(user, c)) throw new Fail(200, 410, "You have already used this coupon.");
        JsonObject out = new JsonObject();
        out.addProperty("coupon_value", integer(c, "value", 0));
        if (c.has("percent_off")) out.addProperty("percent_off", c.get("percent_off").getAsInt());
        out.addProperty("id", c.get("id").getAsInt());
        return out;
    }

    synchronized JsonObject balance(JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("balance", integer(user, "credits", 0));
        return out;
    }

    // ---------------------------------------------------------------- pricing and orders

    /** Prices a cart: the body of order/calculate(/anon) and order/create. user is null for anonymous carts. */
    JsonObject price(JsonObject body, JsonObject user) {
        JsonObject order = body.has("order") && body.get("order").isJsonObject() ? body.getAsJsonObject("order") : new JsonObject();
        if (order.size() == 0) throw new Fail(200, 3, "Your cart is empty.");
        Double lat = null, lon = null;
        JsonObject address = body.has("address") && body.get("address").isJsonObject() ? body.getAsJsonObject("address") : null;
        String addressId = str(body, "delivery_address_id");
        if (user != null && addressId != null && !addressId.trim().isEmpty() && !addressId.equals("0")) {
            JsonObject saved = ownAddress(user, (int) Double.parseDouble(addressId));
            lat = num(saved, "drop_off_lat", "lat");
            lon = num(saved, "drop_off_lon", "lon");
        }
        if (lat == null) { lat = num(address != null ? address : body, "lat"); lon = num(address != null ? address : body, "lon"); }
        JsonObject kitchen = kitchenAt(lat, lon);
        if (kitchen == null) throw new Fail(200, 8, "Sorry, we are not yet serving this location.");
        int subtotal = 0, units = 0;
        List<Integer> unitPrices = new ArrayList<>();
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonElement> e : order.entrySet()) {
            JsonObject p = products.get((int) Double.parseDouble(e.getKey()));
            int quantity = e.getValue().getAsInt();
            if (p == null) throw new Fail(200, 4, "An item in your cart is no longer on the menu.");
            if (quantity <= 0) continue;
            int unit = cents(str(p, "price"));
            subtotal += unit * quantity;
            units += quantity;
            for (int i = 0; i < quantity && !flag(p, "addon"); i++) unitPrices.add(unit);
            JsonObject item = new JsonObject();
            item.addProperty("id", p.get("id").getAsInt());
            item.addProperty("name", str(p, "name"));
            item.addProperty("price", str(p, "price"));
            item.addProperty("quantity", quantity);
            items.add(item);
        }
        if (units == 0) throw new Fail(200, 3, "Your cart is empty.");
        String code = str(body, "coupon");
        int couponValue = 0, couponId = -1, dealId = -1;
        boolean isDeal = false, dealValid = false;
        JsonObject deal = dealByCode(code), coupon = couponByCode(code);
        if (deal != null) {
            isDeal = true;
            dealValid = flag(dealView(deal, kitchen), "available_now") && subtotal >= integer(deal, "min_subtotal", 0);
            if (dealValid) { couponValue = discount(deal, subtotal); dealId = deal.get("id").getAsInt(); }
        } else if (coupon != null && !used(user, coupon)) {
            couponValue = discount(coupon, subtotal);
            couponId = coupon.get("id").getAsInt();
            dealValid = true;
        }
        int creditValue = 0, credits = 0;
        if (user != null && body.has("credit") && body.get("credit").isJsonObject()) {
            credits = Math.min(Math.min(integer(body.getAsJsonObject("credit"), "0", 0), integer(user, "credits", 0)), unitPrices.size());
            unitPrices.sort(Comparator.reverseOrder());
            for (int i = 0; i < credits; i++) creditValue += unitPrices.get(i);
            creditValue = Math.min(creditValue, subtotal - couponValue);
        }
        int fee = subtotal >= integer(pricing, "free_delivery_over", Integer.MAX_VALUE) ? 0 : integer(kitchen, "delivery_fee", 0);
        int taxable = subtotal - couponValue - creditValue;
        int tax = (int) Math.round(taxable * num(kitchen, "tax_rate"));
        int eta = etaMinutes(kitchen, lat, lon);
        JsonObject etaRange = new JsonObject();
        etaRange.addProperty("low", eta);
        etaRange.addProperty("high", eta + 15);
        JsonObject details = new JsonObject();
        details.addProperty("subtotal", subtotal);
        details.addProperty("tax", tax);
        details.addProperty("delivery_fee", fee);
        details.addProperty("credit_value", creditValue);
        details.addProperty("credit_count", credits);
        details.addProperty("coupon", code);
        details.addProperty("coupon_is_deal", isDeal);
        details.addProperty("coupon_value", couponValue);
        details.addProperty("deal_valid", dealValid);
        details.addProperty("total", taxable + tax + fee);
        details.addProperty("is_starship_eligible", integer(kitchen, "starship_radius_m", 0) > meters(lat, lon, num(kitchen, "lat"), num(kitchen, "lon")));
        details.add("eta_range", etaRange);
        details.add("items", items);
        details.addProperty("kitchen_id", kitchen.get("id").getAsInt());
        details.addProperty("lat", lat);
        details.addProperty("lon", lon);
        details.addProperty("coupon_id", couponId);
        details.addProperty("deal_id", dealId);
        return details;
    }

    synchronized JsonObject calculate(JsonObject body, JsonObject user) {
        JsonObject details = price(body, user);
        for (String internal : new String[]{"kitchen_id", "lat", "lon", "coupon_id", "deal_id"}) details.remove(internal);
        JsonObject out = new JsonObject();
        out.add("details", details);
        return out;
    }

    synchronized JsonObject createOrder(JsonObject user, JsonObject body) {
        JsonObject payment = body.has("payment") && body.get("payment").isJsonObject() ? body.getAsJsonObject("payment") : new JsonObject();
        JsonObject card = null;
        for (JsonObject c : cards.values())
            if (c.get("user_id").getAsInt() == user.get("id").getAsInt() && str(c, "cc_id").equals(str(payment, "card"))) card = c;
        if (card == null) throw new Fail(200, 5, "Please add a payment card.");
        JsonObject priced = price(body, user);
        JsonObject kitchen = kitchenById(priced.get("kitchen_id").getAsInt());
        if (!isOpen(kitchen)) throw new Fail(200, 10, "This kitchen is closed right now.");
        JsonObject order = body.getAsJsonObject("order"), missing = new JsonObject();
        for (Map.Entry<String, JsonElement> e : order.entrySet()) {
            int stock = stock(kitchen, (int) Double.parseDouble(e.getKey()));
            if (stock >= 0 && stock < e.getValue().getAsInt()) missing.addProperty(String.valueOf((int) Double.parseDouble(e.getKey())), stock);
        }
        if (missing.size() > 0) {
            JsonObject extra = new JsonObject();
            extra.add("products", missing);
            throw new Fail(200, 7, "Some items are short of stock.", extra);
        }
        int id = newId();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("order_id", id);
        o.addProperty("order_hash", hex(8));
        o.addProperty("user_id", user.get("id").getAsInt());
        o.addProperty("kitchen_id", kitchen.get("id").getAsInt());
        o.addProperty("status", 1);
        o.addProperty("created_at", now());
        o.addProperty("created_ms", Instant.now().toEpochMilli());
        o.addProperty("estimated_exitKDS_at", ISO.format(Instant.now().plusSeconds(pricing.getAsJsonArray("order_flow_seconds").get(0).getAsLong())));
        o.addProperty("platform", str(body, "platform"));
        JsonObject products = new JsonObject();
        JsonArray items = new JsonArray(), inventory = new JsonArray();
        for (Map.Entry<String, JsonElement> e : order.entrySet()) {
            int productId = (int) Double.parseDouble(e.getKey()), quantity = e.getValue().getAsInt();
            int stock = stock(kitchen, productId);
            if (stock >= 0) kitchen.getAsJsonObject("stock").addProperty(String.valueOf(productId), stock - quantity);
            products.addProperty(String.valueOf(productId), quantity);
            JsonObject p = this.products.get(productId);
            for (int i = 0; i < quantity; i++) {
                JsonObject unit = new JsonObject();
                unit.addProperty("inventory_id", newId());
                unit.addProperty("product_id", productId);
                unit.addProperty("pizza_id", productId);
                unit.addProperty("name", str(p, "name"));
                unit.addProperty("price", str(p, "price"));
                unit.addProperty("kitchen_id", kitchen.get("id").getAsInt());
                unit.addProperty("created_at", now());
                items.add(unit);
                inventory.add(unit.deepCopy());
            }
        }
        o.add("products_by_quantity", products);
        o.add("pizzas_by_quantity", products.deepCopy());
        o.add("items", items);
        o.add("inventory", inventory);
        for (String k : new String[]{"subtotal", "tax", "delivery_fee", "credit_value", "total", "coupon_value"}) o.add(k, priced.get(k));
        o.addProperty("credit_count", priced.get("credit_count").getAsInt());
        o.addProperty("refund_value", 0);
        o.add("eta_range", priced.get("eta_range"));
        o.addProperty("menu_eta", priced.getAsJsonObject("eta_range").get("low").getAsInt());
        int couponId = priced.get("coupon_id").getAsInt(), dealId = priced.get("deal_id").getAsInt();
        if (priced.get("coupon_value").getAsInt() > 0) {
            JsonObject coupon = new JsonObject();
            coupon.addProperty("id", couponId >= 0 ? couponId : dealId);
            coupon.addProperty("code", str(body, "coupon"));
            coupon.addProperty("value", priced.get("coupon_value").getAsInt());
            o.add("coupon", coupon);
            o.addProperty("coupon_code", str(body, "coupon"));
            o.addProperty("coupon_id", couponId >= 0 ? couponId : dealId);
            o.addProperty("coupon_type", dealId >= 0 ? 2 : 1);
            if (dealId >= 0) o.addProperty("deal_id", dealId);
            if (couponId >= 0) user.getAsJsonArray("used_coupons").add(couponId);
        }
        user.addProperty("credits", integer(user, "credits", 0) - priced.get("credit_count").getAsInt());
        Integer addressId = body.has("delivery_address_id") && !body.get("delivery_address_id").isJsonNull() ? integer(body, "delivery_address_id", 0) : null;
        JsonObject address = addressId != null ? addresses.get(addressId) : null;
        if (address != null && address.get("user_id").getAsInt() == user.get("id").getAsInt()) {
            o.addProperty("delivery_address_id", addressId);
            for (String k : new String[]{"address1", "address2", "city", "state", "zip", "instructions"}) o.addProperty(k, str(address, k));
            o.addProperty("delivery_instructions", str(address, "instructions"));
            o.addProperty("user_vip", flag(address, "vip"));
        }
        o.addProperty("lat", priced.get("lat").getAsDouble());
        o.addProperty("lon", priced.get("lon").getAsDouble());
        o.addProperty("drop_coordinate_lat", String.valueOf(priced.get("lat").getAsDouble()));
        o.addProperty("drop_coordinate_lon", String.valueOf(priced.get("lon").getAsDouble()));
        o.addProperty("handoff_type", integer(body, "handoff_type", 0));
        boolean starship = integer(body, "starship_opt_in", 0) == 1 && priced.get("is_starship_eligible").getAsBoolean();
        o.addProperty("starship", starship);
        o.addProperty("starship_status", 0);
        o.addProperty("foot_delivery", starship);
        o.addProperty("point_delivery", integer(body, "handoff_type", 0) == 1);
        o.addProperty("cc_id", str(card, "cc_id"));
        o.addProperty("cc_brand", str(card, "brand"));
        o.addProperty("cc_last4", str(card, "last4"));
        o.addProperty("transaction_id", "txn_" + hex(6));
        o.addProperty("first_name", str(user, "first_name"));
        o.addProperty("last_name", str(user, "last_name"));
        o.addProperty("phone", str(user, "phone"));
        orders.put(id, o);
        log("order " + id + " placed by user " + user.get("id") + ": " + products + ", total " + o.get("total") + " cents");
        JsonObject holder = new JsonObject();
        holder.addProperty("id", id);
        JsonObject out = new JsonObject();
        out.add("order", holder);
        out.add("products", products);
        return out;
    }

    private static final String[] HIDDEN = {"created_ms", "starship", "deal_id", "order_hash", "reviewed", "review", "route_from"};

    /** The order in the shape of NwOrderDetailsResponse. */
    JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        for (String k : HIDDEN) v.remove(k);
        v.addProperty("updated_at", now());
        int count = 0;
        for (JsonObject other : orders.values()) if (other.get("user_id").equals(o.get("user_id"))) count++;
        v.addProperty("order_count", String.valueOf(count));
        return v;
    }

    JsonObject latestOrder(JsonObject user, boolean activeOnly) {
        JsonObject latest = null;
        for (JsonObject o : orders.values())
            if (o.get("user_id").getAsInt() == user.get("id").getAsInt() && (!activeOnly || o.get("status").getAsInt() < 5)) latest = o;
        return latest;
    }

    JsonObject ownOrder(JsonObject user, int id, int http) {
        JsonObject o = orders.get(id);
        if (o == null || o.get("user_id").getAsInt() != user.get("id").getAsInt()) throw new Fail(http, 404, "This order was not found.");
        return o;
    }

    synchronized JsonObject orderDetails(JsonObject user, int id) {
        return orderView(ownOrder(user, id, 200));
    }

    synchronized JsonObject activeOrder(JsonObject user, String userId) {
        if (!user.get("id").getAsString().equals(userId)) throw new Fail(200, 403, "You can only see your own orders.");
        JsonObject order = latestOrder(user, true), out = new JsonObject();
        if (order != null) out.add("order", orderView(order));
        return out;
    }

    synchronized JsonObject userOrders(JsonObject user) {
        JsonArray list = new JsonArray();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders.values()) if (o.get("user_id").getAsInt() == user.get("id").getAsInt()) mine.add(0, o);
        for (JsonObject o : mine) {
            JsonObject v = new JsonObject();
            for (String k : new String[]{"id", "created_at", "user_id", "status", "subtotal", "tax", "coupon_value", "credit_value", "refund_value"}) v.add(k, o.get(k));
            v.add("items_ordered", o.get("products_by_quantity"));
            Integer addressId = o.has("delivery_address_id") ? o.get("delivery_address_id").getAsInt() : null;
            if (addressId != null && addresses.containsKey(addressId)) v.add("deliveryAddress", addressView(addresses.get(addressId)));
            JsonArray names = new JsonArray();
            for (JsonElement unit : o.getAsJsonArray("inventory")) {
                JsonObject name = new JsonObject();
                name.addProperty("name", str(unit.getAsJsonObject(), "name"));
                names.add(name);
            }
            v.add("inventory", names);
            list.add(v);
        }
        JsonObject out = new JsonObject();
        out.add("orders", list);
        return out;
    }

    synchronized JsonObject starshipCommand(int orderId, JsonObject body) {
        JsonObject o = orders.get(orderId);
        if (o == null || !flag(o, "starship")) throw new Fail(404, 404, "No robot delivery for this order.");
        String command = String.valueOf(str(body, "command"));
        int step = o.get("starship_status").getAsInt();
        int expected = command.equals("UNLOCK") ? Math.min(Math.max(step, 1), 2) : command.equals("RECEIVE") ? 3 : command.equals("DONE") ? 4 : -1;
        if (o.get("status").getAsInt() != 3 || expected != step) throw new Fail(400, 400, "The robot cannot " + command + " now.");
        o.addProperty("starship_status", step + 1);
        log("robot of order " + orderId + ": " + command);
        if (command.equals("DONE")) setStatus(o, 5);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- dish score

    private JsonObject orderByHash(String hash, int http) {
        for (JsonObject o : orders.values()) if (str(o, "order_hash").equals(hash)) return o;
        throw new Fail(http, 404, "This order was not found.");
    }

    private JsonArray dishes(JsonObject o, String base) {
        Map<Integer, JsonObject> byProduct = new LinkedHashMap<>();
        for (JsonElement e : o.getAsJsonArray("inventory")) {
            JsonObject unit = e.getAsJsonObject();
            int productId = unit.get("product_id").getAsInt();
            JsonObject dish = byProduct.computeIfAbsent(productId, k -> {
                JsonObject d = new JsonObject();
                d.add("inventory_ids", new JsonArray());
                d.addProperty("product_id", k);
                d.addProperty("product_name", str(unit, "name"));
                d.addProperty("asset_img_url", base + "/assets/" + k + "-menu.png");
                return d;
            });
            dish.getAsJsonArray("inventory_ids").add(unit.get("inventory_id"));
        }
        JsonArray list = new JsonArray();
        byProduct.values().forEach(list::add);
        return list;
    }

    synchronized JsonObject pendingDishScore(JsonObject user, String base) {
        JsonObject pending = null;
        for (JsonObject o : orders.values())
            if (o.get("user_id").getAsInt() == user.get("id").getAsInt() && o.get("status").getAsInt() == 5 && !o.has("review")) pending = o;
        if (pending == null) throw new Fail(404, 404, "There is no order to rate.");
        JsonObject out = new JsonObject();
        out.addProperty("order_hash", str(pending, "order_hash"));
        out.addProperty("order_date", str(pending, "created_at"));
        out.add("inventory", dishes(pending, base));
        return out;
    }

    synchronized JsonObject dishScore(String hash, String base) {
        JsonObject o = orderByHash(hash, 404), out = new JsonObject();
        out.addProperty("has_been_reviewed", o.has("review"));
        out.addProperty("order_date", str(o, "created_at"));
        out.add("inventory", dishes(o, base));
        return out;
    }

    synchronized JsonObject rateDishScore(String hash, JsonObject body) {
        JsonObject o = orderByHash(hash, 404);
        if (o.has("review")) throw new Fail(409, 409, "This order has already been rated.");
        int rating = integer(body, "order_rating", 0);
        if (rating < 0 || rating > 5) throw new Fail(400, 400, "A rating goes from 0 to 5.");
        JsonObject review = body.deepCopy();
        stamp(review);
        o.add("review", review);
        log("order " + o.get("id") + " rated " + rating + (str(body, "text_review") != null ? ": " + str(body, "text_review") : ""));
        return new JsonObject();
    }

    // ---------------------------------------------------------------- payment cards

    static JsonObject cardView(JsonObject c) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "cc_id", "user_id", "brand", "last4", "created_at", "updated_at"}) v.add(k, c.get(k));
        return v;
    }

    synchronized JsonObject createCard(JsonObject user, JsonObject body) {
        String token = str(body, "token");
        if (token == null || !token.startsWith("tok_")) throw new Fail(200, 400, "Invalid CardCredit");
        for (JsonObject c : cards.values()) if (token.equals(str(c, "token"))) throw new Fail(200, 409, "This card token was already used.");
        // tok_{brand, its spaces as "_"}_{last4}_{month}_{year}_{hash}: the brand may be of several words
        String[] parts = token.split("_");
        String brand = parts.length >= 6 ? String.join(" ", java.util.Arrays.copyOfRange(parts, 1, parts.length - 4)) : "Card";
        String digits = parts.length >= 6 ? parts[parts.length - 4] : token.replaceAll("\\D", "");
        JsonObject card = new JsonObject();
        int id = newId();
        card.addProperty("id", id);
        card.addProperty("cc_id", "card_" + hex(8));
        card.addProperty("token", token);
        card.addProperty("user_id", user.get("id").getAsInt());
        card.addProperty("brand", brand);
        card.addProperty("last4", digits.length() >= 4 ? digits.substring(digits.length() - 4) : "0000");
        stamp(card);
        cards.put(id, card);
        JsonObject out = new JsonObject();
        out.add("card", cardView(card));
        return out;
    }

    private JsonObject ownCard(JsonObject user, int id) {
        JsonObject c = cards.get(id);
        if (c == null || c.get("user_id").getAsInt() != user.get("id").getAsInt()) throw new Fail(200, 404, "Invalid Card");
        return c;
    }

    synchronized JsonObject listCards(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject c : cards.values()) if (c.get("user_id").getAsInt() == user.get("id").getAsInt()) list.add(cardView(c));
        JsonObject out = new JsonObject();
        out.add("cards", list);
        return out;
    }

    synchronized JsonObject verifyCard(JsonObject user, JsonObject body) {
        JsonObject c = ownCard(user, integer(body, "card_id", -1));
        stamp(c);
        JsonObject out = new JsonObject();
        out.add("card", cardView(c));
        return out;
    }

    synchronized JsonObject removeCard(JsonObject user, int id) {
        cards.remove(ownCard(user, id).get("id").getAsInt());
        return new JsonObject();
    }

    // ---------------------------------------------------------------- the order clock

    void startClock() {
        clock = Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r, "backend-clock"); t.setDaemon(true); return t; });
        clock.scheduleAtFixedRate(this::tick, 1, 1, TimeUnit.SECONDS);
    }

    void stopClock() { if (clock != null) clock.shutdownNow(); }

    /** Moves each open order on: received, en route (a vehicle drives to the drop-off), arrived, delivered. */
    synchronized void tick() {
        JsonArray flow = pricing.getAsJsonArray("order_flow_seconds");
        long t1 = flow.get(0).getAsLong() * 1000, t2 = t1 + flow.get(1).getAsLong() * 1000, t3 = t2 + flow.get(2).getAsLong() * 1000;
        for (JsonObject o : orders.values()) {
            int status = o.get("status").getAsInt();
            long age = Instant.now().toEpochMilli() - o.get("created_ms").getAsLong();
            if (status == 1 && age >= t1) {
                assignVehicle(o);
                // a robot's first step (1, before UNLOCK) starts as it sets off, so the en-route order already tells of it
                if (flag(o, "starship")) o.addProperty("starship_status", 1);
                setStatus(o, 2);
                status = 2;
            }
            if (status == 2) {
                double f = Math.min(1, (age - t1) / (double) (t2 - t1));
                moveVehicle(o, f);
                if (age >= t2) { setStatus(o, 3); status = 3; }
            }
            if (status == 3 && !flag(o, "starship") && age >= t3) setStatus(o, 5);
        }
    }

    private void assignVehicle(JsonObject o) {
        JsonObject kitchen = kitchenById(o.get("kitchen_id").getAsInt()), chosen = null;
        int chosenLoad = Integer.MAX_VALUE;
        for (JsonElement e : kitchen.getAsJsonArray("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            if ((v.get("vehicle_type_id").getAsInt() == 5) != flag(o, "starship")) continue;
            int load = 0;
            for (JsonObject other : orders.values())
                if (other.has("vehicle") && other.get("status").getAsInt() < 5 && other.getAsJsonObject("vehicle").get("vehicle_id").equals(v.get("vehicle_id"))) load++;
            if (load < chosenLoad) { chosen = v; chosenLoad = load; }
        }
        if (chosen == null) return;
        JsonObject vehicle = chosen.deepCopy();
        vehicle.addProperty("lat", num(kitchen, "lat"));
        vehicle.addProperty("lon", num(kitchen, "lon"));
        o.add("vehicle", vehicle);
        o.addProperty("truck_id", vehicle.get("vehicle_id").getAsInt());
        for (String list : new String[]{"items", "inventory"})
            for (JsonElement unit : o.getAsJsonArray(list)) unit.getAsJsonObject().add("truck_id", vehicle.get("vehicle_id"));
        JsonArray drivers = kitchen.getAsJsonArray("drivers");
        if (!flag(o, "starship") && drivers.size() > 0) {
            JsonObject driver = drivers.get(o.get("id").getAsInt() % drivers.size()).getAsJsonObject().deepCopy();
            o.add("driver", driver);
            o.addProperty("driver_id", driver.get("id").getAsInt());
            o.addProperty("driver_user_id", driver.get("user_id").getAsInt());
            o.addProperty("driver_first_name", str(driver, "first_name"));
            o.addProperty("driver_last_name", str(driver, "last_name"));
            o.addProperty("driver_phone", str(driver, "phone"));
        }
    }

    private void moveVehicle(JsonObject o, double f) {
        if (!o.has("vehicle")) return;
        JsonObject kitchen = kitchenById(o.get("kitchen_id").getAsInt()), vehicle = o.getAsJsonObject("vehicle");
        double lat0 = num(kitchen, "lat"), lon0 = num(kitchen, "lon"), lat1 = num(o, "lat"), lon1 = num(o, "lon");
        double course = (Math.toDegrees(Math.atan2(lon1 - lon0, lat1 - lat0)) + 360) % 360;
        vehicle.addProperty("lat", lat0 + (lat1 - lat0) * f);
        vehicle.addProperty("lon", lon0 + (lon1 - lon0) * f);
        vehicle.addProperty("course", course);
        if (events != null) events.truckMoved(vehicle.get("vehicle_id").getAsInt(), position(vehicle));
    }

    static JsonObject position(JsonObject vehicle) {
        JsonObject p = new JsonObject();
        p.add("lat", vehicle.get("lat"));
        p.add("lon", vehicle.get("lon"));
        p.addProperty("course", vehicle.has("course") ? vehicle.get("course").getAsDouble() : 0);
        p.add("vehicle_id", vehicle.get("vehicle_id"));
        return p;
    }

    private void setStatus(JsonObject o, int status) {
        o.addProperty("status", status);
        String key = status == 2 ? "enroute_at" : status == 3 ? "arrived_at" : status == 5 ? "completed_at" : "cancelled_at";
        o.addProperty(key, now());
        if (status == 2) { o.addProperty("finished_cooking_at", now()); o.addProperty("ready_at", now()); }
        if (status == 3) o.addProperty("arrive_to_customer_at", now());
        if (status == 5 && flag(o, "starship")) o.addProperty("starship_status", 5);
        log("order " + o.get("id") + " is now " + STATUS_LABELS[status]);
        if (events != null) events.orderUpdated(orderUpdate(o));
    }

    /** The order-update payload: only the keys that hold a value (the app reads vehicle_id with getInt). */
    static JsonObject orderUpdate(JsonObject o) {
        JsonObject u = new JsonObject();
        u.add("id", o.get("id"));
        u.add("order_id", o.get("id"));
        u.add("status", o.get("status"));
        u.add("starship_status", o.get("starship_status"));
        if (o.has("vehicle")) u.add("vehicle_id", o.getAsJsonObject("vehicle").get("vehicle_id"));
        if (o.has("truck_id")) u.add("truck_id", o.get("truck_id"));
        for (String k : new String[]{"enroute_at", "arrived_at", "completed_at"}) if (o.has(k)) u.add(k, o.get(k));
        if (o.has("cancelled_at")) u.add("canceled_at", o.get("cancelled_at"));
        return u;
    }

    static String json(JsonElement e) { return GSON.toJson(e); }
}
