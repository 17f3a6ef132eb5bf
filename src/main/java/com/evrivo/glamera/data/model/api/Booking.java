/*
 * Booking record with status, schedule, location, client, employee, price totals, promo data and
 * the booked services and packages. Amounts are doubles except TotalPrice, which is a string, and
 * yes/no values such as IsPaid and DoneInHome are ints. The formatted getters reshape the raw Date
 * and Time strings through DateTimeUtils. Setters exist only for ID, image, site name, date, time
 * and account setup ID.
 */
package com.evrivo.glamera.data.model.api;

import com.evrivo.glamera.utils.DateTimeUtils;

import java.util.List;

public class Booking {

    private int Id;

    private int AccountSetupId;

    private int BookingStatus;

    private String BookingStatusDesc;

    /**
     * Date and Time are separate strings, parsed with yyyy-MM-dd'T'HH:mm:ss and HH:mm:ss by the
     * formatted getters.
     */
    private String SiteName, TotalPrice, ImagePath, Address, Time, Date, AddedDate;

    private UserAddress ClientAddress;

    /**
     * Int flags: only IsPaid gets a boolean getter, and the others, such as IsRatedByClient, are
     * returned raw.
     */
    private int ClientId, DoneInHome, TotalTime, CancelledBy, IsRatedByClient, EmployeeId,
            IsPaid, CompanyId, HasPromo, ClientAddressId, SlotId;

    private String Comment,PrivacyAndPolicy, CurrencyName;

    private PromoCodeData PromoCodeData;

    private List<ProviderPackage> Packages;

    private List<Service> Services;

    /**
     * Binary doubles, so sums of these amounts can carry small rounding errors. NoOfDigitsToRound
     * supplies a digit count alongside them.
     */
    private double RankScore, TotalDiscountValue, MinAcceptedOrderValue, TotalRemainigValue, TotalNetPrice,
            Latitude, Longitude, TotalChargesValue, ProviderDeliveryFees, PaidValue, TotalTaxValue,TotalPayedValue;

    /**
     * Package-private, unlike most fields, so classes in this package can read it directly as well
     * as through the getter.
     */
    int NoOfDigitsToRound;

    int SalesTaxRate;

    public int getAcceptPaymentOnline() {
        return AcceptPaymentOnline;
    }

    private int AcceptPaymentOnline;

    public String getAddedDate() {
        return AddedDate;
    }

    public int getSlotId() {
        return SlotId;
    }

    public double getTotalPayedValue() {
        return TotalPayedValue;
    }

    public double getProviderDeliveryFees() {
        return ProviderDeliveryFees;
    }

    public double getTotalTaxValue() {
        return TotalTaxValue;
    }

    public double getTotalChargesValue() {
        return TotalChargesValue;
    }

    public double getTotalNetPrice() {
        return TotalNetPrice;
    }

    public double getTotalRemainigValue() {
        return TotalRemainigValue;
    }

    public double getMinAcceptedOrderValue() {
        return MinAcceptedOrderValue;
    }

    public double getTotalDiscountValue() {
        return TotalDiscountValue;
    }

    public double getPaidValue() {
        return PaidValue;
    }

    /**
     * Returns the stored int, not a boolean.
     */
    public int isRatedByClient() {
        return IsRatedByClient;
    }

    public String getAddress() {
        return Address;
    }

    public int getAccountSetupId() {
        return AccountSetupId;
    }

    public List<ProviderPackage> getPackages() {
        return Packages;
    }

    public int getCancelledBy() {
        return CancelledBy;
    }

    public String getComment() {
        return Comment;
    }

    public int getDoneInHome() {
        return DoneInHome;
    }

    public PromoCodeData getPromoCodeData() {
        return PromoCodeData;
    }

    public double getRankScore() {
        return RankScore;
    }

    public int getEmployeeId() {
        return EmployeeId;
    }

    public String getDate() {
        return Date;
    }

    public int getHasPromo() {
        return HasPromo;
    }

    public String getCurrencyName() {
        return CurrencyName;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public UserAddress getClientAddress() {
        return ClientAddress;
    }

    public int getTotalTime() {
        return TotalTime;
    }

    public int getClientAddressId() {
        return ClientAddressId;
    }

    public int getClientId() {
        return ClientId;
    }

    public String getSiteName() {
        return SiteName;
    }

    public String getTime() {
        return Time;
    }

    public String getPrivacyAndPolicy() {
        return PrivacyAndPolicy;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public int getBookingStatus() {
        return BookingStatus;
    }

    public int getCompanyId() {
        return CompanyId;
    }

    public int getId() {
        return Id;
    }

    public List<Service> getServices() {
        return Services;
    }

    public String getBookingStatusDesc() {
        return BookingStatusDesc;
    }

    public int getNoOfDigitsToRound() {
        return NoOfDigitsToRound;
    }

    public String getDateFormatted() {

        return DateTimeUtils.convertDateFormat(Date, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy");
    }

    /**
     * Keeps only the date part of Date in yyyy-MM-dd form and drops the time.
     */
    public String getDateForBookingFormatted() {

        return DateTimeUtils.convertDateFormat(Date, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd");
    }

    /**
     * Converts 24-hour time to 12-hour time with a marker, so 14:05:00 becomes 02:05 followed by
     * the PM marker.
     */
    public String getTimeFormatted() {

        return DateTimeUtils.convertDateFormat(Time, "HH:mm:ss", "hh:mm a");
    }

    /**
     * Returns only the full weekday name of Date ("EEEE").
     */
    public String getDayFormatted() {

        return DateTimeUtils.convertDateFormat(Date, "yyyy-MM-dd'T'HH:mm:ss", "EEEE");
    }

    /**
     * True only for 1; 0, 2 or any other value gives false.
     */
    public boolean isPaid() {
        return IsPaid == 1;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public int getSalesTaxRate() {
        return this.SalesTaxRate;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public void setSiteName(String siteName) {
        SiteName = siteName;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setAccountSetupId(int setupId) {
        AccountSetupId = setupId;
    }

    /**
     * Promo code data for a booking: the code, Value and PercentageDiscountValue, with getters
     * only.
     */
    public static class PromoCodeData {

        private String Promocode;

        private double Value, PercentageDiscountValue;

        public double getPercentageDiscountValue() {
            return PercentageDiscountValue;
        }

        public String getPromocode() {
            return Promocode;
        }

        public double getValue() {
            return Value;
        }
    }
}
