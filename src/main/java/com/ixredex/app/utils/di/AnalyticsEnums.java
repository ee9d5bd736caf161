/*
 * Holds two small enums that list contact methods and share targets as constants.
 */
package com.ixredex.app.utils.di;

public final class AnalyticsEnums {
    public enum ContactMethod {
        Mail,
        Phone,
        Web
    }

    public enum ShareTarget {
        SMS,
        Facebook,
        Twitter
    }
}
