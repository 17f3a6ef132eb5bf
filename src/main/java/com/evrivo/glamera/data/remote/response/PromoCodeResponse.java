/*
 * Server answer whose Result is a PromoCode holding two double amounts and the code text.
 */
package com.evrivo.glamera.data.remote.response;

/**
 * Result of a promo code check: the discount and the amount left to pay after it.
 */
public class PromoCodeResponse extends BaseResponse {
    private PromoCode Result;

    public PromoCode getResult() {
        return Result;
    }

    public static class PromoCode {
        /**
         * Id has no getter, so callers outside this class cannot read it.
         */
        private int Id;
        private double DiscountValue;
        private double RequestedAmount;
        private String PromoCode;

        public double getDiscountValue() {
            return DiscountValue;
        }

        public double getRequestedAmount() {
            return RequestedAmount;
        }

        public String getPromoCode() {
            return PromoCode;
        }

        /**
         * The only setter here, so the code text is the one field a caller can replace.
         */
        public void setPromoCode(String promoCode) {
            PromoCode = promoCode;
        }
    }
}
