/*
 * Wraps the payment SDK's card payment screen behind a small builder-based API. Callers fill a
 * PaymentLauncher.Builder with amount, currency, merchant country and optional cart, screen and
 * address data, then build a launcher and call startPayment with an Activity and a
 * PaymentCallback. startPayment stores that callback, turns the launcher's fields into an SDK
 * configuration in buildConfig and opens the SDK activity. SDK results come back through an
 * internal CallbackPaymentInterface adapter, which converts errors to strings and transaction
 * details into PaymentResult before passing them to the stored callback.
 */
package payment.launcher

import android.app.Activity
import com.payment.paymentsdk.PaymentSdkActivity
import com.payment.paymentsdk.PaymentSdkConfigBuilder
import com.payment.paymentsdk.integrationmodels.PaymentSdkApms
import com.payment.paymentsdk.integrationmodels.PaymentSdkBillingDetails
import com.payment.paymentsdk.integrationmodels.PaymentSdkConfigurationDetails
import com.payment.paymentsdk.integrationmodels.PaymentSdkError
import com.payment.paymentsdk.integrationmodels.PaymentSdkLanguageCode
import com.payment.paymentsdk.integrationmodels.PaymentSdkShippingDetails
import com.payment.paymentsdk.integrationmodels.PaymentSdkTokenise
import com.payment.paymentsdk.integrationmodels.PaymentSdkTransactionClass
import com.payment.paymentsdk.integrationmodels.PaymentSdkTransactionDetails
import com.payment.paymentsdk.integrationmodels.PaymentSdkTransactionType
import com.payment.paymentsdk.sharedclasses.interfaces.CallbackPaymentInterface

/**
 * The constructor is private, so instances come only from Builder.build, which passes its fields
 * in this positional order.
 */
