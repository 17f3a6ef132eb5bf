/*
 * Runs booking, invoice, rating and reporting calls against BookingDetailsServices and turns each
 * outcome into a DataSource posted on a new SingleLiveEvent. Every method builds a request,
 * subscribes on the io scheduler and observes on the main thread. It maps state 100 plus any
 * payload the call needs to SUCCESS and any other response to API_FAIL with a null payload.
 * UnknownHostException becomes NO_INTERNET and any other error becomes ERROR. Calls tied to the
 * signed-in client read its id from AppPreferences when they are made, and every subscription goes
 * into the inherited disposable that the factory injects after construction.
 */
package com.evrivo.glamera.data.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.model.other.DataSource.Status;
import com.evrivo.glamera.data.remote.BookingDetailsServices;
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
import com.evrivo.glamera.utils.SingleLiveEvent;

import java.net.UnknownHostException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BookingRepository extends BaseRepository {

    /**
     * Read on each call that needs the client id rather than cached, so the next request uses
     * whichever user AppPreferences holds at that moment.
     */
    private AppPreferences appPreferences;
    private BookingDetailsServices bookingServices;

    public BookingRepository(BookingDetailsServices bookingServices,
                             AppPreferences appPreferences) {
        this.bookingServices = bookingServices;
        this.appPreferences = appPreferences;
    }

    /**
     * Deletes one booking service. On success it posts the position the caller passed in rather
     * than the response, so the caller can match the result to the item it removed. For example,
     * deleting service 57 shown at position 2 posts SUCCESS with 2.
     */
    public LiveData<DataSource<Integer>> deleteBookingService(int bookingServiceId, int deletedBookingPosition) {
        MutableLiveData<DataSource<Integer>> data = new SingleLiveEvent<>();

        disposable.add(bookingServices.deleteBookingService(new DeleteBookingServiceRequest(bookingServiceId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    // Only the state is checked, since nothing from the body but its message is
                    // passed on.
                    if (response.getState() == 100) {
                        data.postValue(new DataSource<>(Status.SUCCESS, deletedBookingPosition, response.getMessage()));
                    } else {
                        data.postValue(new DataSource<>(Status.API_FAIL, null, response.getMessage()));
                    }

                }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        data.postValue(new DataSource<>(Status.NO_INTERNET, null, "No Internet"));
                    } else {
                        // throwable.getMessage() may be null, so an ERROR here can carry no
                        // message at all; the same holds in every method below.
                        data.postValue(new DataSource<>(Status.ERROR, null, throwable.getMessage()));
                    }
                }));

        return data;
    }

    /**
     * Requests bookings with the given status after lastItemId for the signed-in client, passing
     * the constants 10 and true to BookingRequest as they stand.
     */
    public LiveData<DataSource<BookingResponse>> getBooking(int bookingStatus, int lastItemId) {
        MutableLiveData<DataSource<BookingResponse>> data = new SingleLiveEvent<>();

        disposable.add(bookingServices.getBooking(new BookingRequest(10,
                true, lastItemId, appPreferences.getLoggedInUser().getClientId(), bookingStatus))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookingResponse -> {
                    // State 100 is not enough on its own: a null upcoming list also posts
                    // API_FAIL. An empty but non-null list still counts as SUCCESS, as there is no
                    // NO_DATA case here.
                    if (bookingResponse.getState() == 100) {
                        if (bookingResponse.getUpcomingList() != null) {
                            data.postValue(new DataSource<>(Status.SUCCESS, bookingResponse, bookingResponse.getMessage()));
                        } else {
                            data.postValue(new DataSource<>(Status.API_FAIL, null, bookingResponse.getMessage()));
                        }
                    } else {
                        data.postValue(new DataSource<>(Status.API_FAIL, null, bookingResponse.getMessage()));
                    }

                }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        data.postValue(new DataSource<>(Status.NO_INTERNET, null, "No Internet"));
                    } else {
                        data.postValue(new DataSource<>(Status.ERROR, null, throwable.getMessage()));
                    }
                }));

        return data;
    }

    /**
     * Fetches one booking by id. Both failure branches post the same API_FAIL, so state 100 with
     * null booking details looks to the caller exactly like a failed state.
     */
    public LiveData<DataSource<BookingDetailsResponse>> getBookingDetails(int bookingId) {
        MutableLiveData<DataSource<BookingDetailsResponse>> data = new SingleLiveEvent<>();

        disposable.add(bookingServices.getBookingDetails(new BookingDetailsRequest(bookingId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookingDetailsResponse -> {
                    if (bookingDetailsResponse.getState() == 100) {
                        if (bookingDetailsResponse.getBookingDetails() != null) {
                            data.postValue(new DataSource<>(Status.SUCCESS, bookingDetailsResponse, bookingDetailsResponse.getMessage()));
                        } else {
                            data.postValue(new DataSource<>(Status.API_FAIL, null, bookingDetailsResponse.getMessage()));
                        }
                    } else {
                        data.postValue(new DataSource<>(Status.API_FAIL, null, bookingDetailsResponse.getMessage()));
                    }

                }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        data.postValue(new DataSource<>(Status.NO_INTERNET, null, "No Internet"));
                    } else {
                        data.postValue(new DataSource<>(Status.ERROR, null, throwable.getMessage()));
                    }
                }));

        return data;
    }

    public LiveData<DataSource<GetCancellationReasonsResponse>> getCancellationReasons() {
        MutableLiveData<DataSource<GetCancellationReasonsResponse>> data = new SingleLiveEvent<>();
        // Passes false to GetCancellationReasonsRequest; SUCCESS needs state 100 and a non-null
        // result.
        disposable.add(bookingServices.getCancellationReasons(new GetCancellationReasonsRequest(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getCancellationReasonsResponse -> {
                    if ((getCancellationReasonsResponse.getState() == 100)
                            && (getCancellationReasonsResponse.getResult() != null)) {
                        data.postValue(new DataSource<>(Status.SUCCESS,
                                getCancellationReasonsResponse, getCancellationReasonsResponse.getMessage()));
                    } else {
                        data.postValue(new DataSource<>(Status.API_FAIL, null, getCancellationReasonsResponse.getMessage()));
                    }
                }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        data.postValue(new DataSource<>(Status.NO_INTERNET, null, "No Internet"));
                    } else {
                        data.postValue(new DataSource<>(Status.ERROR, null, throwable.getMessage()));
                    }
                }));

        return data;
    }

    /**
     * Loads the transaction list with an InvoicesRequest left at its defaults; SUCCESS requires
     * state 100 and a non-null transaction list.
     */
    public LiveData<DataSource<TransactionResponse>> getInvoices() {
        SingleLiveEvent<DataSource<TransactionResponse>> data = new SingleLiveEvent<>();

        InvoicesRequest invoicesRequest = new InvoicesRequest();
        disposable.add(bookingServices.getInvoices(invoicesRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(invoicesResponse -> {
                    if (invoicesResponse.getState() == 100) {
                        if (invoicesResponse.getTransactions() != null) {
                            data.postValue(new DataSource<>(Status.SUCCESS, invoicesResponse, invoicesResponse.getMessage()));
                        } else {
                            data.postValue(new DataSource<>(Status.API_FAIL, null, invoicesResponse.getMessage()));
                        }
                    } else {
                        data.postValue(new DataSource<>(Status.API_FAIL, null, invoicesResponse.getMessage()));
                    }

                }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        data.postValue(new DataSource<>(Status.NO_INTERNET, null, "No Internet"));
                    } else {
                        data.postValue(new DataSource<>(Status.ERROR, null, throwable.getMessage()));
                    }
                }));

        return data;
    }

    public LiveData<DataSource<InvoiceOneResponse>> getInvoicesByOne(int bookingId) {
        SingleLiveEvent<DataSource<InvoiceOneResponse>> data = new SingleLiveEvent<>();

        // The booking id is the only field set on the request, through setId.
        InvoicesRequest invoicesRequest = new InvoicesRequest();
        invoicesRequest.setId(bookingId);
        disposable.add(bookingServices.getInvoicesByOne(invoicesRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(invoiceOneResponse -> {
                    if (invoiceOneResponse.getState() == 100) {
                        if (invoiceOneResponse.getResult() != null) {

                            //add currency to service to be used in services item view
                            if (invoiceOneResponse.getResult().getBooking() != null) {
                                String currencyName = invoiceOneResponse.getResult().getBooking().getCurrencyName();
                                for (InvoiceOneResponse.Service service : invoiceOneResponse.getResult().getBooking().getServices()) {
                                    service.setCurrencyName(currencyName);
                                }
                            }

                            // The response object itself was changed above, so observers get
                            // services that already carry the currency name.
                            data.postValue(new DataSource<>(Status.SUCCESS, invoiceOneResponse, invoiceOneResponse.getMessage()));
                        } else {
                            data.postValue(new DataSource<>(Status.API_FAIL, null, invoiceOneResponse.getMessage()));
                        }
                    } else {
                        data.postValue(new DataSource<>(Status.API_FAIL, null, invoiceOneResponse.getMessage()));
                    }

                }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        data.postValue(new DataSource<>(Status.NO_INTERNET, null, "No Internet"));
                    } else {
                        data.postValue(new DataSource<>(Status.ERROR, null, throwable.getMessage()));
                    }
                }));

        return data;
    }

    /**
     * Fetches report reasons with a plain BaseRequest; state 100 and a non-null result give
     * SUCCESS.
     */
    public LiveData<DataSource<GetReportBookingResponse>> getReportingReasons() {
        MutableLiveData<DataSource<GetReportBookingResponse>> data = new SingleLiveEvent<>();

        disposable.add(bookingServices.getReportsReasons(new BaseRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if ((response.getState() == 100)
                            && (response.getResult() != null)) {
                        data.postValue(new DataSource<>(Status.SUCCESS, response, response.getMessage()));
                    } else {
                        data.postValue(new DataSource<>(Status.API_FAIL, null, response.getMessage()));
                    }
                }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        data.postValue(new DataSource<>(Status.NO_INTERNET, null, "No Internet"));
                    } else {
                        data.postValue(new DataSource<>(Status.ERROR, null, throwable.getMessage()));
                    }
                }));

        return data;
    }

    public LiveData<DataSource<IsClientHasUnRatedBookingResponse>> isClientHasUnRatedBooking() {
        MutableLiveData<DataSource<IsClientHasUnRatedBookingResponse>> data = new SingleLiveEvent<>();

        // Asks whether the signed-in client has a booking without a rating, using the client id
        // from AppPreferences at call time.
        disposable.add(bookingServices.isClientHasUnRatedBooking(new GetIsClientHasUnRatedBookingRequest(appPreferences.getLoggedInUser().getClientId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null not-rated booking is reported as API_FAIL, the same as a failed
                    // state, so SUCCESS always carries one.
                    if ((response.getState() == 100)
                            && (response.getResult().getNotRatedBooking() != null)) {
                        data.postValue(new DataSource<>(Status.SUCCESS, response, response.getMessage()));
                    } else {
                        data.postValue(new DataSource<>(Status.API_FAIL, null, response.getMessage()));
                    }
                }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        data.postValue(new DataSource<>(Status.NO_INTERNET, null, "No Internet"));
                    } else {
                        data.postValue(new DataSource<>(Status.ERROR, null, throwable.getMessage()));
                    }
                }));

        return data;
    }

    public LiveData<DataSource<BaseResponse>> rateBooking(RateBookingRequest rateBookingRequest) {
        MutableLiveData<DataSource<BaseResponse>> data = new SingleLiveEvent<>();

        // Sends the caller-built rating request unchanged; only the state decides the outcome, and
        // the whole response goes out on SUCCESS.
        disposable.add(bookingServices.rateBooking(rateBookingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getState() == 100) {
                        data.postValue(new DataSource<>(Status.SUCCESS, response, response.getMessage()));
                    } else {
                        data.postValue(new DataSource<>(Status.API_FAIL, null, response.getMessage()));
                    }
                }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        data.postValue(new DataSource<>(Status.NO_INTERNET, null, "No Internet"));
                    } else {
                        data.postValue(new DataSource<>(Status.ERROR, null, throwable.getMessage()));
                    }
                }));

        return data;
    }

    public LiveData<DataSource<BaseResponse>> reportBooking(ReportBookingRequest reportBookingRequest) {
        MutableLiveData<DataSource<BaseResponse>> data = new SingleLiveEvent<>();

        // Same pattern as rateBooking: the caller's report request is sent unchanged and state 100
        // alone gives SUCCESS.
        disposable.add(bookingServices.reportBooking(reportBookingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getState() == 100) {
                        data.postValue(new DataSource<>(Status.SUCCESS, response, response.getMessage()));
                    } else {
                        data.postValue(new DataSource<>(Status.API_FAIL, null, response.getMessage()));
                    }
                }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        data.postValue(new DataSource<>(Status.NO_INTERNET, null, "No Internet"));
                    } else {
                        data.postValue(new DataSource<>(Status.ERROR, null, throwable.getMessage()));
                    }
                }));

        return data;
    }

    public LiveData<DataSource<BaseResponse>> updateBookingStatus(UpdateBookingStatusRequest updateBookingStatusRequest) {
        MutableLiveData<DataSource<BaseResponse>> data = new SingleLiveEvent<>();

        // Sends the caller's status update unchanged; any state other than 100 posts API_FAIL with
        // the server message and no payload.
        disposable.add(bookingServices.updateBookingStatus(updateBookingStatusRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getState() == 100) {
                        data.postValue(new DataSource<>(Status.SUCCESS, response, response.getMessage()));
                    } else {
                        data.postValue(new DataSource<>(Status.API_FAIL, null, response.getMessage()));
                    }
                }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        data.postValue(new DataSource<>(Status.NO_INTERNET, null, "No Internet"));
                    } else {
                        data.postValue(new DataSource<>(Status.ERROR, null, throwable.getMessage()));
                    }
                }));

        return data;
    }
}
