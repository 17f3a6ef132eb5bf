/*
 * Holds one booking payment record with its provider, date, paid state and price totals, mapped
 * from JSON by Gson. Every field carries an explicit @SerializedName whose key starts with a
 * capital letter, so the Java names can stay camel case without breaking the mapping. Fields are
 * public and also have getters and setters that only read or assign.
 */
package com.evrivo.glamera.data.model.api;

import com.google.gson.annotations.SerializedName;

public class Trnasaction {

    @SerializedName("Id")
    public int id;
    @SerializedName("BookingId")
    public int bookingId;
    @SerializedName("AccountSetupId")
    public int accountSetupId;
    @SerializedName("ProviderName")
    public String providerName;
    @SerializedName("AddedDate")
    public String addedDate;
    /**
     * An int status rather than a boolean; the accessors pass the number through unchanged.
     */
    @SerializedName("IsPaid")
    public int isPaid;
    @SerializedName("TotalDiscounts")
    public double totalDiscounts;

    public int getAccountSetupId() {
        return accountSetupId;
    }

    @SerializedName("PaidStatusDesc")
    public String paidStatusDesc;
    /**
     * Primitive doubles, so a key missing from the JSON leaves 0.0 rather than null. No method
     * here derives one total from the others.
     */
    @SerializedName("TotalBeforeTaxesAndDiscounts")
    public double totalBeforeTaxesAndDiscounts;
    @SerializedName("TotalTaxInc")
    public double totalTaxInc;
    @SerializedName("TotalPrice")
    public double totalPrice;

    public int getId() {
        return id;
    }

    public int getBookingId() {
        return bookingId;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getAddedDate() {
        return addedDate;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public double getTotalDiscounts() {
        return totalDiscounts;
    }

    public String getPaidStatusDesc() {
        return paidStatusDesc;
    }

    public double getTotalBeforeTaxesAndDiscounts() {
        return totalBeforeTaxesAndDiscounts;
    }

    public double getTotalTaxInc() {
        return totalTaxInc;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    /**
     * Setters assign without validation, so negative ids or amounts are stored as given.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setAddedDate(String addedDate) {
        this.addedDate = addedDate;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public void setTotalDiscounts(double totalDiscounts) {
        this.totalDiscounts = totalDiscounts;
    }

    public void setPaidStatusDesc(String paidStatusDesc) {
        this.paidStatusDesc = paidStatusDesc;
    }

    public void setTotalBeforeTaxesAndDiscounts(double totalBeforeTaxesAndDiscounts) {
        this.totalBeforeTaxesAndDiscounts = totalBeforeTaxesAndDiscounts;
    }

    public void setTotalTaxInc(double totalTaxInc) {
        this.totalTaxInc = totalTaxInc;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setAccountSetupId(int accountSetupId) {
        this.accountSetupId = accountSetupId;
    }

}
