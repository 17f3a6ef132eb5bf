// Stand-in for the PayTabs payment SDK (com.paytabs:payment-sdk, not served by any registry):
// whether the card is kept as a token.
package com.payment.paymentsdk.integrationmodels;

public enum PaymentSdkTokenise {
    NONE
}
