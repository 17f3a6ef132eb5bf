/*
 * Holds one day's opening hours and formats the start and end times for display; only the day has
 * a setter.
 */
package com.evrivo.glamera.data.model.api;

import com.evrivo.glamera.utils.DateTimeUtils;

import java.io.Serializable;

public class WorkingTime implements Serializable
{
    String day;
    String StartTime;
    String EndTime;

    public void setDay(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }

    /**
     * Null or empty gives an empty string. Otherwise DateTimeUtils converts the text from 24-hour
     * time with seconds to 12-hour time with a marker. getEndTimeFormatted does the same for
     * EndTime.
     */
    public String getStartTimeFormatted() {
        if(StartTime != null && !StartTime.isEmpty())
            return DateTimeUtils.convertDateFormat(StartTime, "HH:mm:ss", "hh:mm a");
        else
            return "";
    }

    public String getEndTimeFormatted() {
        if(EndTime != null && !EndTime.isEmpty())
            return DateTimeUtils.convertDateFormat(EndTime, "HH:mm:ss", "hh:mm a");
        else
            return "";
    }
}
