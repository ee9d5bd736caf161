/*
 * Retrofit endpoints for user accounts: registration and login, SMS code verification, password
 * reset and email recovery, the current user's profile, pending dish scores, and a user's active
 * order. UserApiClient calls registerUser and showUser and turns their replies into ActionCallback
 * results.
 */
package com.ixredex.app.api.apiservices;

import okhttp3.ResponseBody;

import com.ixredex.app.models.network.requestmodels.user.EmailBody;
import com.ixredex.app.models.network.requestmodels.user.LoginBody;
import com.ixredex.app.models.network.requestmodels.user.PhoneCodeBody;
import com.ixredex.app.models.network.requestmodels.user.SignupBody;
import com.ixredex.app.models.network.requestmodels.user.VerificationBody;
import com.ixredex.app.models.network.responsemodels.dishscore.NwDishScorePendingResponse;
import com.ixredex.app.models.network.responsemodels.account.EmailsResponse;
import com.ixredex.app.models.network.responsemodels.account.ExtendedTokenResponse;
import com.ixredex.app.models.network.responsemodels.account.OrderResponse;
import com.ixredex.app.models.network.responsemodels.account.TokenResponse;
import com.ixredex.app.models.network.responsemodels.account.UsersResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NwUserApiInterface {

    @POST("user/v1/register")
    Call<TokenResponse> registerUser(@Body SignupBody signupBody);

    /**
     * Login reads an ExtendedTokenResponse, while registration reads a plain TokenResponse.
     */
    @POST("user/v1/auth")
    Call<ExtendedTokenResponse> userAuth(@Body LoginBody loginBody);

    @GET("user/v1/orders/dishscore/pending")
    Call<NwDishScorePendingResponse> userPendingDishScore();

    /**
     * Posts the VerificationBody and reads back an EmailsResponse rather than a token.
     */
    @POST("user/v1/verifySmsCode")
    Call<EmailsResponse> smsCodeVerify(@Body VerificationBody verificationBody);

    /**
     * The forgotPassword and recoverEmail calls return raw ResponseBody bodies that callers must close.
     */
    @POST("user/v1/forgotPassword")
    Call<ResponseBody> passwordReset(@Body EmailBody emailBody);

    @POST("user/v1/recoverEmail")
    Call<ResponseBody> recoverEmail(@Body PhoneCodeBody phoneCodeBody);

    @GET("user/show")
    Call<UsersResponse> showUser();

    /**
     * Unlike the other user paths, this one has no v1 segment; the String userId is placed in the
     * path and URL-encoded by Retrofit.
     */
    @GET("user/{userId}/order/active")
    Call<OrderResponse> userActiveOrder(@Path("userId") String userId);
}
