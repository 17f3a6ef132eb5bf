// Stand-in for the PayTabs payment SDK (com.paytabs:payment-sdk, not served by any registry):
// the kind of transaction.
package com.payment.paymentsdk.integrationmodels;

public enum PaymentSdkTransactionType {
    SALE
}
