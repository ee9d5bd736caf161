/*
 * Runs order-related server requests for a caller and reports each outcome through one
 * ActionCallback typed by OrderRequest. sendRequest first checks connectivity, then picks a
 * Retrofit service by request kind, casts the untyped data argument to the payload that kind
 * expects, and enqueues an asynchronous call. Each callback hands the original request constant
 * back with either a result or a fixed error message, so a single listener can tell replies apart.
 * The listener, context and network checker are set once in the constructor and shared by every
 * call, so an instance must be constructed before any request is sent.
 */
package com.ixredex.app.api.order;

import android.content.Context;

import com.ixredex.app.api.ZumeApiClient;
import com.ixredex.app.api.apiservices.NwKitchenApiInterface;
import com.ixredex.app.api.apiservices.NwOrderApiInterface;
import com.ixredex.app.api.apiservices.NwPizzaApiInterface;
import com.ixredex.app.api.apiservices.NwStarshipApiInterface;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.models.network.requestmodels.dishscore.DishScoreReview;
import com.ixredex.app.models.network.requestmodels.location.EmptyRequest;
import com.ixredex.app.models.network.requestmodels.checkout.CommandRequest;
import com.ixredex.app.models.network.responsemodels.dishscore.DishScoreEmptyResponse;
import com.ixredex.app.models.network.responsemodels.kitchens.KitchenEmptyResponse;
import com.ixredex.app.models.network.responsemodels.menu.ProductResponse;
import com.ixredex.app.models.network.responsemodels.order.NwOrderDetailsResponse;
import com.ixredex.app.models.network.responsemodels.order.OrdersResponse;
import com.ixredex.app.utils.NetworkChecker;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no per-request state, so several requests can be in flight at once and their replies may
 * arrive in any order.
 */
public class OrderRepository implements OrderContract {
    /**
     * Receives every result, error and offline notice, invoked asynchronously from the Retrofit
     * callbacks rather than from within sendRequest's own flow.
     */
    ActionCallback<OrderRequest> listener;
    private NetworkChecker networkChecker;
    private Context context;
    final String tag = OrderRepository.class.getCanonicalName();

    /**
     * The listener is stored as given; the Context feeds both the NetworkChecker built here and
     * every Retrofit client lookup in sendRequest.
     */
    public OrderRepository(ActionCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
        this.networkChecker = new NetworkChecker(this.context);
    }

