/*
 * Int codes and matching uppercase title strings for payment methods.
 */
package com.evrivo.glamera.data.enums;

public class PaymentMethodValue {

    public static final int PAY_TABS_PAY = 16;
    public static final int CASH = 1;
    public static final int VISA_MASTER = 1;


    public static final String CASH_TITLE = "CASH";
    public static final String VISA_MASTER_TITLE = "VISA_MASTER";
}
