// Stand-in for the PayTabs payment SDK (com.paytabs:payment-sdk, not served by any registry):
// the callbacks that tell the app how a payment ended.
package com.payment.paymentsdk.sharedclasses.interfaces;

import com.payment.paymentsdk.integrationmodels.PaymentSdkError;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTransactionDetails;

public interface CallbackPaymentInterface {

    void onError(PaymentSdkError error);

    void onPaymentCancel();

    void onPaymentFinish(PaymentSdkTransactionDetails paymentSdkTransactionDetails);
}
