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

import qc.p_2;

import uf.a;
import uf.o_2;

/**
 * Routes mix "v2/" and unversioned paths. Each one must keep its own prefix.
 */
public interface BookingDetailsServices {


    @o_2("v2/Booking/GlameraBookingDetail")
    p_2<BookingDetailsResponse> getBookingDetails(@a BookingDetailsRequest bookingDetailsRequest);


    @o_2("v2/Booking/GetBookingList")
    p_2<BookingResponse> getBooking(@a BookingRequest bookingRequest);

    @o_2("Booking/UpdateBookingStatus")
    p_2<BaseResponse> updateBookingStatus(@a UpdateBookingStatusRequest updateBookingStatusRequest);

    @o_2("v2/BookingService/Delete")
    p_2<BaseResponse> deleteBookingService(@a DeleteBookingServiceRequest deleteBookingServiceRequest);

    /**
     * getInvoices and getInvoicesByOne take the same request type and differ only in path and
     * response.
     */
    @o_2("Transactions/GetInvoices")
    p_2<TransactionResponse> getInvoices(@a InvoicesRequest invoicesRequest);

    @o_2("Transactions/GetOne")
    p_2<InvoiceOneResponse> getInvoicesByOne(@a InvoicesRequest invoicesRequest);

    /**
     * The unrated-booking check is served by "GlameraHome/PopUpData", not by a Booking route.
     */
    @o_2("GlameraHome/PopUpData")
    p_2<IsClientHasUnRatedBookingResponse> isClientHasUnRatedBooking(@a GetIsClientHasUnRatedBookingRequest getIsClientHasUnRatedBookingRequest);

    /**
     * Ratings are sent to the "v2/Ranks" route rather than a Booking route.
     */
    @o_2("v2/Ranks/Create")
    p_2<BaseResponse> rateBooking(@a RateBookingRequest rateBookingRequest);

    @o_2("SystemCodes/GetGlameraCancellationReasons")
    p_2<GetCancellationReasonsResponse> getCancellationReasons(@a GetCancellationReasonsRequest getCancellationReasonsRequest);

    /**
     * Reporting reasons need only the base request. Cancellation reasons use their own request
     * type.
     */
    @o_2("SystemCodes/GetGlameraReportingReasons")
    p_2<GetReportBookingResponse> getReportsReasons(@a BaseRequest baseRequest);

    @o_2("Booking/GlameraBookingProblems")
    p_2<BaseResponse> reportBooking(@a ReportBookingRequest reportBookingRequest);
}
