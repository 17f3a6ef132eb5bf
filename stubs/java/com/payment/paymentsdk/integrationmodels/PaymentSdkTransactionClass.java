// Stand-in for the PayTabs payment SDK (com.paytabs:payment-sdk, not served by any registry):
// the class of transaction.
package com.payment.paymentsdk.integrationmodels;

public enum PaymentSdkTransactionClass {
    ECOM
}
