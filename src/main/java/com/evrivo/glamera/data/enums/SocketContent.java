/*
 * Holds String constants only; as compile-time constants they are inlined into callers, so
 * changing a value means recompiling those callers too.
 */
package com.evrivo.glamera.data.enums;

/**
 * Keys of the content object sent with a user-flow event over the socket.
 */
public class SocketContent {

    public static final String ACCOUNT_SETUP_ID = "AccountSetupId";
    public static final String BUSINESS_TYPE_ID = "BusinessTypeId";
    public static final String OFFER_ID = "OfferId";
    public static final String SERVICE_ID = "ServiceId";
    public static final String IS_OFFER = "IsOffer";
    public static final String IS_PACKAGE = "IsPackage";
    public static final String PACKAGE_IDS = "PackageIds";
    public static final String OFFERS_IDS = "OffersIds";
    public static final String SERVICE_IDS = "ServiceIds";
    public static final String BOOKING_DATE = "BookingDate";
    public static final String BOOKING_TIME = "BookingTime";
    public static final String TOTAL_PRICE = "TotalPrice";
    public static final String PAYMENT_TYPE = "PaymentType";
    public static final String BOOKING_ID = "BookingId";
}
