/*
 * Wraps the booking calls in CreateBookingServices and turns each reply into a DataSource, posted
 * to a one-shot SingleLiveEvent that is returned to the caller. Each public method requests on a
 * background scheduler and observes on the main thread. A reply with state 100 (plus a non-null
 * result where checked) gives SUCCESS carrying the whole response. Any other state gives API_FAIL
 * with null data and the server message, an UnknownHostException gives NO_INTERNET, and any other
 * error gives ERROR. Every subscription goes into the inherited disposable, so disposing that
 * container drops replies still pending.
 */
package com.evrivo.glamera.data.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.other.BookingStepOneData;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.CreateBookingServices;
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
import com.evrivo.glamera.utils.SingleLiveEvent;

import java.net.UnknownHostException;
import java.util.ArrayList;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CreateBookingRepository extends BaseRepository {

    /**
     * Each public method calls one endpoint on this, except getBookingStepOneData, which calls two
     * through the private helpers.
     */
    private CreateBookingServices createBookingServices;
    /**
     * Read only by getBookingTimeSlots, to get the logged-in user's client id.
     */
    private AppPreferences appPreferences;

    public CreateBookingRepository(CreateBookingServices createBookingServices, AppPreferences appPreferences) {
        this.createBookingServices = createBookingServices;
        this.appPreferences = appPreferences;
    }

    /**
     * Fetches the provider's employees into a BookingStepOneData with only the employee list set,
     * to be merged with the off-days half in getBookingStepOneData. Subscribing on a new thread
     * gives this request its own thread beside the off-days request.
     */
    private Single<BookingStepOneData> getProviderEmployees(int accountSetupID){
        return createBookingServices.getProviderEmployees(new GetProviderEmployeesRequest(accountSetupID))
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    BookingStepOneData bookingStepOneData = new BookingStepOneData();
                    // A non-100 state or a null list is not an error here. It becomes an empty
                    // list, so the merged load still succeeds, just with no employees.
                    bookingStepOneData.setEmployees(response.getState() == 100 && response.getEmployees() != null
                            ? response.getEmployees() : new ArrayList<>());
                    return bookingStepOneData;
                });
    }

    /**
     * Same shape as getProviderEmployees, but fills only the off-days list, taken from the
     * response's result.
     */
    private Single<BookingStepOneData> getProviderOffDays(int accountSetupID){
        return createBookingServices.getProviderOffDays(new GetProviderOffDaysRequest(accountSetupID))
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    BookingStepOneData bookingStepOneData = new BookingStepOneData();
                    // A non-100 state or a null result yields an empty list instead of an error.
                    bookingStepOneData.setOffDays(response.getState() == 100 && response.getResult() != null
                            ? response.getResult() : new ArrayList<>());
                    return bookingStepOneData;
                });
    }

    /**
     * Checks a promo code and returns a SingleLiveEvent that receives one DataSource when the call
     * ends. SUCCESS needs state 100 and a non-null result.
     */
    public LiveData<DataSource<PromoCodeResponse>> checkPromoCode(CheckPromoCodeRequest checkPromoCodeRequest){
        MutableLiveData<DataSource<PromoCodeResponse>> promoCodeData = new SingleLiveEvent<>();
        disposable.add(createBookingServices.checkPromoCode(checkPromoCodeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    DataSource<PromoCodeResponse> result;
                    if(response.getState() == 100 && response.getResult() != null){
                        // Stores the requested code on the result object, so observers of the
                        // success payload have the code alongside the server's data.
                        response.getResult().setPromoCode(checkPromoCodeRequest.getPromocode());
                        result = new DataSource<>(DataSource.Status.SUCCESS, response, response.getMessage());
                    }
                    else
                    {
                        result = new DataSource<>(DataSource.Status.API_FAIL, null, response.getMessage());
                    }

                    promoCodeData.postValue(result);

                }, throwable -> {
                    // An unresolved host name is reported as NO_INTERNET with a fixed message.
                    // Every other failure becomes ERROR carrying the throwable's own message,
                    // which can be null.
                    if (throwable instanceof UnknownHostException) {
                        promoCodeData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null,
                                "No Internet"));
                    } else {
                        promoCodeData.postValue(new DataSource<>(DataSource.Status.ERROR, null,
                                throwable.getMessage()));
                    }
                }));
        return promoCodeData;
    }

    /**
     * Submits a new booking with the same reply mapping as checkPromoCode, minus the promo-code
     * copy, so SUCCESS needs state 100 and a non-null result.
     */
    public LiveData<DataSource<CreateBookingResponse>> createBooking(CreateBookingRequest createBookingRequest){
        MutableLiveData<DataSource<CreateBookingResponse>> createBookingData = new SingleLiveEvent<>();
        disposable.add(createBookingServices.createBooking(createBookingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    DataSource<CreateBookingResponse> result;
                    if(response.getState() == 100 && response.getResult() != null){
                        result = new DataSource<>(DataSource.Status.SUCCESS, response, response.getMessage());
                    }
                    else
                    {
                        result = new DataSource<>(DataSource.Status.API_FAIL, null, response.getMessage());
                    }

                    createBookingData.postValue(result);

                }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        createBookingData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null,
                                "No Internet"));
                    } else {
                        createBookingData.postValue(new DataSource<>(DataSource.Status.ERROR, null,
                                throwable.getMessage()));
                    }
                }));
        return createBookingData;
    }

    /**
     * Loads one provider's off days and employees together and posts a single DataSource once both
     * have finished. A non-100 state in either call still ends in SUCCESS with that list empty;
     * only a thrown error ends the load with NO_INTERNET or ERROR.
     */
    public LiveData<DataSource<BookingStepOneData>> getBookingStepOneData(int accountSetupID){
        MutableLiveData<DataSource<BookingStepOneData>> mData = new SingleLiveEvent<>();
        // Shared accumulator, pre-filled with empty lists so that a half which returns nothing
        // leaves an empty list rather than an unset field.
        final BookingStepOneData result = new BookingStepOneData();
        result.setOffDays(new ArrayList<>());
        result.setEmployees(new ArrayList<>());
        // Single.merge emits the two partial results as each request finishes, in either order,
        // and completes after both. The first error cancels the other request and ends the stream.
        disposable.add(Single.merge(
                getProviderOffDays(accountSetupID),
                getProviderEmployees(accountSetupID)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(bookingStepOneData -> {
                if(bookingStepOneData.getOffDays() != null && !bookingStepOneData.getOffDays().isEmpty())
                {
                    result.setOffDays(bookingStepOneData.getOffDays());
                }

                if(bookingStepOneData.getEmployees() != null && !bookingStepOneData.getEmployees().isEmpty())
                {
                    result.setEmployees(bookingStepOneData.getEmployees());
                }
            })
            .doOnError(throwable -> {
                if (throwable instanceof UnknownHostException) {
                    mData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                }
                else {
                    mData.postValue(new DataSource<>(DataSource.Status.ERROR, null, throwable.getMessage()));
                }
            })
            .doOnComplete(() -> {
                mData.postValue(new DataSource<>(DataSource.Status.SUCCESS, result, ""));
            })
                .subscribe(bookingStepOneData -> { }, throwable -> { }));

        return mData;
    }

    /**
     * Fetches hour slots for one provider and employee, with dateStr passed unchanged as the
     * request's dateFrom.
     */
    public LiveData<DataSource<BookingTimeSlotsResponse>> getBookingTimeSlots(int providerID, int employeeID, String dateStr){
        MutableLiveData<DataSource<BookingTimeSlotsResponse>> bookingTimeSlotsData = new SingleLiveEvent<>();
        GetBookingTimeSlotsRequest getBookingTimeSlotsRequest = new GetBookingTimeSlotsRequest();
        getBookingTimeSlotsRequest.setDateFrom(dateStr);
        getBookingTimeSlotsRequest.setAccountSetupId(providerID);
        getBookingTimeSlotsRequest.setEmployeeId(employeeID);
        // The client id comes from the stored logged-in user and is read here, on the calling
        // thread, before the request is sent.
        getBookingTimeSlotsRequest.setClientId(appPreferences.getLoggedInUser().getClientId());

        disposable.add(createBookingServices.getBookingTimeSlots(getBookingTimeSlotsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    DataSource<BookingTimeSlotsResponse> result;
                    if(response.getState() == 100 && response.getHourSlots() != null){
                        // Tags each slot with its position in the list, so three slots get adapter
                        // ids 0, 1 and 2. An empty list still yields SUCCESS.
                        for (int i = 0; i < response.getHourSlots().size(); i++) {
                            response.getHourSlots().get(i).setAdapterID(i);
                        }

                        result = new DataSource<>(DataSource.Status.SUCCESS, response, response.getMessage());
                    }
                    else
                    {
                        result = new DataSource<>(DataSource.Status.API_FAIL, null, response.getMessage());
                    }

                    bookingTimeSlotsData.postValue(result);

                }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        bookingTimeSlotsData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null,
                                "No Internet"));
                    } else {
                        bookingTimeSlotsData.postValue(new DataSource<>(DataSource.Status.ERROR, null,
                                throwable.getMessage()));
                    }
                }));
        return bookingTimeSlotsData;
    }

    /**
     * Asks for the status of a HyperPay payment. Unlike the other calls, SUCCESS depends only on
     * state 100 and does not require a result object.
     */
    public LiveData<DataSource<BaseResponse>> hyperPayCheckPaymentStatus(HyperPayCheckPaymentStatusRequest hyperPayCheckPaymentStatusRequest){
        MutableLiveData<DataSource<BaseResponse>> createBookingData = new SingleLiveEvent<>();
        disposable.add(createBookingServices.hyperPayCheckPaymentStatus(hyperPayCheckPaymentStatusRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    DataSource<BaseResponse> result;
                    if(response.getState() == 100){
                        result = new DataSource<>(DataSource.Status.SUCCESS, response, response.getMessage());
                    }
                    else
                    {
                        result = new DataSource<>(DataSource.Status.API_FAIL, null, response.getMessage());
                    }

                    createBookingData.postValue(result);

                }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        createBookingData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null,
                                "No Internet"));
                    } else {
                        createBookingData.postValue(new DataSource<>(DataSource.Status.ERROR, null,
                                throwable.getMessage()));
                    }
                }));
        return createBookingData;
    }

    /**
     * Calls the update endpoint with the same request type and reply mapping as createBooking:
     * state 100 and a non-null result give SUCCESS.
     */
    public LiveData<DataSource<CreateBookingResponse>> updateBooking(CreateBookingRequest createBookingRequest){
        MutableLiveData<DataSource<CreateBookingResponse>> createBookingData = new SingleLiveEvent<>();
        disposable.add(createBookingServices.updateBooking(createBookingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    DataSource<CreateBookingResponse> result;
                    if(response.getState() == 100 && response.getResult() != null){
                        result = new DataSource<>(DataSource.Status.SUCCESS, response, response.getMessage());
                    }
                    else
                    {
                        result = new DataSource<>(DataSource.Status.API_FAIL, null, response.getMessage());
                    }

                    createBookingData.postValue(result);

                }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        createBookingData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null,
                                "No Internet"));
                    } else {
                        createBookingData.postValue(new DataSource<>(DataSource.Status.ERROR, null,
                                throwable.getMessage()));
                    }
                }));
        return createBookingData;
    }
}
