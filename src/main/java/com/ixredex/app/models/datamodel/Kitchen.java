/*
 * Holds a kitchen's id, distance, eta and weekly ServiceTimes as read from JSON by Gson, and turns
 * those times into a sentence about when it next opens. getReadableNextOpenTime takes today's
 * weekday from the device Calendar. It looks up that day's opening and closing strings through
 * getServiceOpenForDay and getServiceCloseForDay, then compares them with the current time of day
 * from getStrippedTime. The times are expected as "HH:mm:ss" strings and are parsed and formatted
 * through AppUtils.
 */
package com.ixredex.app.models.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixredex.app.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.parceler.Parcel;

/**
 * Kitchen
 * <p/>
 * Kitchen model gives the kitchen information
 */
@Parcel
public class Kitchen {

    @SerializedName("id")
    @Expose
    Integer id;

    @SerializedName("distance")
    @Expose
    Integer distance;

    @SerializedName("eta")
    @Expose
    Integer eta;

    @SerializedName("service_times")
    @Expose
    ServiceTimes serviceTimes;

    /**
     * This field is not static, so each instance carries it, and Kitchen$$Parcelable writes and
     * restores it with the other fields.
     */
    String TAG = Kitchen.class.getCanonicalName();

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Integer getEta() {
        return eta;
    }

    public void setEta(Integer eta) {
        this.eta = eta;
    }

    public ServiceTimes getServiceTimes() {
        return serviceTimes;
    }

    public void setServiceTimes(ServiceTimes serviceTimes) {
        this.serviceTimes = serviceTimes;
    }

    /**
     * Returns null when today's hours are missing or fail to parse, or when it is past closing and
     * tomorrow has no opening time. Example with today open at 09:00:00 and closing at 21:00:00:
     * at 07:30 it names today's opening, at 22:00 it names tomorrow's opening, and at 12:00 it
     * returns "We'll open again soon".
     */
    public String getReadableNextOpenTime() {
        Calendar myCal = Calendar.getInstance();
        int current_day = myCal.get(Calendar.DAY_OF_WEEK);
        String open_time = getServiceOpenForDay(current_day);
        String close_time = getServiceCloseForDay(current_day);
        if (open_time != null && close_time != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            Date open_time_date = AppUtils.parseTime(simpleDateFormat, open_time);
            Date close_time_date = AppUtils.parseTime(simpleDateFormat, close_time);


            Date currentDate = getStrippedTime();
            if (open_time_date != null && close_time_date != null) {
                if (currentDate.before(open_time_date)) {
                    return "We'll open at " + AppUtils.formatTime(open_time_date, open_time) + " today";
                } else if (currentDate.after(close_time_date)) {
                    // Adding a day also rolls past the end of the week, so after Saturday
                    // (DAY_OF_WEEK 7) the next lookup is Sunday (1).
                    myCal.add(Calendar.DAY_OF_MONTH, 1);
                    current_day = myCal.get(Calendar.DAY_OF_WEEK);
                    String next_open_time = getServiceOpenForDay(current_day);
                    if (next_open_time == null) {
                        return null;
                    }
                    return "We'll open at " + AppUtils.formatTime(AppUtils.parseTime(simpleDateFormat, next_open_time), next_open_time) + " tomorrow";
                } else {
                    return "We'll open again soon";
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Maps Calendar's day constants to the day entries of ServiceTimes. A null serviceTimes, a
     * missing day entry or a value outside SUNDAY to SATURDAY each give null, and
     * getServiceCloseForDay does the same for closing times.
     */
    private String getServiceOpenForDay(int day) {
        if (getServiceTimes() != null) {
            switch (day) {
                case Calendar.SUNDAY:
                    return getServiceTimes().getSunday() != null ? getServiceTimes().getSunday().getOpen() : null;

                case Calendar.MONDAY:
                    return getServiceTimes().getMonday() != null ? getServiceTimes().getMonday().getOpen() : null;

                case Calendar.TUESDAY:
                    return getServiceTimes().getTuesday() != null ? getServiceTimes().getTuesday().getOpen() : null;

                case Calendar.WEDNESDAY:
                    return getServiceTimes().getWednesday() != null ? getServiceTimes().getWednesday().getOpen() : null;

                case Calendar.THURSDAY:
                    return getServiceTimes().getThursday() != null ? getServiceTimes().getThursday().getOpen() : null;

                case Calendar.FRIDAY:
                    return getServiceTimes().getFriday() != null ? getServiceTimes().getFriday().getOpen() : null;

                case Calendar.SATURDAY:
                    return getServiceTimes().getSaturday() != null ? getServiceTimes().getSaturday().getOpen() : null;
            }
        }
        return null;
    }

    private String getServiceCloseForDay(int day) {
        if (getServiceTimes() != null) {
            switch (day) {
                case Calendar.SUNDAY:
                    return getServiceTimes().getSunday() != null ? getServiceTimes().getSunday().getClose() : null;

                case Calendar.MONDAY:
                    return getServiceTimes().getMonday() != null ? getServiceTimes().getMonday().getClose() : null;

                case Calendar.TUESDAY:
                    return getServiceTimes().getTuesday() != null ? getServiceTimes().getTuesday().getClose() : null;

                case Calendar.WEDNESDAY:
                    return getServiceTimes().getWednesday() != null ? getServiceTimes().getWednesday().getClose() : null;

                case Calendar.THURSDAY:
                    return getServiceTimes().getThursday() != null ? getServiceTimes().getThursday().getClose() : null;

                case Calendar.FRIDAY:
                    return getServiceTimes().getFriday() != null ? getServiceTimes().getFriday().getClose() : null;

                case Calendar.SATURDAY:
                    return getServiceTimes().getSaturday() != null ? getServiceTimes().getSaturday().getClose() : null;
            }
        }
        return null;
    }

    /**
     * Keeps the current hour, minute, second and millisecond but moves the date to 1 January 1970.
     * The before and after comparisons then depend only on time of day, given that the parsed
     * "HH:mm:ss" times also fall on that date.
     */
    private Date getStrippedTime() {
        Calendar cal1 = Calendar.getInstance();
        Date currentDate = new Date();
        cal1.setTime(currentDate);
        cal1.set(Calendar.MONTH, Calendar.JANUARY);
        cal1.set(Calendar.DAY_OF_MONTH, 1);
        cal1.set(Calendar.YEAR, 1970);
        return cal1.getTime();
    }
}