class PaymentLauncher private constructor(
    private val tokenise: String,
    private val amount: Double,
    private val currencyCode: String,
    private val cartId: String?,
    private var merchantCountryCode: String,
    private var screenTitle: String?,
    private var billingAddress: AddressDetails?,
    private var shippingAddress: AddressDetails?,
    private var languageCode: String,
    private var cartDescription: String?
) {

    /**
     * Assigned only by startPayment; until then every SDK event is dropped by the null-safe calls
     * below.
     */
    var paymentCallback: PaymentCallback? = null
        private set

    /**
     * Adapter handed to the SDK; each method forwards to whatever paymentCallback holds when the
     * SDK fires it.
     */
    private var callback: CallbackPaymentInterface? = object : CallbackPaymentInterface {

        override fun onError(error: PaymentSdkError) {
            // The SDK error object is flattened to its toString text, so callers get no structured
            // error fields.
            paymentCallback?.onError(
                error.toString()
            )
        }

        override fun onPaymentCancel() {
            paymentCallback?.onPaymentCancel()
        }



        override fun onPaymentFinish(paymentSdkTransactionDetails: PaymentSdkTransactionDetails) {
            // Copies the SDK transaction details field by field into PaymentResult, whose
            // constructor order must match this argument order.
            paymentCallback?.onPaymentFinish(
                PaymentResult(
                    paymentSdkTransactionDetails.cartAmount,
                    paymentSdkTransactionDetails.cartCurrency,
                    paymentSdkTransactionDetails.cartDescription,
                    paymentSdkTransactionDetails.cartID,
                    paymentSdkTransactionDetails.errorCode,
                    paymentSdkTransactionDetails.errorMsg,
                    paymentSdkTransactionDetails.payResponseReturn,
                    paymentSdkTransactionDetails.token,
                    paymentSdkTransactionDetails.transactionReference,
                    paymentSdkTransactionDetails.transactionType
                )
            )
        }

    }

    /**
     * Called with no argument from startPayment, so alternative payment methods are added only
     * when a non-empty list is passed here.
     */
    private fun buildConfig(alternativeMethods: List<AlternativeMethod>? = null): PaymentSdkConfigurationDetails {
        // valueOf(tokenise) throws if the string is not a PaymentSdkTokenise constant name;
        // Builder always supplies NONE's name.
        val builder = PaymentSdkConfigBuilder(
            "YOUR_PROFILE_ID",
            "YOUR_SERVER_KEY",
            "YOUR_CLIENT_KEY",
            amount,
            currencyCode
        ).setCartDescription(cartDescription)
            .setLanguageCode(resolveLanguageCode())
            .setMerchantCountryCode(merchantCountryCode)
            .setTransactionType(PaymentSdkTransactionType.SALE)
            .setTransactionClass(PaymentSdkTransactionClass.ECOM)
            .setCartId(cartId)
            .setTokenise(PaymentSdkTokenise.valueOf(tokenise))
            .showBillingInfo(false)
            .showShippingInfo(false)
            .forceShippingInfo(false)
            .setScreenTitle(screenTitle)

        // The address properties are vars, so Kotlin cannot smart-cast them after this check and
        // the fields are read with ?. instead.
        if (shippingAddress != null) {
            // Arguments go in the SDK's order: city, country code, email, name, phone, state,
            // address line, zip.
            val shippingDetails = PaymentSdkShippingDetails(
                shippingAddress?.city,
                shippingAddress?.countryCode,
                shippingAddress?.email,
                shippingAddress?.name,
                shippingAddress?.phone,
                shippingAddress?.state,
                shippingAddress?.addressLine,
                shippingAddress?.zip
            )

            builder.setShippingData(shippingDetails)
        }
        if (!alternativeMethods.isNullOrEmpty()) {
            builder.setAlternativePaymentMethods(toAlternativeMethods(alternativeMethods))
        }
        // Billing data is attached after shipping and APMs; each setter is independent, so the
        // order only matters for readability.
        if (billingAddress != null) {
            val billingDetails = PaymentSdkBillingDetails(
                billingAddress?.city,
                billingAddress?.countryCode,
                billingAddress?.email,
                billingAddress?.name,
                billingAddress?.phone,
                billingAddress?.state,
                billingAddress?.addressLine,
                billingAddress?.zip
            )
            builder.setBillingData(billingDetails)
        }

        return builder.build()
    }

    /**
     * Matching is exact and case-sensitive: "en" gives EN, while "EN" or "en-US" falls through to
     * DEFAULT.
     */
    private fun resolveLanguageCode(): PaymentSdkLanguageCode = when (languageCode) {
        "en" -> PaymentSdkLanguageCode.EN
        "ar" -> PaymentSdkLanguageCode.AR
        else -> PaymentSdkLanguageCode.DEFAULT
    }

    /**
     * Each AlternativeMethod name must equal a PaymentSdkApms constant name exactly, or valueOf
     * throws IllegalArgumentException.
     */
    private fun toAlternativeMethods(apms: List<AlternativeMethod>): List<PaymentSdkApms> =
        apms.map { PaymentSdkApms.valueOf(it.name) }


    fun startPayment(context: Activity, callBackTransaction: PaymentCallback) {
        // Stored before the SDK starts so its first callback reaches this receiver; a second call
        // replaces the earlier receiver.
        paymentCallback = callBackTransaction
        val configurationDetails: PaymentSdkConfigurationDetails = buildConfig()
        // callback is set at construction and not reassigned in this class, so the !! finds the
        // adapter.
        PaymentSdkActivity.startCardPayment(context, configurationDetails, callback!!)
    }

    /**
     * As a data class, equals and hashCode cover only the three constructor values, not the
     * optional settings below.
     */
    data class Builder(private var amount: Double, private var currencyCode: String, private var merchantCountyCode: String) {
        /**
         * There is no setter for tokenise, so every built launcher uses NONE.
         */
        private var tokenise: String = PaymentSdkTokenise.NONE.name
        private var cartId: String? = null
        private var screenTitle: String? = null
        private var billingAddress: AddressDetails? = null
        private var shippingAddress: AddressDetails? = null
        /**
         * Default "en" resolves to EN in resolveLanguageCode.
         */
        private var languageCode: String = "en"
        private var cartDescription: String? = null


        /**
         * Each setter returns this Builder so calls chain; passing null clears the value.
         */
        fun setCartId(cartId: String?): Builder {
            this.cartId = cartId
            return this
        }

        fun setScreenTitle(screenTitle: String?): Builder {
            this.screenTitle = screenTitle
            return this
        }

        fun setBillingAddress(billingDetails: AddressDetails?): Builder {
            this.billingAddress = billingDetails
            return this
        }

        fun setShippingAddress(shippingDetails: AddressDetails?): Builder {
            this.shippingAddress = shippingDetails
            return this
        }

        fun setLanguageCode(lang: String): Builder {
            this.languageCode = lang
            return this
        }

        fun setCartDescription(cartDescription: String?): Builder {
            this.cartDescription = cartDescription
            return this
        }

        /**
         * merchantCountyCode is passed into the launcher's merchantCountryCode parameter.
         */
        fun build(): PaymentLauncher {
            val payTabsConfig = PaymentLauncher(tokenise,amount,
                currencyCode, cartId, merchantCountyCode, screenTitle, billingAddress,shippingAddress, languageCode, cartDescription)

            return  payTabsConfig
        }

        /**
         * Overrides the generated data-class text, naming only the three required values.
         */
        override fun toString(): String =
            "PayTabsConfigBuilder(amount=" + amount + ", currencyCode=" + currencyCode + ", merchantCountyCode=" + merchantCountyCode + ")"
    }


    }
