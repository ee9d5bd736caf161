/*
 * Turns a ServiceAction plus a loosely typed request object into one asynchronous Retrofit call,
 * and reports the outcome through a single ActionCallback. request first asks NetworkChecker
 * whether the device is connected. If it is, the switch picks the API interface, casts
 * requestObject to the type that action expects, builds the Call, enqueues it and returns at once.
 * Each anonymous Callback passes back either the parsed result through onActionResult or a fixed
 * error text through onActionError, tagged with the same action, so one listener can serve many
 * actions. With no connection, only onAction is called and nothing is sent.
 */
package com.ixredex.app.api.request2;

import android.content.Context;

import com.google.gson.Gson;
import com.ixredex.app.api.ZumeApiClient;
import com.ixredex.app.api.apiservices.NwKitchenApiInterface;
import com.ixredex.app.api.apiservices.NwOrderApiInterface;
import com.ixredex.app.api.apiservices.NwPizzaApiInterface;
import com.ixredex.app.api.apiservices.NwTaxonomyApiInterface;
import com.ixredex.app.api.apiservices.NwUserApiInterface;
import com.ixredex.app.api.apiservices.NwVariablesApiInterface;
import com.ixredex.app.api.apiservices.NwWaitingListApiInterface;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.models.network.requestmodels.dishscore.DishScoreReview;
import com.ixredex.app.models.network.requestmodels.location.LocationBody;
import com.ixredex.app.models.network.requestmodels.checkout.CheckoutRequest;
import com.ixredex.app.models.network.requestmodels.delivery.GeoPoint;
import com.ixredex.app.models.network.requestmodels.delivery.SecretTypeBody;
import com.ixredex.app.models.network.requestmodels.analytics.AnalyticsRequest;
import com.ixredex.app.models.network.requestmodels.useraddress.UserAddressBody;
import com.ixredex.app.models.network.responsemodels.BaseResponse;
import com.ixredex.app.models.network.responsemodels.cart.ItemsResponse;
import com.ixredex.app.models.network.responsemodels.dishscore.DishScoreEmptyResponse;
import com.ixredex.app.models.network.responsemodels.dishscore.DishScoreReviewResponse;
import com.ixredex.app.models.network.responsemodels.dishscore.NwDishScorePendingResponse;
import com.ixredex.app.models.network.responsemodels.menu.HubMenuResponse;
import com.ixredex.app.models.network.responsemodels.menu.ProductResponse;
import com.ixredex.app.models.network.responsemodels.menu.SnippetResponse;
import com.ixredex.app.models.network.responsemodels.account.OrderResponse;
import com.ixredex.app.models.network.responsemodels.kitchens.KitchenResponse;
import com.ixredex.app.models.network.responsemodels.order.OrderDetailsResponse;
import com.ixredex.app.models.network.responsemodels.order.OrdersResponse;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.JsonBodyParser;
import com.ixredex.app.utils.NetworkChecker;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each instance is bound to one listener and one Context for its whole lifetime, and every call to
 * request reuses both.
 */
public class RetrofitApiRequest implements ServiceActions {

    final String tag = RetrofitApiRequest.class.getCanonicalName();
    /**
     * Listener for every action's result, error or offline notice. It is package-visible rather
     * than private and is read from inside the anonymous Callback classes.
     */
    ActionCallback<ServiceAction> callback;
    /**
     * Passed to NetworkChecker, to getRetrofit on each request, and to AppPreferences for
     * ACTIVE_ORDER.
     */
    private Context context;
    private NetworkChecker connectionChecker;

    /**
     * The NetworkChecker is built once here from the given context and reused on every request, so
     * this object holds that context for as long as it lives.
     */
    public RetrofitApiRequest(ActionCallback<ServiceAction> callack, Context context) {
        this.callback = callack;
        this.context = context;
        this.connectionChecker = new NetworkChecker(this.context);
    }

