/*
 * Booking body filled through setters: AccountSetupId, ClientId, ClientAddressId and EmployeeId,
 * date and time strings, flags, comment and promo fields, and three lists for packages, booked
 * lines and payments. Id stays 0 unless setId runs, and other unset fields stay 0, false or null.
 */
package com.evrivo.glamera.data.remote.request;

import java.util.List;

/**
 * Body of booking creation and of booking updates (Id set). DoneInHome is 2 for home service
 * and 0 for the salon; each payment is 1 cash or 16 card.
 */
public class CreateBookingRequest extends BaseRequest {
    private int Id;
    private int AccountSetupId;
    private int ClientId;
    private int ClientAddressId;
    private int EmployeeId;
    private int DoneInHome;
    /**
     * Date, CustomeDate and Time are plain strings with no format check here, so the caller must
     * supply the form the server accepts.
     */
    private String Date;
    private String CustomeDate;
    private String Time;
    private boolean VirusFree;
    private String Comment;
    private String PromoCode;
    private String RefNumber;
    private List<Integer> PackageIds;
    private List<BookingService> BookingServices;
    /**
     * Stored by reference. Nothing here checks that the amounts match a price: for example,
     * entries of 50.0 with method 1 and 100.0 with method 16 simply send 150.0 in two parts.
     */
    private List<TransactionPayment> TransactionsPayments;

    public void setId(int id) {
        Id = id;
    }

    public void setAccountSetupId(int accountSetupId) {
        AccountSetupId = accountSetupId;
    }

    public void setClientId(int clientId) {
        ClientId = clientId;
    }

    public void setClientAddressId(int clientAddressId) {
        ClientAddressId = clientAddressId;
    }

    public void setEmployeeId(int employeeId) {
        EmployeeId = employeeId;
    }

    public void setDoneInHome(int doneInHome) {
        DoneInHome = doneInHome;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setCustomeDate(String customeDate) {
        CustomeDate = customeDate;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setVirusFree(boolean virusFree) {
        VirusFree = virusFree;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public void setPromoCode(String promoCode) {
        PromoCode = promoCode;
    }

    public void setRefNumber(String refNumber) {
        RefNumber = refNumber;
    }

    public void setPackageIds(List<Integer> packageIds) {
        PackageIds = packageIds;
    }

    public void setBookingServices(List<BookingService> bookingServices) {
        BookingServices = bookingServices;
    }

    public void setTransactionsPayments(List<TransactionPayment> transactionsPayments) {
        TransactionsPayments = transactionsPayments;
    }

    /**
     * One booking line: a ServiceId and an OffersSettingId, plus a BookingServiceId in the
     * three-argument form.
     */
    public static class BookingService {
        private int BookingServiceId;
        private int ServiceId;
        private int OffersSettingId;

        public BookingService(int bookingServiceId, int serviceId, int offersSettingId) {
            BookingServiceId = bookingServiceId;
            ServiceId = serviceId;
            OffersSettingId = offersSettingId;
        }

        /**
         * Leaves BookingServiceId at 0.
         */
        public BookingService(int serviceId, int offersSettingId) {
            ServiceId = serviceId;
            OffersSettingId = offersSettingId;
        }
    }

    /**
     * One payment entry; both values are fixed by the constructor.
     */
    public static class TransactionPayment {
        private double Amount;
        private int PaymentMethod;

        public TransactionPayment(double amount, int paymentMethod) {
            Amount = amount;
            PaymentMethod = paymentMethod;
        }
    }
}
