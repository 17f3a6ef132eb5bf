/*
 * Keeps the reference of a finished payment.
 */
package payment.launcher;

/**
 * A finished payment, flattened from the payment SDK's transaction details. The app reads only
 * the transaction reference.
 */
public class PaymentResult {

    private final String reference;

    /**
     * Takes all ten transaction fields in the payment SDK's order but stores only
     * transactionReference, so getReference is the one value that can be read afterwards.
     */
    public PaymentResult(String cartAmount, String cartCurrency, String cartDescription, String cartId,
                         String errorCode, String errorMessage, String payResponseReturn, String token,
                         String transactionReference, String transactionType) {
        this.reference = transactionReference;
    }

    public String getReference() {
        return reference;
    }
}
