package com.ixredex.app.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times derived from the order's server timestamps.
 */
public final class TimeFormatUtils {

    /**
     * The time the given minutes after a server timestamp, in the device time zone, e.g. 30
     * minutes after "2017-03-04T18:00:00.000Z" gives "10:30 AM" in California with "h:mm a".
     */
    public static String getEtaTime(int minutes, String timestamp, String pattern) {
        Date start = AppUtils.parseServerTime(timestamp);
        if (start == null) {
            // An unparsable timestamp gives "", as AppUtils.formatTime does.
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        // Calendar.add carries into the next hour, day or year as needed; negative minutes go
        // back.
        calendar.add(Calendar.MINUTE, minutes);
        return new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
    }
}
