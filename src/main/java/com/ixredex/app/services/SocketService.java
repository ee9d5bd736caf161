/*
 * Keeps a Socket.IO websocket open for a single order and turns server events about that order and
 * its truck into local broadcasts for the app. onStartCommand loads the order, auth token and user
 * id from the starting intent and calls connectSocket, which builds a fresh socket and registers
 * the listeners. The chain then runs from connect to an authenticate emit, from authenticated to
 * an order subscription, and from subscribed or an order update to a truck subscription through
 * subscribeToTruck. Every listener posts its work to the main looper, so the order fields and the
 * three state fields change on the main thread. An order update with status 5 or 6, or onDestroy,
 * runs disconnectSocket.
 */
package com.ixredex.app.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import android.support.v4.content.LocalBroadcastManager;

import com.ixredex.app.R;
import com.ixredex.app.models.network.responsemodels.order.NwOrderDetailsResponse;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

import io.socket.client.IO;
import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * Runs only as a started service: onBind returns null, and START_NOT_STICKY keeps the system from
 * recreating it after it is killed with no pending start.
 */
public class SocketService extends Service {

    public static String logTag = "SocketService";

    /**
     * Action of every broadcast this service sends; receivers read extraEventName to tell an order
     * update from a truck update.
     */
    public static String orderBroadcastAction = "OrderBroadcast";
    /**
     * Start-intent extras read in onStartCommand: OrderDetails must hold a Parceler-wrapped
     * NwOrderDetailsResponse, and UserId must be a decimal integer string because Integer.parseInt
     * runs on it before each subscribe emit.
     */
    public static String extraOrderDetails = "OrderDetails";
    public static String extraAuthToken = "AuthToken";
    public static String extraUserId = "UserId";

    public static String extraEventName = "EventName";
    public static String truckUpdatedEvent = "TruckUpdated";
    public static String orderUpdatedEvent = "OrderUpdated";

    /**
     * Truck-update extras, each stored as a primitive double.
     */
    public static String extraLatitude = "Latitude";
    public static String extraLongitude = "Longitude";
    public static String extraCourse = "Course";

    /**
     * Order-update extra, holding the order JSON as a string rather than a parsed object.
     */
    public static String extraOrder = "Order";

    /**
     * Replaced on every connectSocket call; the listeners and disconnectSocket act on whichever
     * socket is current.
     */
    private Socket socket;
    private NwOrderDetailsResponse orderDetails;
    private String authToken, userId;
    /**
     * vehicleId starts from the order's vehicle and is overwritten by any vehicle_id in an order
     * update; subscribeToTruck treats null or a value at or below zero as no truck yet.
     */
    private Integer orderId, vehicleId;

    /**
     * Starts IDLE; CONNECTING blocks error-driven reconnects, AUTHENTICATED is required by
     * subscribeToTruck, and only disconnectListener and disconnectSocket set it back to IDLE.
     */
    private int connectionState = ConnectionState.IDLE;
    /**
     * A truck state other than IDLE stops subscribeToTruck from emitting again; either state other
     * than IDLE makes disconnectSocket emit the matching unsubscribe once authenticated.
     */
    private int orderSubscriptionState = SubscriptionState.IDLE;
    private int truckSubscriptionState = SubscriptionState.IDLE;

    /**
     * Int constants used as the values of connectionState; valuesArray lists all three.
     */
    static final class ConnectionState {
        public static final int IDLE = 1;
        public static final int CONNECTING = 2;
        public static final int AUTHENTICATED = 3;

        private static final int[] valuesArray = { IDLE, CONNECTING, AUTHENTICATED };
        protected ConnectionState() { }
    }

    static final class SubscriptionState {
        public static final int IDLE = 1;
        public static final int SUBSCRIBING = 2;
        public static final int SUBSCRIBED = 3;

        private static final int[] valuesArray = { IDLE, SUBSCRIBING, SUBSCRIBED };
        protected SubscriptionState() { }
    }

