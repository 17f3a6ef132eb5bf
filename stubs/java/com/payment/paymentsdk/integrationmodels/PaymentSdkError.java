// Stand-in for the PayTabs payment SDK (com.paytabs:payment-sdk, not served by any registry):
// an error the SDK reports.
package com.payment.paymentsdk.integrationmodels;

public class PaymentSdkError {

    private final String mMessage;

    public PaymentSdkError(String message) {
        mMessage = message;
    }

    @Override
    public String toString() {
        return "PaymentSdkError(msg=" + mMessage + ")";
    }
}
