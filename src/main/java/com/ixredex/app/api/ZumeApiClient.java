/*
 * Builds one Retrofit on first use and returns that same instance until the static field is
 * cleared. Its OkHttp client adds an Authorization header to each request, using a token read when
 * the instance is built.
 */
package com.ixredex.app.api;

import android.content.Context;
import android.text.TextUtils;

import com.ixredex.app.R;
import com.ixredex.app.utils.AppPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit that every Nw*ApiInterface is created from. Its requests carry the saved
 * bearer token, so AppPreferences drops the cached instance whenever the token changes.
 */
public class ZumeApiClient {

    /**
     * Null until the first getRetrofit call. Setting it back to null makes the next call rebuild
     * with the current token.
     */
    public static Retrofit instance;

    public static Retrofit getRetrofit(Context context) {
        if (instance == null) {
            // The token is read once here and captured by the interceptor, so a later token change
            // is not seen until the instance is rebuilt.
            final String token = AppPreferences.getInstance(context).getBearerToken();
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request.Builder request = chain.request().newBuilder();
                            // With a null or empty token, the request goes out with no
                            // Authorization header.
                            if (!TextUtils.isEmpty(token)) {
                                request.header("Authorization", "Bearer " + token);
                            }
                            return chain.proceed(request.build());
                        }
                    })
                    .build();
            instance = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.api_base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return instance;
    }

    public static Retrofit getClient(Context context) {
        // Returns the same cached instance as getRetrofit.
        return getRetrofit(context);
    }
}
