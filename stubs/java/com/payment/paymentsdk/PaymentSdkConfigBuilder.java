// Stand-in for the PayTabs payment SDK (com.paytabs:payment-sdk, not served by any registry):
// collects the settings of a card payment.
package com.payment.paymentsdk;

import com.payment.paymentsdk.integrationmodels.PaymentSdkApms;
import com.payment.paymentsdk.integrationmodels.PaymentSdkBillingDetails;
import com.payment.paymentsdk.integrationmodels.PaymentSdkConfigurationDetails;
import com.payment.paymentsdk.integrationmodels.PaymentSdkLanguageCode;
import com.payment.paymentsdk.integrationmodels.PaymentSdkShippingDetails;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTokenise;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTransactionClass;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTransactionType;

import java.util.List;

public class PaymentSdkConfigBuilder {

    private final PaymentSdkConfigurationDetails details = new PaymentSdkConfigurationDetails();

    public PaymentSdkConfigBuilder(String profileId, String serverKey, String clientKey, double amount,
            String currencyCode) {
        details.profileId = profileId;
        details.serverKey = serverKey;
        details.clientKey = clientKey;
        details.amount = amount;
        details.currencyCode = currencyCode;
    }

    public PaymentSdkConfigBuilder setCartDescription(String cartDescription) {
        details.cartDescription = cartDescription;
        return this;
    }

    public PaymentSdkConfigBuilder setLanguageCode(PaymentSdkLanguageCode languageCode) {
        details.languageCode = languageCode;
        return this;
    }

    public PaymentSdkConfigBuilder setMerchantCountryCode(String merchantCountryCode) {
        details.merchantCountryCode = merchantCountryCode;
        return this;
    }

    public PaymentSdkConfigBuilder setTransactionType(PaymentSdkTransactionType transactionType) {
        details.transactionType = transactionType;
        return this;
    }

    public PaymentSdkConfigBuilder setTransactionClass(PaymentSdkTransactionClass transactionClass) {
        details.transactionClass = transactionClass;
        return this;
    }

    public PaymentSdkConfigBuilder setCartId(String cartId) {
        details.cartId = cartId;
        return this;
    }

    public PaymentSdkConfigBuilder setTokenise(PaymentSdkTokenise tokenise) {
        details.tokenise = tokenise;
        return this;
    }

    public PaymentSdkConfigBuilder showBillingInfo(boolean show) {
        details.showBillingInfo = show;
        return this;
    }

    public PaymentSdkConfigBuilder showShippingInfo(boolean show) {
        details.showShippingInfo = show;
        return this;
    }

    public PaymentSdkConfigBuilder forceShippingInfo(boolean force) {
        details.forceShippingInfo = force;
        return this;
    }

    public PaymentSdkConfigBuilder setScreenTitle(String screenTitle) {
        details.screenTitle = screenTitle;
        return this;
    }

    public PaymentSdkConfigBuilder setShippingData(PaymentSdkShippingDetails shippingDetails) {
        details.shippingDetails = shippingDetails;
        return this;
    }

    public PaymentSdkConfigBuilder setBillingData(PaymentSdkBillingDetails billingDetails) {
        details.billingDetails = billingDetails;
        return this;
    }

    public PaymentSdkConfigBuilder setAlternativePaymentMethods(List<PaymentSdkApms> methods) {
        details.alternativePaymentMethods = methods;
        return this;
    }

    public PaymentSdkConfigurationDetails build() {
        return details;
    }
}
