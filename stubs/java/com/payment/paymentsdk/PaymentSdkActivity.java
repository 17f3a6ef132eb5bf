// Stand-in for the PayTabs payment SDK (com.paytabs:payment-sdk, not served by any registry):
// starts a card payment. No payment can be made here: each payment ends cancelled, unless a
// test has set the result of the next payment with setNextResultForTest.
package com.payment.paymentsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payment.paymentsdk.integrationmodels.PaymentSdkConfigurationDetails;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTransactionDetails;
import com.payment.paymentsdk.sharedclasses.interfaces.CallbackPaymentInterface;

public final class PaymentSdkActivity {

    private static PaymentSdkTransactionDetails sNextResult;

    private PaymentSdkActivity() {
    }

    /** Test hook: the next payment finishes with {@code details} instead of being cancelled. */
    public static void setNextResultForTest(PaymentSdkTransactionDetails details) {
        sNextResult = details;
    }

    /** Answers on the main thread after this call returns, as the payment screen would. */
    public static void startCardPayment(Activity activity, PaymentSdkConfigurationDetails configuration,
            CallbackPaymentInterface callback) {
        PaymentSdkTransactionDetails result = sNextResult;
        sNextResult = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result == null) {
                callback.onPaymentCancel();
            } else {
                callback.onPaymentFinish(result);
            }
        });
    }
}
