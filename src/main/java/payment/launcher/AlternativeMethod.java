package payment.launcher;

/**
 * Alternative payment methods, named as the payment SDK's; the app offers none.
 */
public enum AlternativeMethod {
}
