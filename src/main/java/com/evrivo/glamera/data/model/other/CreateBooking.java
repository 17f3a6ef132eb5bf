/*
 * Holds the state of a booking being created or edited and derives the money figures shown for it.
 * Amounts are stored with tax included. getAmount and getAmountAfterPromo strip out the
 * precentageTax share, and getTaxAmount returns that share. The two total getters add delivery
 * fees for home service, and one of them also applies the wallet balance. Whether the promo price
 * or the full price is used depends on promoCode being non-empty at the time of the call. Each
 * derived figure is rounded to NoOfDigitsToRound digits through CommonUtils.roundDouble.
 */
package com.evrivo.glamera.data.model.other;

import com.evrivo.glamera.data.model.api.UserAddress;
import com.evrivo.glamera.utils.CommonUtils;
import com.evrivo.glamera.utils.DateTimeUtils;

import java.util.List;

public class CreateBooking {
    double amount, amountAfterPromo, precentageTax, providerLat, providerLng, deliveryFees;
    int bookingID, paymentMethod, providerID, editBookingType, employeeID, companyID;
    List<ProviderSubTag> subTags;
    String discountType, promoCode, bookingDate, bookingTime24Format, bookingTime12Format, providerName, providerAddress, providerImage, employeeName, paymentMethodTitle;
    /**
     * PriceIncludeTax is only returned by isPriceIncludeTax. The tax getters below divide out the
     * tax whatever its value.
     */
    boolean requirePaymentForEdit, PriceIncludeTax, acceptOnlinePayment, doneInHome;
    /**
     * This is the digit count that every derived amount passes to CommonUtils.roundDouble. It
     * stays 0 until setNoOfDigitsToRound is called.
     */
    int NoOfDigitsToRound;
    double discountValue, bookingPaidAmount, minBookingAmount,minimumDeposit;
    String onlinePaymentReferenceNumber;
    UserAddress userAddress;
    String currency, bookingNote;
    /**
     * getTotalWithTaxAndDelivery adds a negative walletBalance to the total and deducts a positive
     * one, stopping at zero. A balance of 0 leaves the total unchanged.
     */
    double requiredAmountForEdit,walletBalance;

    /**
     * Picks the promo amount whenever a promo code is set, so amountAfterPromo must be filled
     * before promoCode. A cleared (empty) code counts as none, as everywhere else.
     */
    private String getTotalWithTaxAmount() {
        String minimumAmount;
        if (promoCode == null || promoCode.isEmpty())
            minimumAmount = String.valueOf(amount);
        else minimumAmount = String.valueOf(amountAfterPromo);
        // Returned as text, so both total getters parse it back with Double.parseDouble before
        // adding fees.
        return minimumAmount;
    }

    public double getAmount() {
        // Treats amount as tax-inclusive and divides it by 1 + tax/100. With amount 115 and
        // precentageTax 15, the divisor is 1.15 and the result is 100. A tax of 0 gives a divisor
        // of 1 and returns amount unchanged apart from rounding.
        double returnValue = precentageTax / 100f + 1;
        double amountValue = (float) amount / (float) returnValue;
        return CommonUtils.roundDouble(amountValue, NoOfDigitsToRound);
    }

