// Stand-in for the PayTabs payment SDK (com.paytabs:payment-sdk, not served by any registry):
// the outcome of a finished payment.
package com.payment.paymentsdk.integrationmodels;

public class PaymentSdkTransactionDetails {

    private final String cartAmount;
    private final String cartCurrency;
    private final String cartDescription;
    private final String cartID;
    private final String errorCode;
    private final String errorMsg;
    private final String payResponseReturn;
    private final String token;
    private final String transactionReference;
    private final String transactionType;

    public PaymentSdkTransactionDetails(String cartAmount, String cartCurrency, String cartDescription,
            String cartID, String errorCode, String errorMsg, String payResponseReturn, String token,
            String transactionReference, String transactionType) {
        this.cartAmount = cartAmount;
        this.cartCurrency = cartCurrency;
        this.cartDescription = cartDescription;
        this.cartID = cartID;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.payResponseReturn = payResponseReturn;
        this.token = token;
        this.transactionReference = transactionReference;
        this.transactionType = transactionType;
    }

    public String getCartAmount() {
        return cartAmount;
    }

    public String getCartCurrency() {
        return cartCurrency;
    }

    public String getCartDescription() {
        return cartDescription;
    }

    public String getCartID() {
        return cartID;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getPayResponseReturn() {
        return payResponseReturn;
    }

    public String getToken() {
        return token;
    }

    public String getTransactionReference() {
        return transactionReference;
    }

    public String getTransactionType() {
        return transactionType;
    }
}
