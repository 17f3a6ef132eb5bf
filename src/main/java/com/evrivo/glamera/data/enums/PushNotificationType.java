/*
 * Int codes for push notification types, compared by value. The codes are not contiguous, and
 * declaration order does not follow numeric order: NEW_BOOKING is 16 and ACCOUNT_ACTIVATION is 17
 * but declared first. No constant uses 7 to 9, 14, 15 or 53.
 */
package com.evrivo.glamera.data.enums;

public class PushNotificationType {

    public static final int WELCOME = 1;
    public static final int FORGET_PASSWORD = 2;
    public static final int BIRTH_DAY = 3;
    public static final int OPEN_PROVIDER_DETAILS = 4;
    public static final int OPEN_SERVICE_DETAILS = 5;
    public static final int NO_SHOW = 6;
    public static final int ACCOUNT_ACTIVATION = 17;
    public static final int NEW_BOOKING = 16;
    public static final int CANCEL_BOOKING = 10;
    public static final int CONFIRM_BOOKING = 11;
    public static final int COMPLETE_BOOKING = 12;
    public static final int UPDATE_BOOKING = 13;
    public static final int VERIFY_PHONE = 40;
    public static final int AUTO_CONFIRMED = 41;
    public static final int REMINDER = 42;
    public static final int WAITING_FOR_PAYMENT = 43;
    public static final int EXTERNAL_URL = 50;
    public static final int OPEN_OFFER_CATEGORY = 51;
    public static final int OPEN_PACKAGE_DETAILS = 52;
    public static final int OPEN_OFFERS_TAB = 54;
}
