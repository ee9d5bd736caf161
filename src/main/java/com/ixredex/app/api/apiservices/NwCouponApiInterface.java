/*
 * Retrofit endpoints for coupons: one fetches a coupon with no input, and the other checks a code.
 */
package com.ixredex.app.api.apiservices;

import com.ixredex.app.models.network.responsemodels.coupons.CouponResponse;
import com.ixredex.app.models.network.responsemodels.coupons.CouponValueResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NwCouponApiInterface {
    @GET("coupon/auto")
    Call<CouponResponse> couponAuto();

    /**
     * The code goes out as ?code= and Retrofit URL-encodes it.
     */
    @GET("coupon/valid")
    Call<CouponValueResponse> couponValid(@Query("code") String code);
}
