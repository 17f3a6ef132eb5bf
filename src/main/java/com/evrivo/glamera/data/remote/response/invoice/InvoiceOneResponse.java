/*
 * Decodes a single invoice reply with Gson. The top-level Result key holds one Result, which nests
 * a Booking, which in turn lists Service entries. Each nested class is a bean whose annotations
 * name the JSON keys, with plain getters and setters, so values hold whatever was decoded or set
 * later. Result alone adds logic, turning the raw AddedDate text into a display string. Service
 * and Booking implement Serializable, while Result and the outer response do not.
 */
package com.evrivo.glamera.data.remote.response.invoice;

import com.evrivo.glamera.data.remote.response.BaseResponse;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceOneResponse extends BaseResponse {

    @SerializedName("Result")
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * One billed service line with its price before and after discount and an optional offer
     * setting id.
     */
    public static class Service implements Serializable {

        @Expose
        @SerializedName("Id")
        private Integer id;
        @Expose
        @SerializedName("Name")
        private String name;
        @Expose
        @SerializedName("PriceBefore")
        private Double priceBefore;
        @Expose
        @SerializedName("PriceAfterDiscount")
        private Double priceAfterDiscount;
        /**
         * The JSON key comes from the annotation, so renaming this upper-case field does not
         * change the mapping.
         */
        @Expose
        @SerializedName("OffersSettingId")
        private Integer OffersSettingId;

        /**
         * Unlike Booking.currencyName, this field has no Gson annotations. Under default Gson the
         * field name itself is the key, and setCurrencyName lets callers fill it after decoding.
         */
        private String currencyName;

        public String getCurrencyName() {
            return currencyName;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getOffersSettingId() {
            return OffersSettingId;
        }

        public Double getPriceAfterDiscount() {
            return priceAfterDiscount;
        }

        public Double getPriceBefore() {
            return priceBefore;
        }

        public void setCurrencyName(String currencyName) {
            this.currencyName = currencyName;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOffersSettingId(Integer offersSettingId) {
            OffersSettingId = offersSettingId;
        }

        public void setPriceAfterDiscount(Double priceAfterDiscount) {
            this.priceAfterDiscount = priceAfterDiscount;
        }

        public void setPriceBefore(Double priceBefore) {
            this.priceBefore = priceBefore;
        }
    }

    /**
     * Invoice header holding ids, paid state, provider name, the money totals and the booking it
     * bills.
     */
    public static class Result {
        @Expose
        @SerializedName("AccountSetupId")
        private Integer accountSetupId;
        @Expose
        @SerializedName("AddedDate")
        private String addedDate;
        @Expose
        @SerializedName("Booking")
        private Booking booking;
        @Expose
        @SerializedName("BookingId")
        private Integer bookingId;
        @Expose
        @SerializedName("Id")
        private Integer id;
        /**
         * Paid state arrives as an Integer rather than a boolean, so it may be null or any number.
         */
        @Expose
        @SerializedName("IsPaid")
        private Integer isPaid;
        @Expose
        @SerializedName("PaidStatusDesc")
        private String paidStatusDesc;
        @Expose
        @SerializedName("ProviderName")
        private String providerName;
        @Expose
        @SerializedName("TotalBeforeTaxesAndDiscounts")
        private Double totalBeforeTaxesAndDiscounts;
        @Expose
        @SerializedName("TotalDiscounts")
        private Double totalDiscounts;
        @Expose
        @SerializedName("TotalPrice")
        private Double totalPrice;
        /**
         * Decoded from the TaxValue key despite the field name, and getTotalTaxInc and
         * setTotalTaxInc use this same field.
         */
        @Expose
        @SerializedName("TaxValue")
        private Double totalTaxInc;

        public Integer getAccountSetupId() {
            return accountSetupId;
        }

        public String getAddedDate() {
            return addedDate;
        }

        public Booking getBooking() {
            return booking;
        }

        public Integer getBookingId() {
            return bookingId;
        }

        public Integer getId() {
            return id;
        }

        public Integer getIsPaid() {
            return isPaid;
        }

        public String getPaidStatusDesc() {
            return paidStatusDesc;
        }

        public String getProviderName() {
            return providerName;
        }

        /**
         * Parses addedDate, then formats the same Date twice, once as day, short month and
         * four-digit year and once as 12-hour time with an AM/PM marker, and joins the two with a
         * space. A parsed hour of 14 and minute 05 gives a time part of 02:05 PM in an English
         * locale. Null input and unparsable input both give an empty string, so callers cannot
         * tell them apart.
         */
        public String getStringFromateDate()
        {
            if(addedDate!=null)
            {
                // The pattern stops at the seconds and any fraction after them is ignored; the
                // default locale and time zone apply.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Date date=null;
                try {
                    date = dateFormat.parse(addedDate);
                    // SimpleDateFormat instances are not thread-safe, and creating them inside
                    // each call means concurrent callers never share one.
                    SimpleDateFormat formatDay= new SimpleDateFormat("dd MMM yyyy");
                    String dayName = formatDay.format(date);

                    SimpleDateFormat format = new SimpleDateFormat("hh:mm a");
                    String time = format.format(date);
                    return dayName+" "+time;
                } catch (ParseException e) {
                    // The failure is only printed, and no exception reaches the caller.
                    e.printStackTrace();
                    return  "";
                }

            }
            return "";
        }

        public Double getTotalBeforeTaxesAndDiscounts() {
            return totalBeforeTaxesAndDiscounts;
        }

        public Double getTotalDiscounts() {
            return totalDiscounts;
        }

        public Double getTotalPrice() {
            return totalPrice;
        }

        public Double getTotalTaxInc() {
            return totalTaxInc;
        }

        public void setAccountSetupId(Integer accountSetupId) {
            this.accountSetupId = accountSetupId;
        }

        public void setAddedDate(String addedDate) {
            this.addedDate = addedDate;
        }

        public void setBooking(Booking booking) {
            this.booking = booking;
        }

        public void setBookingId(Integer bookingId) {
            this.bookingId = bookingId;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIsPaid(Integer isPaid) {
            this.isPaid = isPaid;
        }

        public void setPaidStatusDesc(String paidStatusDesc) {
            this.paidStatusDesc = paidStatusDesc;
        }

        public void setProviderName(String providerName) {
            this.providerName = providerName;
        }

        public void setTotalBeforeTaxesAndDiscounts(Double totalBeforeTaxesAndDiscounts) {
            this.totalBeforeTaxesAndDiscounts = totalBeforeTaxesAndDiscounts;
        }

        public void setTotalDiscounts(Double totalDiscounts) {
            this.totalDiscounts = totalDiscounts;
        }

        public void setTotalPrice(Double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setTotalTaxInc(Double totalTaxInc) {
            this.totalTaxInc = totalTaxInc;
        }

    }

    /**
     * The booking billed by the invoice, with its id, site name, the services it covered and a
     * currency name.
     */
    public static class Booking implements Serializable {

        @Expose
        @SerializedName("Id")
        private Integer id;
        @Expose
        @SerializedName("SiteName")
        private String siteName;
        /**
         * Stays null when the JSON has no Services key, so anything iterating getServices must
         * handle null.
         */
        @Expose
        @SerializedName("Services")
        private List<Service> services = null;

        @Expose
        @SerializedName("CurrencyName")
        private String currencyName;

        public String getCurrencyName() {
            return currencyName;
        }

        public Integer getId() {
            return id;
        }

        public List<Service> getServices() {
            return services;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setCurrencyName(String currencyName) {
            this.currencyName = currencyName;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setServices(List<Service> services) {
            this.services = services;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

    }



}
