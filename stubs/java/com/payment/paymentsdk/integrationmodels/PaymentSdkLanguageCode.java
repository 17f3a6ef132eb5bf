// Stand-in for the PayTabs payment SDK (com.paytabs:payment-sdk, not served by any registry):
// the language of the payment screen.
package com.payment.paymentsdk.integrationmodels;

public enum PaymentSdkLanguageCode {
    EN, AR, DEFAULT
}
