/*
 * Unit tests that pin several AppUtils helpers: price formatting from cents, dollars and strings,
 * email validation, the cart refresh timeout, and splitting orders into past and active lists. All
 * inputs are fixed except in the refresh test, which builds its timestamps from the current clock.
 */
package com.ixredex.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixredex.app.models.network.responsemodels.order.Order;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class AppUtilsTest {

    @Test
    public void formatsPricesFromCentsAndDollars() {
        // An int counts as cents, so 1250 is $12.50 and Integer 5 is $0.05; a double and a numeric
        // String count as dollars, so 12.5 is $12.50 and "3" is $3.00. priceToInt goes the other
        // way, from 12.99 to 1299 cents.
        assertEquals("$12.50", AppUtils.formatPrice(1250));
        assertEquals("$0.05", AppUtils.formatPrice(Integer.valueOf(5)));
        assertEquals("$12.50", AppUtils.formatPrice(12.5));
        assertEquals("$3.00", AppUtils.formatPrice("3"));
        assertEquals(1299, AppUtils.priceToInt("12.99"));
        // Screens drop the "$" and parse the rest, so large amounts carry no grouping commas.
        assertEquals(1234.56, Double.parseDouble(AppUtils.formatPrice(123456).substring(1)), 0.0001);
    }

    @Test
    public void checksEmailAddresses() {
        // A plus sign in the local part and a multi-level domain are accepted; a missing domain, a
        // missing @, a domain without a dot and a space are all rejected.
        assertTrue(AppUtils.isValidEmail("jane.doe@example.com"));
        assertTrue(AppUtils.isValidEmail("a+b@mail.example.co"));
        assertFalse(AppUtils.isValidEmail("jane@"));
        assertFalse(AppUtils.isValidEmail("jane.example.com"));
        assertFalse(AppUtils.isValidEmail("jane@example"));
        assertFalse(AppUtils.isValidEmail("ja ne@example.com"));
    }

    @Test
    public void cartRefreshIsDueOnlyAfterTheTimeout() {
        // The last-added time is stored the way ShoppingCart.addItem writes it.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // GMT is set because the pattern writes a literal Z, so the time must be in UTC for the
        // computed age to be correct.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        long now = System.currentTimeMillis();

        // These cases fix the timeout's unit as minutes: with 60, an entry 61 minutes old is due
        // and one 10 minutes old is not. An empty timestamp counts as not due.
        assertTrue(AppUtils.isCartRefreshDue(format.format(new Date(now - 61 * 60 * 1000L)), 60));
        assertFalse(AppUtils.isCartRefreshDue(format.format(new Date(now - 10 * 60 * 1000L)), 60));
        assertFalse(AppUtils.isCartRefreshDue("", 60));
    }

    @Test
    public void splitsOrdersIntoPastAndActive() {
        List<Order> orders = new ArrayList<>();
        for (int status : new int[] {1, 5, 3, 6, 2}) {
            Order order = new Order();
            // Setting id equal to status lets each output order be traced back to its input.
            order.id = status;
            order.status = status;
            orders.add(order);
        }

        AppUtils.OrderSplit split = AppUtils.splitOrders(orders);

        // Statuses 5 and 6 go to past while 1, 3 and 2 stay active, and each list keeps the input
        // order.
        assertEquals(2, split.pastOrders.size());
        assertEquals(Integer.valueOf(5), split.pastOrders.get(0).status);
        assertEquals(Integer.valueOf(6), split.pastOrders.get(1).status);
        assertEquals(3, split.activeOrders.size());
        assertEquals(Integer.valueOf(1), split.activeOrders.get(0).status);
        assertEquals(Integer.valueOf(3), split.activeOrders.get(1).status);
        assertEquals(Integer.valueOf(2), split.activeOrders.get(2).status);
    }
}
