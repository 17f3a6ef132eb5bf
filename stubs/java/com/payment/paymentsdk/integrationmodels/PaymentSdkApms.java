// Stand-in for the PayTabs payment SDK (com.paytabs:payment-sdk, not served by any registry):
// alternative payment methods (the app passes none).
package com.payment.paymentsdk.integrationmodels;

public enum PaymentSdkApms {
}
