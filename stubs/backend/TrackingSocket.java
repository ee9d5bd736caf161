// Stand-in of the app's backend: the Socket.IO namespace /trucks_s that relays order and truck moves to SocketService.
package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketConfig;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Events in: authenticate {token}, subscribe-to-order-s (orderId, userId), subscribe-to-truck-s (vehicleId, userId, orderId),
 * unsubscribe-from-order, unsubscribe-from-truck. Events out: authenticated, unauthorized, subscribed, joined-room (vehicleId),
 * order-update {id, status, vehicle_id, arrived_at, ...}, truck-update {lat, lon, course, vehicle_id}.
 */
final class TrackingSocket implements Store.Events {

    private final Store store;
    private final SocketIOServer server;
    private final SocketIONamespace trucks;

    TrackingSocket(Store store, int port) {
        this.store = store;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        SocketConfig socketConfig = new SocketConfig();
        socketConfig.setReuseAddress(true);
        config.setSocketConfig(socketConfig);
        server = new SocketIOServer(config);
        trucks = server.addNamespace("/trucks_s");
        trucks.addEventListener("authenticate", Map.class, (client, data, ack) -> {
            Object token = data == null ? null : data.get("token");
            Integer userId = token == null ? null : store.tokens.get(token.toString());
            if (userId == null) {
                client.sendEvent("unauthorized", map("message", "The token was not accepted."));
                return;
            }
            client.set("user", userId);
            client.sendEvent("authenticated", map("user_id", userId));
        });
        trucks.addMultiTypeEventListener("subscribe-to-order-s", (client, args, ack) -> {
            Integer orderId = args.get(0), userId = client.get("user");
            JsonObject order;
            synchronized (store) { order = orderId == null ? null : store.orders.get(orderId); }
            if (userId == null || order == null || order.get("user_id").getAsInt() != userId) {
                client.sendEvent("unauthorized", map("message", "Order " + orderId + " is not yours."));
                return;
            }
            leave(client, "order-");
            client.joinRoom("order-" + orderId);
            client.sendEvent("subscribed", orderId);
            synchronized (store) { client.sendEvent("order-update", map(Store.orderUpdate(order))); }
        }, Integer.class, Integer.class);
        trucks.addMultiTypeEventListener("subscribe-to-truck-s", (client, args, ack) -> {
            Integer vehicleId = args.get(0), orderId = args.size() > 2 ? args.get(2) : null, userId = client.get("user");
            JsonObject order;
            synchronized (store) { order = orderId == null ? null : store.orders.get(orderId); }
            if (userId == null || order == null || order.get("user_id").getAsInt() != userId || !order.has("vehicle")
                    || vehicleId == null || vehicleId != order.getAsJsonObject("vehicle").get("vehicle_id").getAsInt()) {
                client.sendEvent("unauthorized", map("message", "Vehicle " + vehicleId + " does not carry your order."));
                return;
            }
            leave(client, "truck-");
            client.joinRoom("truck-" + vehicleId);
            client.sendEvent("joined-room", vehicleId);
            synchronized (store) { client.sendEvent("truck-update", map(Store.position(order.getAsJsonObject("vehicle")))); }
        }, Integer.class, Integer.class, Integer.class);
        trucks.addMultiTypeEventListener("unsubscribe-from-order", (client, args, ack) -> leave(client, "order-"));
        trucks.addMultiTypeEventListener("unsubscribe-from-truck", (client, args, ack) -> leave(client, "truck-"));
    }

    void start() {
        server.start();
        store.events = this;
    }

    void stop() {
        store.events = null;
        server.stop();
    }

    @Override
    public void orderUpdated(JsonObject update) {
        trucks.getRoomOperations("order-" + update.get("id").getAsInt()).sendEvent("order-update", map(update));
    }

    @Override
    public void truckMoved(int vehicleId, JsonObject position) {
        trucks.getRoomOperations("truck-" + vehicleId).sendEvent("truck-update", map(position));
    }

    private static void leave(SocketIOClient client, String prefix) {
        for (String room : client.getAllRooms()) if (room.startsWith(prefix)) client.leaveRoom(room);
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    /** A Gson object as plain values for netty-socketio's JSON writer (whole numbers stay integers). */
    private static Map<String, Object> map(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getValue().isJsonPrimitive()) continue;
            JsonPrimitive p = e.getValue().getAsJsonPrimitive();
            if (p.isNumber()) {
                BigDecimal d = p.getAsBigDecimal();
                m.put(e.getKey(), d.stripTrailingZeros().scale() <= 0 ? (Object) d.intValue() : (Object) d.doubleValue());
            } else {
                m.put(e.getKey(), p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString());
            }
        }
        return m;
    }
}
