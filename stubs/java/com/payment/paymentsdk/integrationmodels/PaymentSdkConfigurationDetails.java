// Stand-in for the PayTabs payment SDK (com.paytabs:payment-sdk, not served by any registry):
// the settings of one card payment, as the config builder collected them.
package com.payment.paymentsdk.integrationmodels;

import java.util.List;

public class PaymentSdkConfigurationDetails {

    public String profileId;
    public String serverKey;
    public String clientKey;
    public double amount;
    public String currencyCode;
    public String cartDescription;
    public PaymentSdkLanguageCode languageCode;
    public String merchantCountryCode;
    public PaymentSdkTransactionType transactionType;
    public PaymentSdkTransactionClass transactionClass;
    public String cartId;
    public PaymentSdkTokenise tokenise;
    public boolean showBillingInfo;
    public boolean showShippingInfo;
    public boolean forceShippingInfo;
    public String screenTitle;
    public PaymentSdkShippingDetails shippingDetails;
    public PaymentSdkBillingDetails billingDetails;
    public List<PaymentSdkApms> alternativePaymentMethods;
}