    /**
     * data must match the request: an Integer id for the order list, order details and product
     * details, a CommandRequest for the command, an EmptyRequest for the kitchen ETA and a
     * DishScoreReview for the rating. A wrong type throws ClassCastException before any call is
     * queued. The method returns at once, and outcomes come later through the listener.
     */
    public final void sendRequest(final OrderRequest request, Object data) {
        // Connectivity is checked once, up front; a connection lost while a call is in flight
        // surfaces through onFailure instead.
        if (networkChecker.isConnected()) {
            switch (request) {
                case ORDERS_USER_ALL:
                    // Each branch builds its own service proxy from the client, so branches share
                    // nothing but the listener and context.
                    NwOrderApiInterface nwOrderApiInterface = ZumeApiClient.getRetrofit(context).create(NwOrderApiInterface.class);
                    Integer orderId = (Integer) data;
                    Call<OrdersResponse> ordersResponseCall = nwOrderApiInterface.orderUser(orderId);
                    ordersResponseCall.enqueue(new Callback<OrdersResponse>() {
                        @Override
                        public void onResponse(Call<OrdersResponse> call, Response<OrdersResponse> response) {
                            // Retrofit gives a null body for a non-2xx status, so the listener
                            // then receives null as the result rather than an error callback.
                            OrdersResponse ordersResponse = response.body();
                            listener.onActionResult(request, ordersResponse);
                        }

                        @Override
                        public void onFailure(Call<OrdersResponse> call, Throwable t) {
                            // Only transport-level failures land here; the Throwable is not passed
                            // on, and the listener gets fixed text plus the OK label.
                            String errorMsg = "Sorry. Error occurred, please try again.";
                            listener.onActionError(request, errorMsg, "OK");
                        }
                    });
                    break;
                // Both detail requests hit the same endpoint; the listener still receives
                // whichever constant was sent, so it can treat a first load differently from later
                // ones.
                case ORDER_DETAILS_FIRST_TIME_HIT:
                case ORDER_DETAILS_SECOND_TIME_ONWARDS:
                    NwOrderApiInterface nwOrderApiInterface2 = ZumeApiClient.getRetrofit(context).create(NwOrderApiInterface.class);
                    Integer orderId2 = (Integer) data;
                    Call<NwOrderDetailsResponse> orderDetailsResponseCall = nwOrderApiInterface2.orderDetails(orderId2);
                    orderDetailsResponseCall.enqueue(new Callback<NwOrderDetailsResponse>() {
                        @Override
                        public void onResponse(Call<NwOrderDetailsResponse> call, Response<NwOrderDetailsResponse> response) {
                            NwOrderDetailsResponse nwOrderDetailsResponse = response.body();
                            listener.onActionResult(request, nwOrderDetailsResponse);
                        }

                        @Override
                        public void onFailure(Call<NwOrderDetailsResponse> call, Throwable t) {
                            String errorMsg = "Sorry. Error occurred, please try again.";
                            listener.onActionError(request, errorMsg, "OK");
                        }
                    });
                    break;
                case SEND_STARSHIP_COMMAND:
                    NwStarshipApiInterface nwStarshipApiInterface = ZumeApiClient.getRetrofit(context).create(NwStarshipApiInterface.class);
                    CommandRequest commandRequest = (CommandRequest) data;
                    // The command id is sent as its own argument alongside the whole request
                    // object.
                    Call<ResponseBody> starshipCommandResponseCall = nwStarshipApiInterface.sendStarshipCommand(commandRequest.commandId, commandRequest);
                    starshipCommandResponseCall.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // only 200, 400 and 404 are reported as such; any other status becomes 0
                            int code = 0;
                            if (response.code() == 200) {
                                code = 200;
                            } else if (response.code() == 400) {
                                code = 400;
                            } else if (response.code() == 404) {
                                code = 404;
                            }
                            // The code is boxed and delivered as a result even for 400, 404 or 0,
                            // so callers must branch on the value; for example a 500 reply reaches
                            // onActionResult as 0. The response body is never read.
                            listener.onActionResult(request, code);
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            String errorMsg = "Sorry. Error occurred, please try again.";
                            listener.onActionError(request, errorMsg, "OK");
                        }
                    });
                    break;
                case ORDER_PRODUCT_DETAILS:
                    NwPizzaApiInterface nwPizzaApiInterface = ZumeApiClient.getRetrofit(context).create(NwPizzaApiInterface.class);
                    Integer pizzaId = (Integer) data;
                    Call<ProductResponse> productResponseCall = nwPizzaApiInterface.getProductDetails(pizzaId);
                    productResponseCall.enqueue(new Callback<ProductResponse>() {
                        @Override
                        public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                            ProductResponse productResponse = response.body();
                            listener.onActionResult(request, productResponse);
                        }

                        @Override
                        public void onFailure(Call<ProductResponse> call, Throwable t) {
                            String errorMsg = "Sorry. Error occurred, please try again.";
                            listener.onActionError(request, errorMsg, "OK");
                        }
                    });
                    break;
                case KITCHEN_ETA:
                    NwKitchenApiInterface nwKitchenApiInterface = ZumeApiClient.getRetrofit(context).create(NwKitchenApiInterface.class);
                    // The EmptyRequest is forwarded unchanged as the call argument.
                    EmptyRequest emptyRequest = (EmptyRequest) data;
                    Call<KitchenEmptyResponse> kitchenResponseCall = nwKitchenApiInterface.kitchenETA(emptyRequest);
                    kitchenResponseCall.enqueue(new Callback<KitchenEmptyResponse>() {
                        @Override
                        public void onResponse(Call<KitchenEmptyResponse> call, Response<KitchenEmptyResponse> response) {
                            KitchenEmptyResponse kitchenResponse = response.body();
                            listener.onActionResult(request, kitchenResponse);
                        }

                        @Override
                        public void onFailure(Call<KitchenEmptyResponse> call, Throwable t) {
                            String errorMsg = "Sorry. Error occurred, please try again.";
                            listener.onActionError(request, errorMsg, "OK");
                        }
                    });
                    break;
                case RATED_DISH_SCORE:
                    NwOrderApiInterface nwOrderApiInterface1 = ZumeApiClient.getRetrofit(context).create(NwOrderApiInterface.class);
                    DishScoreReview dishScoreReview = (DishScoreReview) data;
                    // The review's label goes in as a separate argument together with the full
                    // review object.
                    Call<ResponseBody> ratingResponseCall = nwOrderApiInterface1.orderRatedDishScore(dishScoreReview.label, dishScoreReview);
                    ratingResponseCall.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // The raw body is not parsed; the result is rebuilt from the HTTP
                            // status instead. For example a 204 reply yields success true and code
                            // 204, while a 422 yields success false and code 422 with the reason
                            // text from response.message().
                            DishScoreEmptyResponse dishScoreResponse = new DishScoreEmptyResponse();
                            dishScoreResponse.setSuccess(response.isSuccessful());
                            dishScoreResponse.setCode(response.code());
                            dishScoreResponse.setMessage(response.message());
                            listener.onActionResult(request, dishScoreResponse);
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            String errorMsg = "Sorry. Error occurred, please try again.";
                            listener.onActionError(request, errorMsg, "OK");
                        }
                    });
                    break;
                // Every current constant has a case, so nothing reaches here; a constant added
                // later without its own case would be skipped with no callback at all.
                default:
                    break;
            }

        } else {
            // no connection: report the request back without calling the server
            listener.onAction(request);
        }
    }
}
