package com.evrivo.glamera.data.model.api;

import s7.c_2;

public class Trnasaction {

    @c_2("Id")
    public int id;
    @c_2("BookingId")
    public int bookingId;
    @c_2("AccountSetupId")
    public int accountSetupId;
    @c_2("ProviderName")
    public String providerName;
    @c_2("AddedDate")
    public String addedDate;
    /**
     * Kept as an int, not a boolean; its value is passed on as it arrives. The matching text is in
     * paidStatusDesc.
     */
    @c_2("IsPaid")
    public int isPaid;
    @c_2("TotalDiscounts")
    public double totalDiscounts;

    public int getAccountSetupId() {
        return accountSetupId;
    }

    @c_2("PaidStatusDesc")
    public String paidStatusDesc;
    /**
     * Amount before any taxes or discounts are applied. Alongside it are totalDiscounts,
     * totalTaxInc and totalPrice. This class never checks that they add up, so each is stored as
     * received.
     */
    @c_2("TotalBeforeTaxesAndDiscounts")
    public double totalBeforeTaxesAndDiscounts;
    @c_2("TotalTaxInc")
    public double totalTaxInc;
    @c_2("TotalPrice")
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
