package com.ixredex.app.utils;

import c.ad;

/**
 * Helper class for getting payloads out of JSONs.
 */
public final class JsonBodyParser
{
    /**
     * Parses body.toString() as JSON and returns the parsed tree.
     */
    public static com.google.b.k parseBody(ad body) {
        com.google.b.p parser = new com.google.b.p();
        return parser.a(body.toString());
    }
}
