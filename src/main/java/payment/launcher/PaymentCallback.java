/*
 * Receives the outcome of a payment as one of three things: an error message, a cancellation, or a
 * finished PaymentResult.
 */
package payment.launcher;

/**
 * Told how a payment started by PaymentLauncher ended.
 */
public interface PaymentCallback {

    void onError(String error);

    void onPaymentCancel();

    void onPaymentFinish(PaymentResult result);
}