    /*
    LISTENERS
     */
    private Emitter.Listener connectListener = new Emitter.Listener() {
        @Override
        public final void call(Object... args) {

            // The work is posted to the main looper, as in every listener here, so the shared
            // fields are only changed on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    if (authToken == null)
                    {
                        // without an auth token no authentication is attempted
                        return;
                    }
                    else
                    {
                        JSONObject authTokenObject = new JSONObject();

                        try {
                            authTokenObject.put("token", authToken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        // Sends {"token": authToken}; nothing changes state here, so
                        // connectionState stays CONNECTING until authenticatedListener runs.
                        socket.emit("authenticate", authTokenObject);
                    }
                }
            });
        }
    };

    private Emitter.Listener authenticatedListener = new Emitter.Listener() {
        @Override
        public final void call(Object... args) {

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    new StringBuilder().append("Socket authenticated - attempting to subscribe to order ").append(orderId);

                    // immediately subscribe to the order that was passed to us
                    connectionState = ConnectionState.AUTHENTICATED;

                    // do nothing if we don't have a relevant order to pull updates on
                    if (orderDetails == null) {
                        return;
                    }

                    // An early return here still leaves AUTHENTICATED set, so subscribeToTruck can
                    // run later, but no order subscription is sent and the order state stays IDLE.
                    if (userId == null)
                    {
                        return;
                    }

                    // send in the subscribe call for this order.
                    orderSubscriptionState = SubscriptionState.SUBSCRIBING;
                    // Emits the order id, then the numeric user id; the truck is not subscribed
                    // here, since subscribedListener does that once the order subscription is
                    // confirmed.
                    socket.emit("subscribe-to-order-s", orderId, Integer.parseInt(userId));
                }
            });
        }
    };

    /**
     * Unauthorized was called - meaning our auth token was rejected. Only the data is logged.
     */
    private Emitter.Listener unauthorizedListener = new Emitter.Listener() {
        @Override
        public final void call(final Object... args) {
            // No state changes, so connectionState stays CONNECTING and errorListener will not
            // reconnect until a disconnect resets it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    new StringBuilder().append("socket unauthorized -- data: ").append(args[0].toString());
                }
            });
        }
    };

    /**
     * Called when a user successfully subscribes to the given order change channel
     */
    private Emitter.Listener subscribedListener = new Emitter.Listener()
    {
        @Override
        public final void call(Object... args) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    // The status check uses the order as loaded at start, not later updates;
                    // status 2 or 3 leads to a truck subscription when none is under way.
                    orderSubscriptionState = SubscriptionState.SUBSCRIBED;

                    if (orderDetails != null) {
                        Integer status = orderDetails.getStatus();
                        if (status == 2 || status == 3) {
                            if (truckSubscriptionState == SubscriptionState.IDLE)
                                subscribeToTruck();
                        }
                    }
                }
            });
        }

    };

    private Emitter.Listener orderUpdateListener = new Emitter.Listener() {
        @Override
        public final void call(final Object... args) {

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    new StringBuilder().append("onOrderUpdated: ").append(args[0].toString());

                    try {
                        // Parses the payload's string form, so a JSONObject or a JSON string
                        // payload both work; a non-JSON payload ends in the catch with nothing
                        // broadcast.
                        JSONObject jsonObject = new JSONObject(args[0].toString());

                        // The new vehicle id is stored before any truck subscription below, so
                        // subscribeToTruck targets the truck named in this update.
                        if (jsonObject.has("vehicle_id")) {
                            vehicleId = jsonObject.getInt("vehicle_id");
                        }

                        // The broadcast goes out before status is read, so receivers get the
                        // update even when the status field is missing and getInt throws.
                        Intent intent = new Intent(orderBroadcastAction);
                        intent.putExtra(extraEventName, orderUpdatedEvent);
                        intent.putExtra(extraOrder, jsonObject.toString());
                        LocalBroadcastManager.getInstance(SocketService.this).sendBroadcast(intent);

                        Integer status = jsonObject.getInt("status");
                        // Example: {"status": 3, "vehicle_id": 12} with the truck IDLE stores 12
                        // and, when authenticated, emits subscribe-to-truck-s for vehicle 12;
                        // status 5 or 6 tears the socket down and stops the service, and any other
                        // status only broadcasts.
                        if ((status == 2 || status == 3) && truckSubscriptionState == SubscriptionState.IDLE) {
                            // try to subscribe to our truck. Nothing happens if the truck is not yet assigned
                            subscribeToTruck();
                        } else if (status == 5 || status == 6) {
                            disconnectSocket();
                            // stopSelf leads to onDestroy, which calls disconnectSocket again;
                            // both subscription states are IDLE by then, so that pass emits
                            // nothing and schedules one more delayed disconnect.
                            stopSelf();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    private Emitter.Listener joinedRoomListener = new Emitter.Listener() {

        @Override
        public final void call(final Object... args) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    // A null or empty payload changes nothing and leaves the truck SUBSCRIBING.
                    if (args == null) {
                        return;
                    }

                    if (args.length == 0) {
                        return;
                    }

                    // Only an Integer vehicle id counts as a join; any other payload type leaves
                    // the state unchanged.
                    if (args[0] instanceof Integer)
                    {
                        Integer vehicle = (Integer)args[0];

                        // The mismatch check only builds a message; the state below becomes
                        // SUBSCRIBED whichever vehicle was joined.
                        if (vehicleId != 0) {
                            // the joined vehicle is expected to be our vehicle
                            if (vehicleId.equals(vehicle) == false) {
                                new StringBuilder().append("Subscribed to the wrong vehicle! Correct: ").append(vehicleId).append(", Incorrect: ").append(vehicle);
                            }
                        }

                        // effectively subscribed to our vehicle now.
                        truckSubscriptionState = SubscriptionState.SUBSCRIBED;
                    }
                }
            });
        }
    };

    private Emitter.Listener truckUpdateListener = new Emitter.Listener() {
        @Override
        public final void call(final Object... args) {

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    new StringBuilder().append("onTruckUpdated: ").append(args[0].toString());

                    try {
                        JSONObject jsonObject = new JSONObject(args[0].toString());

                        // getDouble throws JSONException when lat, lon or course is missing or not
                        // numeric, so a payload lacking any of the three, course included, sends
                        // no broadcast.
                        Double lat = jsonObject.getDouble("lat");
                        Double lon = jsonObject.getDouble("lon");
                        Double course = jsonObject.getDouble("course");

                        if (lat != null && lon != null)
                        {
                            Intent intent = new Intent(orderBroadcastAction);
                            intent.putExtra(extraEventName, truckUpdatedEvent);
                            intent.putExtra(extraLatitude, lat.doubleValue());
                            intent.putExtra(extraLongitude, lon.doubleValue());
                            intent.putExtra(extraCourse, course.doubleValue());
                            LocalBroadcastManager.getInstance(SocketService.this).sendBroadcast(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Gets called whenever some sort of error/timeout occurs.
     */
    private Emitter.Listener errorListener = new Emitter.Listener() {
        @Override
        public final void call(final Object... args) {

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    new StringBuilder().append("ON ERROR: ").append(args[0].toString());

                    // Matching is exact and case-sensitive against the four messages, plus any
                    // message whose first two words are "Tried emitting" followed by at least one
                    // more word.
                    String errorMessage = args[0].toString();
                    // Example: "Tried emitting when not connected" splits into five words and
                    // triggers a reconnect, while "Tried emitting" alone has only two and does
                    // not.
                    String[] components = errorMessage.split(" ");

                        /*
                        we need to try and reconnect on the following errors;
                        "The request timed out."
                        "Could not connect to the server."
                        "The operation couldn't be completed. Operation timed out"
                        "Session ID unknown"
                        "Tried emitting ..."
                        */
                    boolean shouldReconnect = (errorMessage.equals("The request timed out.") ||
                            errorMessage.equals("Could not connect to the server.") ||
                            errorMessage.equals("The operation couldn't be completed. Operation timed out") ||
                            errorMessage.equals("Session ID unknown") ||
                            (components != null && components.length > 2 && components[0].equals("Tried") && components[1].equals("emitting")));

                    // No reconnect while CONNECTING, so errors during a pending attempt do not
                    // restart it; otherwise connectSocket drops the old socket and starts over.
                    if (args != null && args.length > 0 && shouldReconnect && connectionState != ConnectionState.CONNECTING) {
                        // let's try to reconnect.
                        connectSocket();
                    }
                }
            });
        }
    };

    private Emitter.Listener disconnectListener = new Emitter.Listener() {
        @Override
        public final void call(final Object... args) {

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    if (args != null && args.length > 0) {
                        new StringBuilder().append("Data: ").append(args[0].toString());
                    }

                    // The order subscription state is kept as it was, while connection and truck
                    // return to IDLE so a later authentication can subscribe the truck again.
                    connectionState = ConnectionState.IDLE;
                    truckSubscriptionState = SubscriptionState.IDLE;
                }
            });
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The intent must be non-null and carry order details, since orderDetails is dereferenced
        // right away.
        orderDetails = (NwOrderDetailsResponse) Parcels.unwrap(intent.getParcelableExtra(extraOrderDetails));
        authToken = intent.getStringExtra(extraAuthToken);
        userId = intent.getStringExtra(extraUserId);
        orderId = orderDetails.getOrderId();

        // vehicleId keeps its earlier value when the order has no vehicle yet; an order update
        // with vehicle_id fills it later.
        if (orderDetails.getVehicle() != null) vehicleId = orderDetails.getVehicle().getVehicleId();

        // subscribeToTruck returns early here because connectSocket has just set CONNECTING; the
        // truck is subscribed from subscribedListener or orderUpdateListener. Each new start
        // command reloads the fields and replaces the socket.
        connectSocket();
        subscribeToTruck();

        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void connectSocket()
    {
        new StringBuilder().append("Start monitoring updates for order ").append(orderId);
        // The previous socket loses its listeners and is disconnected, and its subscriptions are
        // forgotten. Each call replaces the socket field with a fresh one.
        if (socket != null) {
            removeListeners();
            socket.disconnect();
            truckSubscriptionState = SubscriptionState.IDLE;
            orderSubscriptionState = SubscriptionState.IDLE;
        }
        // Set before building, so errorListener ignores errors until this attempt authenticates or
        // disconnects.
        connectionState = ConnectionState.CONNECTING;

        try {
            IO.Options options = new IO.Options();
            // Websocket only, so the client neither starts with nor falls back to HTTP
            // long-polling.
            options.transports = new String[]{"websocket"};
            // Connects to the /trucks_s namespace at the URL from the socket_url string resource;
            // a new Manager is created on every call.
            socket = new Manager(new URI(getString(R.string.socket_url)), options).socket("/trucks_s");

            // All nine listeners are attached before connect() so the first connect event is not
            // missed; removeListeners must detach the same set.
            socket.on("connect", connectListener);
            socket.on("authenticated", authenticatedListener);
            socket.on("unauthorized", unauthorizedListener);
            socket.on("disconnect", disconnectListener);
            socket.on("error", errorListener);
            socket.on("subscribed", subscribedListener);
            socket.on("joined-room", joinedRoomListener);
            socket.on("truck-update", truckUpdateListener);
            socket.on("order-update", orderUpdateListener);

            socket.connect();
        }
        catch (Exception e)
        {
            // Any failure while building the socket, such as a malformed URL, lands here with
            // connectionState left at CONNECTING.
            new StringBuilder().append("Error setting up socket: ").append(e.getLocalizedMessage());
        }
    }

    private void disconnectSocket()
    {
        if (socket != null) {
            // Unsubscribe emits go out only on an authenticated socket, and for each target that
            // is SUBSCRIBING or SUBSCRIBED.
            if (socket != null && connectionState == ConnectionState.AUTHENTICATED) {
                // unsubscribe from the truck, if we're subscribed to a truck
                if (truckSubscriptionState != SubscriptionState.IDLE) {
                    socket.emit("unsubscribe-from-truck");
                }

                if (orderSubscriptionState != SubscriptionState.IDLE) {
                    socket.emit("unsubscribe-from-order");
                }
            }

            // The states reset at once, while the socket itself closes later.
            truckSubscriptionState = SubscriptionState.IDLE;
            orderSubscriptionState = SubscriptionState.IDLE;

            // completely disconnect the socket to make sure that we aren't still connected
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    socket.disconnect();
                    removeListeners();
                    connectionState = ConnectionState.IDLE;
                }
            }, 2000);
        }
        else
        {
            connectionState = ConnectionState.IDLE;
            truckSubscriptionState = SubscriptionState.IDLE;
            orderSubscriptionState = SubscriptionState.IDLE;
            removeListeners();
        }
    }

    /**
     * Detaches by listener identity, so only this service's listeners on the current socket are
     * removed.
     */
    private void removeListeners() {
        if (socket != null) {
            socket.off("connect", connectListener);
            socket.off("authenticated", authenticatedListener);
            socket.off("unauthorized", unauthorizedListener);
            socket.off("error", errorListener);
            socket.off("disconnect", disconnectListener);
            socket.off("truck-update", truckUpdateListener);
            socket.off("order-update", orderUpdateListener);
            socket.off("joined-room", joinedRoomListener);
            socket.off("subscribed", subscribedListener);
        }
    }

    /**
     * The guards run in order: a truck subscription already under way, no authenticated socket, no
     * user id and no assigned vehicle each return without emitting.
     */
    private void subscribeToTruck()
    {
        if (truckSubscriptionState != SubscriptionState.IDLE)
        {
            // already subscribing to a truck. Do nothing.
            return;
        }

        if (socket == null || connectionState != ConnectionState.AUTHENTICATED) {
            // socket isn't authenticated yet
            return;
        }

        if (userId == null) {
            new StringBuilder().append("Unable to subscribe to order vehicle - user ID is invalid!: ").append(userId);
            return;
        }

        // we don't have an order vehicle to subscribe to, so wait until the vehicle is assigned,
        // and only then join the relevant channel for the truck.
        if (vehicleId == null || vehicleId <= 0)
            return;

        // set the state to subscribing, and wait until we receive the appropriate callback to set it to .SUBSCRIBED
        truckSubscriptionState = SubscriptionState.SUBSCRIBING;

        new StringBuilder().append("Attempting to subscribe to vehicle ").append(vehicleId);

        new StringBuilder().append("truckID: ").append(vehicleId).append(", userID: ").append(userId).append(", orderID: ").append(orderId);
        // Example: vehicleId 7, userId "42" and orderId 100 emit subscribe-to-truck-s with 7, 42
        // and 100; joinedRoomListener later marks the truck SUBSCRIBED.
        socket.emit("subscribe-to-truck-s", vehicleId, Integer.parseInt(userId), orderId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The actual close inside disconnectSocket runs 2000 ms later through a posted Runnable,
        // after this method has returned.
        disconnectSocket();
    }

}
