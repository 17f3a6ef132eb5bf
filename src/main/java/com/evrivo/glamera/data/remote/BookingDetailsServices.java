/*
 * Declares Retrofit POST calls for existing bookings: list and detail lookups, status updates,
 * removing one booked service, invoices, rating, cancellation and reporting reasons, and problem
 * reports. Every call sends its request object as the JSON body and returns an RxJava Single that
 * emits the parsed response, or an error, once subscribed. The calls are independent of each
 * other, and the interface keeps no state.
 */
package com.evrivo.glamera.data.remote;

import com.evrivo.glamera.data.remote.request.BaseRequest;
import com.evrivo.glamera.data.remote.request.BookingDetailsRequest;
import com.evrivo.glamera.data.remote.request.BookingRequest;
import com.evrivo.glamera.data.remote.request.DeleteBookingServiceRequest;
import com.evrivo.glamera.data.remote.request.GetCancellationReasonsRequest;
import com.evrivo.glamera.data.remote.request.GetIsClientHasUnRatedBookingRequest;
import com.evrivo.glamera.data.remote.request.InvoicesRequest;
import com.evrivo.glamera.data.remote.request.RateBookingRequest;
import com.evrivo.glamera.data.remote.request.ReportBookingRequest;
import com.evrivo.glamera.data.remote.request.UpdateBookingStatusRequest;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.remote.response.BookingDetailsResponse;
import com.evrivo.glamera.data.remote.response.BookingResponse;
import com.evrivo.glamera.data.remote.response.GetCancellationReasonsResponse;
import com.evrivo.glamera.data.remote.response.GetReportBookingResponse;
import com.evrivo.glamera.data.remote.response.IsClientHasUnRatedBookingResponse;
import com.evrivo.glamera.data.remote.response.TransactionResponse;
import com.evrivo.glamera.data.remote.response.invoice.InvoiceOneResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BookingDetailsServices {


    /**
     * The detail and list lookups use the v2 prefix, while updateBookingStatus does not. The paths
     * are relative, so Retrofit resolves each prefix against its base URL.
     */
    @POST("v2/Booking/GlameraBookingDetail")
    Single<BookingDetailsResponse> getBookingDetails(@Body BookingDetailsRequest bookingDetailsRequest);


    @POST("v2/Booking/GetBookingList")
    Single<BookingResponse> getBooking(@Body BookingRequest bookingRequest);

    @POST("Booking/UpdateBookingStatus")
    Single<BaseResponse> updateBookingStatus(@Body UpdateBookingStatusRequest updateBookingStatusRequest);

    @POST("v2/BookingService/Delete")
    Single<BaseResponse> deleteBookingService(@Body DeleteBookingServiceRequest deleteBookingServiceRequest);

    /**
     * getInvoices and getInvoicesByOne take the same InvoicesRequest body but hit different paths
     * and parse into different types: TransactionResponse for this call and InvoiceOneResponse for
     * the next.
     */
    @POST("Transactions/GetInvoices")
    Single<TransactionResponse> getInvoices(@Body InvoicesRequest invoicesRequest);

    @POST("Transactions/GetOne")
    Single<InvoiceOneResponse> getInvoicesByOne(@Body InvoicesRequest invoicesRequest);

    /**
     * Posts to a home pop-up path and parses the reply as IsClientHasUnRatedBookingResponse.
     */
    @POST("GlameraHome/PopUpData")
    Single<IsClientHasUnRatedBookingResponse> isClientHasUnRatedBooking(@Body GetIsClientHasUnRatedBookingRequest getIsClientHasUnRatedBookingRequest);

    /**
     * Creates a rank record and receives only the shared BaseResponse back.
     */
    @POST("v2/Ranks/Create")
    Single<BaseResponse> rateBooking(@Body RateBookingRequest rateBookingRequest);

    /**
     * Cancellation reasons take a dedicated request type, whereas the reporting reasons below take
     * the plain BaseRequest.
     */
    @POST("SystemCodes/GetGlameraCancellationReasons")
    Single<GetCancellationReasonsResponse> getCancellationReasons(@Body GetCancellationReasonsRequest getCancellationReasonsRequest);

    @POST("SystemCodes/GetGlameraReportingReasons")
    Single<GetReportBookingResponse> getReportsReasons(@Body BaseRequest baseRequest);

    @POST("Booking/GlameraBookingProblems")
    Single<BaseResponse> reportBooking(@Body ReportBookingRequest reportBookingRequest);
}
