package backend;

import com.google.gson.JsonObject;

/** Test-side handles on the backend stand-in: slow answers down, or move an order's clock on. */
public final class BackendFixture {
    private BackendFixture() {
    }

    /** Holds the stand-in's answers back while the action runs, as a slow network would. */
    public static void holdAnswersWhile(Runnable action) {
        // The lock stays held for as long as the action runs. Answers that need the store wait
        // until it returns.
        synchronized (BackendServer.store) {
            action.run();
        }
    }

    /** Makes one order as old as if it had been placed the given seconds earlier; the stand-in's clock moves it on within a second. */
    public static void age(int orderId, int seconds) {
        synchronized (BackendServer.store) {
            // The order id must exist in the store; otherwise order is null and the next line
            // throws.
            JsonObject order = BackendServer.store.orders.get(orderId);
            // The seconds are widened to long before multiplying, so large ages do not overflow
            // int. For example, 90 seconds moves created_ms back by 90,000.
            order.addProperty("created_ms", order.get("created_ms").getAsLong() - seconds * 1000L);
        }
    }
}