    /**
     * requestObject has no fixed type. Each case casts it to what its endpoint needs: GeoPoint,
     * LocationBody, SecretTypeBody, Integer, CheckoutRequest, AnalyticsRequest, UserAddressBody,
     * String or DishScoreReview. A wrong type throws ClassCastException here on the calling
     * thread, before anything is enqueued. VARIABLES_APP, ACTIVE_ORDER and PENDING_DISH_SCORE
     * never read it, so null is accepted for them. enqueue returns at once, and results arrive
     * later through callback.
     */
    public final void request(final ServiceAction action, Object requestObject) {
        // Connectivity is checked once, up front. A connection that drops after this point shows
        // up later as onFailure rather than onAction.
        if (this.connectionChecker.isConnected()) {
            // Every case, default included, ends in return, so the onAction call below is reached
            // only when there is no connection. A new case must also end in return, otherwise Java
            // falls through into the following case's code.
            switch (action) {
                case PIZZA_MENU:
                    // A service proxy is created from getRetrofit on every request instead of
                    // being kept in a field, and every case follows the same pattern.
                    NwPizzaApiInterface pizzaService = ZumeApiClient.getRetrofit(this.context).create(NwPizzaApiInterface.class);
                    GeoPoint point = (GeoPoint) requestObject;
                    // The menu endpoint takes the coordinates as two separate arguments rather
                    // than the GeoPoint object.
                    Call<HubMenuResponse> menuCall = pizzaService.pizzaMenu(point.lat, point.lon);
                    menuCall.enqueue(new Callback<HubMenuResponse>() {
                        // Retrofit calls onResponse for any HTTP status that came back, not only
                        // 2xx. body() is null when the status is not successful, and that null is
                        // what the listener then receives as the result.
                        @Override
                        public final void onResponse(Call<HubMenuResponse> call, Response<HubMenuResponse> response) {
                            HubMenuResponse object = response.body();
                            callback.onActionResult(action, object);
                        }

                        // onFailure covers calls with no usable HTTP response, such as an I/O
                        // error or a body that could not be converted. The Throwable is not passed
                        // on, so every action reports the same fixed message and "OK" text.
                        @Override
                        public final void onFailure(Call<HubMenuResponse> call, Throwable t) {
                            new StringBuilder("ERROR : ").append(t.getMessage());
                            callback.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                case KITCHEN_SERVICE:
                    NwKitchenApiInterface service = ZumeApiClient.getRetrofit(this.context).create(NwKitchenApiInterface.class);
                    // Unlike PIZZA_MENU, the kitchen lookup sends the whole LocationBody as the
                    // request.
                    LocationBody body = (LocationBody) requestObject;
                    Call<KitchenResponse> call = service.kitchenService(body);
                    call.enqueue(new Callback<KitchenResponse>() {
                        @Override
                        public final void onResponse(Call<KitchenResponse> call, Response<KitchenResponse> response) {
                            KitchenResponse object = response.body();
                            callback.onActionResult(action, object);
                        }

                        @Override
                        public final void onFailure(Call<KitchenResponse> call, Throwable t) {
                            new StringBuilder("ERROR : ").append(t.getMessage());
                            callback.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                case PRODUCT_DETAILS:
                    NwPizzaApiInterface productDetailsService = ZumeApiClient.getRetrofit(this.context).create(NwPizzaApiInterface.class);
                    SecretTypeBody productDetailsBody = (SecretTypeBody) requestObject;
                    // Only the type field of the SecretTypeBody reaches the endpoint, and its
                    // other fields are not sent.
                    Call<ProductResponse> productDetailsCall = productDetailsService.getProductDetails(productDetailsBody.type);
                    productDetailsCall.enqueue(new Callback<ProductResponse>() {
                        @Override
                        public final void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                            ProductResponse productResponse = response.body();
                            callback.onActionResult(action, productResponse);
                        }

                        @Override
                        public final void onFailure(Call<ProductResponse> call, Throwable t) {
                            new StringBuilder("ERROR : ").append(t.getMessage());
                            callback.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                case SNIPPET:
                    NwPizzaApiInterface snippetService = ZumeApiClient.getRetrofit(this.context).create(NwPizzaApiInterface.class);
                    SecretTypeBody snippetBody = (SecretTypeBody) requestObject;
                    // The whole SecretTypeBody is sent as the request, unlike PRODUCT_DETAILS, which
                    // sends only one field.
                    Call<SnippetResponse> snippetCall = snippetService.showSnippet(snippetBody);
                    snippetCall.enqueue(new Callback<SnippetResponse>() {
                        @Override
                        public final void onResponse(Call<SnippetResponse> call, Response<SnippetResponse> response) {
                            SnippetResponse object = response.body();
                            callback.onActionResult(action, object);
                        }

                        @Override
                        public final void onFailure(Call<SnippetResponse> call, Throwable t) {
                            new StringBuilder("ERROR : ").append(t.getMessage());
                            callback.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                case VARIABLES_APP:
                    NwVariablesApiInterface variablesService = ZumeApiClient.getRetrofit(this.context).create(NwVariablesApiInterface.class);
                    // No request data is needed here: requestObject is ignored and the result is
                    // an ItemsResponse.
                    Call<ItemsResponse> variablesCall = variablesService.variablesApp();
                    variablesCall.enqueue(new Callback<ItemsResponse>() {
                        @Override
                        public final void onResponse(Call<ItemsResponse> call, Response<ItemsResponse> response) {
                            ItemsResponse object = response.body();
                            callback.onActionResult(action, object);
                        }

                        @Override
                        public final void onFailure(Call<ItemsResponse> call, Throwable t) {
                            new StringBuilder("ERROR : ").append(t.getMessage());
                            callback.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                case ACTIVE_ORDER:
                    // ACTIVE_ORDER takes the user id from the personal info stored in
                    // AppPreferences, not from requestObject, so it depends on that info having
                    // been saved before this call.
                    AppPreferences appPreferences = AppPreferences.getInstance(this.context);
                    NwUserApiInterface userApiInterface = ZumeApiClient.getRetrofit(this.context).create(NwUserApiInterface.class);
                    Call<OrderResponse> call2 = userApiInterface.userActiveOrder(appPreferences.getPersonalInfo().id);
                    call2.enqueue(new Callback<OrderResponse>() {
                        @Override
                        public final void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                            new StringBuilder("GET user active order response: ").append(response.body());
                            OrderResponse orderResponse = response.body();
                            callback.onActionResult(action, orderResponse);
                        }

                        @Override
                        public final void onFailure(Call<OrderResponse> call, Throwable t) {
                            new StringBuilder("ERROR : ").append(t.getMessage());
                            callback.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                case ORDERS_USER_ALL:
                    NwOrderApiInterface ordersUserService = ZumeApiClient.getRetrofit(this.context).create(NwOrderApiInterface.class);
                    // The caller supplies the page to fetch as an Integer; for example,
                    // request(ORDERS_USER_ALL, 2) asks orderUser for page 2.
                    Integer pageNumber = (Integer) requestObject;
                    Call<OrdersResponse> ordersUserCall = ordersUserService.orderUser(pageNumber);
                    ordersUserCall.enqueue(new Callback<OrdersResponse>() {
                        @Override
                        public final void onResponse(Call<OrdersResponse> call, Response<OrdersResponse> response) {
                            OrdersResponse object = response.body();
                            callback.onActionResult(action, object);
                        }

                        @Override
                        public final void onFailure(Call<OrdersResponse> call, Throwable t) {
                            new StringBuilder("ERROR : ").append(t.getMessage());
                            callback.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                case CALCULATE_ORDER_COUPON:
                    NwOrderApiInterface calculateOrderCouponService = ZumeApiClient.getRetrofit(this.context).create(NwOrderApiInterface.class);
                    CheckoutRequest checkoutRequest = (CheckoutRequest) requestObject;
                    // The checkout request goes to cartOrderCalculateAnon, and the listener gets
                    // back the computed OrderDetailsResponse.
                    Call<OrderDetailsResponse> calculateOrderCouponCall =
                            calculateOrderCouponService.cartOrderCalculateAnon(checkoutRequest);
                    calculateOrderCouponCall.enqueue(new Callback<OrderDetailsResponse>() {
                        @Override
                        public final void onResponse(Call<OrderDetailsResponse> call, Response<OrderDetailsResponse> response) {
                            OrderDetailsResponse object = response.body();
                            callback.onActionResult(action, object);
                        }

                        @Override
                        public final void onFailure(Call<OrderDetailsResponse> call, Throwable t) {
                            new StringBuilder("ERROR : ").append(t.getMessage());
                            callback.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                case SAVE_ALL_USER_TRACKING_DATA:
                    NwTaxonomyApiInterface saveTrackingService = ZumeApiClient.getRetrofit(this.context).create(NwTaxonomyApiInterface.class);
                    AnalyticsRequest analyticsRequest = (AnalyticsRequest) requestObject;
                    // The listener receives the raw OkHttp ResponseBody unparsed, so reading and
                    // closing it is left to the listener.
                    Call<ResponseBody> saveTrackingCall = saveTrackingService.saveUserAllTrackingData(analyticsRequest);
                    saveTrackingCall.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            ResponseBody object = response.body();
                            callback.onActionResult(action, object);
                        }

                        @Override
                        public final void onFailure(Call<ResponseBody> call, Throwable t) {
                            new StringBuilder("ERROR : ").append(t.getMessage());
                            callback.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                case WAIT_LIST:
                    NwWaitingListApiInterface waitListService = ZumeApiClient.getRetrofit(this.context).create(NwWaitingListApiInterface.class);
                    // The waiting-list entry is sent as a UserAddressBody, and the reply is a
                    // generic BaseResponse.
                    UserAddressBody userAddressBody = (UserAddressBody) requestObject;
                    Call<BaseResponse> waitListCall = waitListService.addToWaitingList(userAddressBody);
                    waitListCall.enqueue(new Callback<BaseResponse>() {
                        @Override
                        public final void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            BaseResponse object = response.body();
                            callback.onActionResult(action, object);
                        }

                        @Override
                        public final void onFailure(Call<BaseResponse> call, Throwable t) {
                            new StringBuilder("ERROR : ").append(t.getMessage());
                            callback.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                // PENDING_DISH_SCORE, DISH_SCORE and RATED_DISH_SCORE report an unsuccessful HTTP
                // status as a normal result rather than passing a null body along.
                case PENDING_DISH_SCORE:
                    NwUserApiInterface pendingDishScoreService = ZumeApiClient.getRetrofit(this.context).create(NwUserApiInterface.class);
                    Call<NwDishScorePendingResponse> pendingDishScoreCall = pendingDishScoreService.userPendingDishScore();
                    pendingDishScoreCall.enqueue(new Callback<NwDishScorePendingResponse>() {
                        @Override
                        public final void onResponse(Call<NwDishScorePendingResponse> call,
                                                     Response<NwDishScorePendingResponse> response) {
                            // This case and DISH_SCORE fold both outcomes into one response type.
                            // A 2xx body is marked successful with setSuccess(true). Any other
                            // status has its error body read to text by JsonBodyParser and parsed
                            // by Gson into the same class, so the listener handles a single type.
                            // Only transport failures go to onActionError.
                            NwDishScorePendingResponse responseObject;
                            if (response.isSuccessful()) {
                                responseObject = response.body();
                                responseObject.setSuccess(true);
                            } else {
                                // A fresh Gson instance is built for each error response. The
                                // object's fields come entirely from the server's error JSON, and
                                // setSuccess is not called on this path.
                                Gson gson = new Gson();
                                responseObject = gson.fromJson(JsonBodyParser
                                        .parseBody(response.errorBody()), NwDishScorePendingResponse.class);
                            }
                            callback.onActionResult(action, responseObject);
                        }

                        @Override
                        public final void onFailure(Call<NwDishScorePendingResponse> call, Throwable t) {
                            new StringBuilder("ERROR : ").append(t.getMessage());
                            callback.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                case DISH_SCORE:
                    // The order id arrives as a String and is the only argument to orderDishScore.
                    String orderId = (String) requestObject;
                    NwOrderApiInterface dishScoreService = ZumeApiClient.getRetrofit(this.context).create(NwOrderApiInterface.class);
                    Call<DishScoreReviewResponse> dishScoreCall = dishScoreService.orderDishScore(orderId);
                    dishScoreCall.enqueue(new Callback<DishScoreReviewResponse>() {
                        @Override
                        public final void onResponse(Call<DishScoreReviewResponse> call, Response<DishScoreReviewResponse> response) {
                            DishScoreReviewResponse responseObject;
                            if (response.isSuccessful()) {
                                responseObject = response.body();
                                responseObject.setSuccess(true);
                            } else {
                                Gson gson = new Gson();
                                responseObject = gson.fromJson(JsonBodyParser
                                        .parseBody(response.errorBody()), DishScoreReviewResponse.class);
                            }
                            callback.onActionResult(action, responseObject);
                        }

                        @Override
                        public final void onFailure(Call<DishScoreReviewResponse> call, Throwable t) {
                            new StringBuilder("ERROR : ").append(t.getMessage());
                            callback.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                case RATED_DISH_SCORE:
                    NwOrderApiInterface ratedDishScoreService = ZumeApiClient.getRetrofit(this.context).create(NwOrderApiInterface.class);
                    DishScoreReview dishScoreReview = (DishScoreReview) requestObject;
                    // The review's label is passed as its own argument alongside the whole review
                    // object, so label must be set before calling request.
                    Call<ResponseBody> ratedDishScoreCall = ratedDishScoreService.orderRatedDishScore(dishScoreReview.label, dishScoreReview);
                    ratedDishScoreCall.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // The reply body is ignored, and the listener's result is built only
                            // from the HTTP status line. For example, a 201 reply gives success
                            // true and code 201, while a 400 gives success false and code 400.
                            // Both go through onActionResult rather than onActionError, and the
                            // message carries the status reason phrase.
                            DishScoreEmptyResponse responseObject = new DishScoreEmptyResponse();
                            responseObject.setSuccess(response.isSuccessful());
                            responseObject.setCode(response.code());
                            responseObject.setMessage(response.message());
                            callback.onActionResult(action, responseObject);
                        }

                        @Override
                        public final void onFailure(Call<ResponseBody> call, Throwable t) {
                            new StringBuilder("ERROR : ").append(t.getMessage());
                            callback.onActionError(action, "Sorry. Error occurred, please try again.", "OK");
                        }
                    });
                    return;
                // While connected, actions with no case here are dropped silently: no request is
                // made and no callback fires.
                default:
                    return;
            }
        }
        // No connection: report the action without sending a request
        this.callback.onAction(action);
    }
}
