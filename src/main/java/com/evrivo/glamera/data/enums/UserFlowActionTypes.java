/*
 * Int codes for user-flow events, numbered 1 to 10 without gaps. They cover opening, closing and
 * backgrounding a session, then the booking steps from picking a business type through viewing the
 * purchase order.
 */
package com.evrivo.glamera.data.enums;

/**
 * Action types of the user-flow events sent over the socket.
 */
public class UserFlowActionTypes {

    public static final int OPEN_SESSION = 1;
    public static final int CLOSE_SESSION = 2;
    public static final int ENTER_BACKGROUND = 3;
    public static final int BUSINESS_TYPE_CLICKED = 4;
    public static final int PROVIDER_CLICKED = 5;
    public static final int SELECT_SERVICE = 6;
    public static final int BOOK_NOW_CLICKED = 7;
    public static final int SCHEDULE_TIME = 8;
    public static final int CONFIRM_BOOKING_CLICKED = 9;
    public static final int PURCHASE_ORDER_VIEW = 10;
}
