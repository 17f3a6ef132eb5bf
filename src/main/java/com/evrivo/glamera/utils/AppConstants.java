/*
 * Shared string keys and small integer request codes, kept in one place so the sending and
 * receiving side read the same values.
 */
package com.evrivo.glamera.utils;

/**
 * Intent extra and argument keys, and activity request codes.
 */
public final class AppConstants {

    public static final String bookingIdKey = "bookingIdKey";
    /**
     * bookingIdKey and KEY_BOOKING_ID are different strings, so a value put under one is not found
     * under the other.
     */
    public static final String KEY_BOOKING_ID = "KEY_BOOKING_ID";
    public static final String providerIdKey = "providerIdKey";
    public static final String providerKey = "providerKey";
    public static final String idKey = "idKey";
    public static final String latKey = "latKey";
    public static final String lngKey = "lngKey";
    public static final String locationKey = "locationKey";
    public static final String userAddressKey = "userAddressKey";

    /**
     * The four codes only differ from one another; nothing here ties a code to a particular
     * screen.
     */
    public static final int firstRequestCode = 1;
    public static final int secondRequestCode = 2;
    public static final int thirdRequestCode = 3;
    public static final int fourthRequestCode = 4;

    private AppConstants() {
    }
}
