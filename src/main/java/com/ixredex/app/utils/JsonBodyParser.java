package com.ixredex.app.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;

/**
 * Helper class for getting payloads out of JSONs.
 */
public final class JsonBodyParser
{
    /**
     * Parses the body's content as JSON and returns the parsed tree.
     */
    public static JsonElement parseBody(ResponseBody body) {
        JsonParser parser = new JsonParser();
        return parser.parse(body.charStream());
    }
}
