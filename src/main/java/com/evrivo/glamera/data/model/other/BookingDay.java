/*
 * Immutable calendar day for booking. Every field is set once in the constructor and is only read
 * after that.
 */
package com.evrivo.glamera.data.model.other;

/**
 * A day of the booking calendar: date is yyyy-MM-dd, day the short day name, fullDay the full
 * day name and smallDate the day of the month.
 */
public class BookingDay {
    /**
     * index is whatever position the caller gives the day; nothing here checks its range or
     * whether it is unique.
     */
    private int index;
    /**
     * month has no enforced format. It is stored exactly as passed, like every other String in
     * this class.
     */
    private String month;
    private String date;
    private String day;
    private String fullDay;
    private String smallDate;

    public BookingDay(int index, String month, String date, String day, String fullDay, String smallDate) {
        this.index = index;
        this.month = month;
        this.date = date;
        this.day = day;
        this.fullDay = fullDay;
        this.smallDate = smallDate;
    }

    public int getIndex() {
        return index;
    }

    public String getMonth() {
        return month;
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public String getFullDay() {
        return fullDay;
    }

    public String getSmallDate() {
        return smallDate;
    }
}
