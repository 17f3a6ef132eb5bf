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

import qc.p_2;

import uf.a;
import uf.o_2;

/**
 * createBooking and updateBooking take the same request and response types. Only the path differs.
 */
public interface CreateBookingServices {


    @o_2("WorkingHours/GetAccountOffDays")
    p_2<ProviderOffDaysResponse> getProviderOffDays(@a GetProviderOffDaysRequest getProviderOffDaysRequest);

    @o_2("v2/BookingService/GetEmployeeTimeSlots")
    p_2<BookingTimeSlotsResponse> getBookingTimeSlots(@a GetBookingTimeSlotsRequest getBookingTimeSlotsRequest);

    @o_2("Employee/GetBasicEmployee")
    p_2<ProviderEmployeesResponse> getProviderEmployees(@a GetProviderEmployeesRequest getProviderEmployeesRequest);

    @o_2("v2/OffersSetting/CheckPromocodeValidation")
    p_2<PromoCodeResponse> checkPromoCode(@a CheckPromoCodeRequest checkPromoCodeRequest);

    /**
     * Checks a payment's status through "Payment/GetPaymentStatus". The response is only a
     * BaseResponse.
     */
    @o_2("Payment/GetPaymentStatus")
    p_2<BaseResponse> hyperPayCheckPaymentStatus(@a HyperPayCheckPaymentStatusRequest hyperPayCheckPaymentStatusRequest);

    /**
     * The path says booking creation includes payment.
     */
    @o_2("v2/Booking/GlameraCreateWithPayment")
    p_2<CreateBookingResponse> createBooking(@a CreateBookingRequest createBookingRequest);

    @o_2("v2/Booking/Update")
    p_2<CreateBookingResponse> updateBooking(@a CreateBookingRequest createBookingRequest);
}
