/*
 * Key and value string pair filled by Gson from redis_key and value; absent keys leave null.
 */
package com.ixredex.app.models.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entry type representing key and value.
 */
public final class RedisKeyValue {
    @Expose
    @SerializedName("redis_key")
    public String redisKey;

    @Expose
    @SerializedName("value")
    public String value;
}
