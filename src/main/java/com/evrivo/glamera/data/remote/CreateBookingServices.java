/*
 * Declares Retrofit POST calls used to make a booking: provider off days, employee time slots,
 * provider employees, promo-code checks, payment status lookup, and creating or updating the
 * booking itself. Each call sends its request object as the JSON body and returns an RxJava Single
 * that is sent on subscription.
 */
package com.evrivo.glamera.data.remote;

import com.evrivo.glamera.data.remote.request.CheckPromoCodeRequest;
import com.evrivo.glamera.data.remote.request.CreateBookingRequest;
import com.evrivo.glamera.data.remote.request.GetBookingTimeSlotsRequest;
import com.evrivo.glamera.data.remote.request.GetProviderEmployeesRequest;
import com.evrivo.glamera.data.remote.request.GetProviderOffDaysRequest;
import com.evrivo.glamera.data.remote.request.HyperPayCheckPaymentStatusRequest;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.remote.response.BookingTimeSlotsResponse;
import com.evrivo.glamera.data.remote.response.CreateBookingResponse;
import com.evrivo.glamera.data.remote.response.PromoCodeResponse;
import com.evrivo.glamera.data.remote.response.ProviderEmployeesResponse;
import com.evrivo.glamera.data.remote.response.ProviderOffDaysResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CreateBookingServices {


    @POST("WorkingHours/GetAccountOffDays")
    Single<ProviderOffDaysResponse> getProviderOffDays(@Body GetProviderOffDaysRequest getProviderOffDaysRequest);

    /**
     * Sits under the v2 BookingService path, unlike getProviderEmployees, which posts to an
     * unversioned Employee path.
     */
    @POST("v2/BookingService/GetEmployeeTimeSlots")
    Single<BookingTimeSlotsResponse> getBookingTimeSlots(@Body GetBookingTimeSlotsRequest getBookingTimeSlotsRequest);

    @POST("Employee/GetBasicEmployee")
    Single<ProviderEmployeesResponse> getProviderEmployees(@Body GetProviderEmployeesRequest getProviderEmployeesRequest);

    @POST("v2/OffersSetting/CheckPromocodeValidation")
    Single<PromoCodeResponse> checkPromoCode(@Body CheckPromoCodeRequest checkPromoCodeRequest);

    /**
     * Parses the reply as the shared BaseResponse rather than a payment-specific type.
     */
    @POST("Payment/GetPaymentStatus")
    Single<BaseResponse> hyperPayCheckPaymentStatus(@Body HyperPayCheckPaymentStatusRequest hyperPayCheckPaymentStatusRequest);

    /**
     * createBooking and updateBooking share both the CreateBookingRequest body and the
     * CreateBookingResponse type, and only the path differs. The same request object can therefore
     * be sent to either endpoint.
     */
    @POST("v2/Booking/GlameraCreateWithPayment")
    Single<CreateBookingResponse> createBooking(@Body CreateBookingRequest createBookingRequest);

    @POST("v2/Booking/Update")
    Single<CreateBookingResponse> updateBooking(@Body CreateBookingRequest createBookingRequest);
}