    public double getAmountAfterPromo() {
        // Applies the same tax removal as getAmount to the promo price. It does not check
        // promoCode, so it returns a value even when no promo is active.
        double returnValue = precentageTax / 100f + 1;
        double amountValue = (float) amountAfterPromo / (float) returnValue;
        return CommonUtils.roundDouble(amountValue, NoOfDigitsToRound);
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public int getBookingID() {
        return bookingID;
    }

    public String getBookingNote() {
        return bookingNote;
    }

    public double getBookingPaidAmount() {
        return bookingPaidAmount;
    }

    public String getBookingTime12Format() {
        return bookingTime12Format;
    }

    public String getBookingTime24Format() {
        return bookingTime24Format;
    }

    public int getCompanyID() {
        return companyID;
    }

    public String getCurrency() {
        return currency;
    }

    public double getDeliveryFees() {
        return deliveryFees;
    }

    public String getDiscountType() {
        return discountType;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public int getEditBookingType() {
        return editBookingType;
    }

    public int getEmployeeID() {
        return employeeID;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getFormattedDate() {
        // Expects bookingDate in yyyy-MM-dd form and passes DateTimeUtils the target pattern dd
        // MMM yyyy.
        return DateTimeUtils.convertDateFormat(bookingDate, "yyyy-MM-dd", "dd MMM yyyy");
    }

    public double getMinBookingAmount() {
        return minBookingAmount;
    }

    public double getMinimumDeposit() {
        return minimumDeposit;
    }

    public String getOnlinePaymentReferenceNumber() {
        return onlinePaymentReferenceNumber;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentMethodTitle() {
        return paymentMethodTitle;
    }

    public double getPrecentageTax() {
        return precentageTax;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getProviderAddress() {
        return providerAddress;
    }

    public int getProviderID() {
        return providerID;
    }

    public String getProviderImage() {
        return providerImage;
    }

    public double getProviderLat() {
        return providerLat;
    }

    public double getProviderLng() {
        return providerLng;
    }

    public String getProviderName() {
        return providerName;
    }

    public double getRequiredAmountForEdit() {
        return requiredAmountForEdit;
    }

    public List<ProviderSubTag> getSubTags() {
        return subTags;
    }

    public String getTaxAmount() {
        // Returns the tax portion of the chosen gross amount, computed as gross minus gross / (1 +
        // tax/100). For a gross of 115 at 15 percent, that is 115 - 100 = 15. The gross is the
        // promo price whenever promoCode is non-empty, matching getTotalWithTaxAmount.
        double returnValue = precentageTax / 100f + 1;
        double minimumAmount;
        if (promoCode == null || promoCode.isEmpty())
            minimumAmount = amount;
        else minimumAmount = amountAfterPromo;
        double amountValue = minimumAmount - (float) minimumAmount / (float) returnValue;
        return String.valueOf(CommonUtils.roundDouble(amountValue, NoOfDigitsToRound));
    }

    public String getTotalWithTaxAndDelivery() {
        double totalAmount;
        // Delivery fees are added only for home service; otherwise the tax-inclusive amount stands
        // alone.
        if (doneInHome)
            totalAmount = Double.parseDouble(getTotalWithTaxAmount()) + getDeliveryFees();
        else totalAmount = Double.parseDouble(getTotalWithTaxAmount());
        // The wallet step, traced for a total of 50: a balance of -10 raises it to 60, a balance
        // of 20 lowers it to 30, and a balance of 50 or 80 brings it to 0, never below.
        if(walletBalance<0)
        {
            totalAmount += Math.abs(walletBalance);
        }else if(walletBalance>0)
        {
            if(totalAmount > walletBalance)
            {
                totalAmount -= walletBalance;
            }
            else if(totalAmount <= walletBalance)
            {
                totalAmount=0;
            }
        }

            // Rounding happens after the wallet adjustment, so the deduction is applied to the
            // unrounded total.
            return String.valueOf(CommonUtils.roundDouble(totalAmount, NoOfDigitsToRound));
    }

    /**
     * Returns the same figure as getTotalWithTaxAndDelivery without the wallet step. With a total
     * of 50 and a wallet balance of 20, this still returns 50, not 30.
     */
    public String getTotalWithTaxAndDeliveryWithoutWalletDeduction() {
        double totalAmount;
        if (doneInHome)
            totalAmount = Double.parseDouble(getTotalWithTaxAmount()) + getDeliveryFees();
        else totalAmount = Double.parseDouble(getTotalWithTaxAmount());

        return String.valueOf(CommonUtils.roundDouble(totalAmount, NoOfDigitsToRound));
    }

    public UserAddress getUserAddress() {
        return userAddress;
    }

    public double getWalletBalance() {
        return walletBalance;
    }

    public boolean isAcceptOnlinePayment() {
        return acceptOnlinePayment;
    }

    public boolean isDoneInHome() {
        return doneInHome;
    }

    public boolean isPriceIncludeTax() {
        return PriceIncludeTax;
    }

    public boolean isRequirePaymentForEdit() {
        return requirePaymentForEdit;
    }

    public void setAcceptOnlinePayment(boolean acceptOnlinePayment) {
        this.acceptOnlinePayment = acceptOnlinePayment;
    }

    /**
     * This is the gross, tax-inclusive price. The tax and total getters derive their figures from
     * it or from amountAfterPromo.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountAfterPromo(double amountAfterPromo) {
        this.amountAfterPromo = amountAfterPromo;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setBookingID(int bookingID) {
        this.bookingID = bookingID;
    }

    public void setBookingNote(String bookingNote) {
        this.bookingNote = bookingNote;
    }

    public void setBookingPaidAmount(double bookingPaidAmount) {
        this.bookingPaidAmount = bookingPaidAmount;
    }

    public void setBookingTime12Format(String bookingTime12Format) {
        this.bookingTime12Format = bookingTime12Format;
    }

    public void setBookingTime24Format(String bookingTime24Format) {
        this.bookingTime24Format = bookingTime24Format;
    }

    public void setCompanyID(int companyID) {
        this.companyID = companyID;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeliveryFees(double deliveryFees) {
        this.deliveryFees = deliveryFees;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    /**
     * Decides whether deliveryFees enter both totals; while this is false, deliveryFees has no
     * effect.
     */
    public void setDoneInHome(boolean doneInHome) {
        this.doneInHome = doneInHome;
    }

    public void setEditBookingType(int editBookingType) {
        this.editBookingType = editBookingType;
    }

    public void setEmployeeID(int employeeID) {
        this.employeeID = employeeID;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setMinBookingAmount(double minBookingAmount) {
        this.minBookingAmount = minBookingAmount;
    }

    public void setMinimumDeposit(double minimumDeposit) {
        this.minimumDeposit = minimumDeposit;
    }

    public void setNoOfDigitsToRound(int noOfDigitsToRound) {
        NoOfDigitsToRound = noOfDigitsToRound;
    }

    public void setOnlinePaymentReferenceNumber(String onlinePaymentReferenceNumber) {
        this.onlinePaymentReferenceNumber = onlinePaymentReferenceNumber;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentMethodTitle(String paymentMethodTitle) {
        this.paymentMethodTitle = paymentMethodTitle;
    }

    public void setPrecentageTax(double precentageTax) {
        this.precentageTax = precentageTax;
    }

    public void setPriceIncludeTax(boolean priceIncludeTax) {
        PriceIncludeTax = priceIncludeTax;
    }

    /**
     * A null or empty code switches every derived figure back to the full amount. Any non-empty
     * text switches them to amountAfterPromo.
     */
    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setProviderAddress(String providerAddress) {
        this.providerAddress = providerAddress;
    }

    public void setProviderID(int providerID) {
        this.providerID = providerID;
    }

    public void setProviderImage(String providerImage) {
        this.providerImage = providerImage;
    }

    public void setProviderLat(double providerLat) {
        this.providerLat = providerLat;
    }

    public void setProviderLng(double providerLng) {
        this.providerLng = providerLng;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setRequirePaymentForEdit(boolean requirePaymentForEdit) {
        this.requirePaymentForEdit = requirePaymentForEdit;
    }

    public void setRequiredAmountForEdit(double requiredAmountForEdit) {
        this.requiredAmountForEdit = requiredAmountForEdit;
    }

    public void setSubTags(List<ProviderSubTag> subTags) {
        this.subTags = subTags;
    }

    public void setUserAddress(UserAddress userAddress) {
        this.userAddress = userAddress;
    }

    /**
     * The sign matters; see the wallet step in getTotalWithTaxAndDelivery.
     */
    public void setWalletBalance(double walletBalance) {
        this.walletBalance = walletBalance;
    }
}
