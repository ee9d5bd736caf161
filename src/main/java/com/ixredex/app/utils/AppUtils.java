package com.ixredex.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import com.ixredex.app.R;
import com.ixredex.app.models.network.responsemodels.order.Order;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Formatting and checks shared by the screens.
 */
public final class AppUtils {

    /** Timestamps as the server sends them and as the cart stores them, in GMT. */
    private static final String SERVER_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private static final Pattern EMAIL_PATTERN =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /** Orders split by status: delivered or cancelled orders are past, all others active. */
    public static final class OrderSplit {
        public ArrayList<Order> pastOrders = new ArrayList<>();
        public ArrayList<Order> activeOrders = new ArrayList<>();
    }

    /** The product ids of the most recent order. */
    public static final class OrderItems {
        public List<String> items = new ArrayList<>();
    }

    /** A price in cents, e.g. 1250 gives "$12.50". */
    public static String formatPrice(int cents) {
        // Dividing by 100.0 keeps the cents; integer division would turn 1250 into 12.
        return formatPrice(cents / 100.0);
    }

    public static String formatPrice(Integer cents) {
        // A null cents throws NullPointerException here.
        return formatPrice(cents.intValue());
    }

    /** A price in dollars, e.g. 12.5 gives "$12.50". */
    public static String formatPrice(double dollars) {
        // Locale.US keeps the decimal point on any device locale; a negative amount gives
        // "$-5.00".
        return String.format(Locale.US, "$%.2f", dollars);
    }

    /** A price in dollars given as text, e.g. "12.5" gives "$12.50". */
    public static String formatPrice(String dollars) {
        // Text that is not a number throws NumberFormatException; null throws
        // NullPointerException.
        return formatPrice(Double.parseDouble(dollars));
    }

    /** A price in dollars given as text, in cents, e.g. "12.99" gives 1299. */
    public static int priceToInt(String dollars) {
        // Rounding, not a bare cast: 0.29 * 100 is 28.999999999999996 as a double, which a cast
        // alone would make 28.
        return (int) Math.round(Double.parseDouble(dollars) * 100);
    }

    /** A server timestamp as a date in the device time zone, e.g. "03/04/17". */
    public static String formatDate(String timestamp) {
        return formatDate(timestamp, "MM/dd/yy");
    }

    public static String formatDate(String timestamp, String pattern) {
        Date date = parseServerTime(timestamp);
        // A timestamp that does not match the server format, e.g. one without milliseconds, gives
        // "" rather than an error.
        return date != null ? new SimpleDateFormat(pattern, Locale.US).format(date) : "";
    }

    /** A server timestamp as a time of day in the device time zone, e.g. "6:05 PM". */
    public static String formatTime(String timestamp) {
        return formatTime(timestamp, "h:mm a");
    }

    public static String formatTime(String timestamp, String pattern) {
        Date date = parseServerTime(timestamp);
        return date != null ? new SimpleDateFormat(pattern, Locale.US).format(date) : "";
    }

    /** A time of day, e.g. "11:00 AM"; the given text when there is no time. */
    public static String formatTime(Date time, String text) {
        return time != null ? new SimpleDateFormat("h:mm a", Locale.US).format(time) : text;
    }

    /** Parses the text with the format, or gives null when it does not match. */
    public static Date parseTime(SimpleDateFormat format, String text) {
        try {
            // Text after a matching prefix is ignored by parse.
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    static Date parseServerTime(String timestamp) {
        // SimpleDateFormat is not thread-safe, so a new one per call avoids sharing an instance
        // across threads.
        SimpleDateFormat format = new SimpleDateFormat(SERVER_TIME_FORMAT, Locale.US);
        // The trailing Z is matched as a literal, not as a zone, so GMT has to be set here or the
        // text is read in the device zone.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return parseTime(format, timestamp);
    }

    /** The phone number as sent to the server: "+1 (123) 456-7890" gives "+11234567890". */
    public static String normalizePhoneNumber(String phone) {
        // Keeps digits and every plus sign; everything else is dropped, so "abc" gives "".
        return phone.replaceAll("[^0-9+]", "");
    }

    public static boolean isValidEmail(String email) {
        // A null email throws NullPointerException.
        return EMAIL_PATTERN.matcher(email).matches();
    }

    /**
     * True when at least timeoutInMinutes have passed since the last item was added to the cart.
     * With no recorded time there is nothing to refresh.
     */
    public static boolean isCartRefreshDue(String lastItemAddedTime, int timeoutInMinutes) {
        Date lastAdded = lastItemAddedTime != null ? parseServerTime(lastItemAddedTime) : null;
        if (lastAdded == null) {
            return false;
        }
        // A clock set back past the stored time makes elapsed negative and the result false.
        long elapsed = Calendar.getInstance().getTimeInMillis() - lastAdded.getTime();
        // timeoutInMinutes * 60 is int arithmetic; only the * 1000L step is long. 30 minutes gives
        // 1,800,000 ms.
        return elapsed >= timeoutInMinutes * 60 * 1000L;
    }

    public static OrderSplit splitOrders(List<Order> orders) {
        OrderSplit split = new OrderSplit();
        for (Order order : orders) {
            // The constant is on the left, so a null status does not throw and the order counts as
            // active. Input order is kept within each list.
            if (OrderConstants.STATUS_DELIVERED.equals(order.status) || OrderConstants.STATUS_CANCELLED.equals(order.status)) {
                split.pastOrders.add(order);
            } else {
                split.activeOrders.add(order);
            }
        }
        return split;
    }

    public static OrderItems extractOrderItems(List<Order> orders) {
        OrderItems orderItems = new OrderItems();
        // Takes orders.get(0) as the most recent order; an empty list throws
        // IndexOutOfBoundsException.
        if (orders.get(0).itemsOrdered != null) {
            // Only the map keys are taken; the quantities are dropped.
            orderItems.items.addAll(orders.get(0).itemsOrdered.keySet());
        }
        return orderItems;
    }

    /** The app's version code, or null when the package can't be read. */
    public static Integer getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Location permission is asked for at run time from Android 6.0 on. */
    public static boolean isRuntimePermissionRequired() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** Colours the status bar in the app's primary colour. */
    public static void setupActivity(Activity activity) {
        // Window.setStatusBarColor exists only from API 21 on.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    /**
     * The page that a FragmentPagerAdapter on this pager restored after a recreation, found by the
     * tag that the adapter gives it, or null.
     */
    public static Fragment restoredPage(FragmentManager manager, int pagerId, int position) {
        // Matches FragmentPagerAdapter's own tag; the last part is the item id, which equals the
        // position unless getItemId is overridden.
        return manager.findFragmentByTag("android:switcher:" + pagerId + ":" + position);
    }
}
