/*
 * Holds order-related numeric codes, the labels for status codes, and two mutable static fields
 * shared across the process.
 */
package com.ixredex.app.utils;

public final class OrderConstants {

    public static final class Modes {
        public static int MODE_DEFAULT = 1;
        /**
         * Starts at 0, not MODE_DEFAULT, until something assigns it, and is shared by every
         * caller.
         */
        public static int mode;
    }

    public static final class Levels {
        public static int LEVEL_LOW = 1;
        public static int LEVEL_HIGH = 3;
    }

    public static final class Flags {
        public static int ONE = 1;
        public static int NOT_SET = -1;
        public static int count;
    }

    /**
     * The two numbering sets overlap: STATUS_RECEIVED and STATUS_EN_ROUTE are both 1, so a value
     * alone does not say which set it belongs to.
     */
    public static final Integer STATUS_UNSET    = 0;
    public static final Integer STATUS_RECEIVED = 1;
    public static final Integer STATUS_NONE     = 0;
    public static final Integer STATUS_EN_ROUTE = 1;
    public static final Integer STATUS_ASSIGNED = 2;
    public static final Integer STATUS_ARRIVED  = 3;
    public static final Integer STATUS_ON_HOLD  = 4;
    public static final Integer STATUS_DELIVERED = 5;
    public static final Integer STATUS_CANCELLED = 6;

    /**
     * Indexed by codes 0 to 6, so STATUS_DELIVERED (5) gives "Delivered"; indexes 0 and 4 give an
     * empty string.
     */
    public static final String[] STATUS_LABELS = new String[] {
            "",
            "Received",
            "En route",
            "Arrived",
            "",
            "Delivered",
            "Cancelled"
    };
}
