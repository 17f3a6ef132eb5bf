/*
 * Holds an AddNewAddressRequest for the logged-in client and fills it field by field from
 * text-change callbacks. On submit it checks the fields in a fixed order; the first missing field
 * stops the check and emits its code on errorEvent for the activity to display. A complete request
 * hides the keyboard, raises the loading flag and forwards the repository result to addressResult,
 * lowering the flag when the result arrives. The request field is package-private, and the
 * activity writes the picked location into it directly.
 */
package com.evrivo.glamera.ui.shared.user_addresses.add_new_address;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.ui.BaseViewModel;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.request.AddNewAddressRequest;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.repo.AddressesRepository;
import com.evrivo.glamera.utils.SingleLiveEvent;

public class AddNewAddressViewModel extends BaseViewModel {

    private AddressesRepository repository;
    private MediatorLiveData<DataSource<BaseResponse>> addressResult;
    AddNewAddressRequest request;
    private SingleLiveEvent<Integer> errorEvent;
    private SingleLiveEvent<Void> locationEvent;

    public AddNewAddressViewModel(AddressesRepository repository, AppPreferences appPreferences) {
        this.repository = repository;
        // Latitude and longitude start at zero, which is the pair onSubmitClicked treats as no
        // location picked.
        request = new AddNewAddressRequest(appPreferences.getLoggedInUser().getClientId());
        request.setLatitude(0D);
        request.setLongitude(0D);
        addressResult = new MediatorLiveData<>();
        errorEvent = new SingleLiveEvent<>();
        locationEvent = new SingleLiveEvent<>();
    }

    private void submitAddress() {
        getHideKeyboardEvent().call();
        getLoadingEvent().setValue(true);
        LiveData<DataSource<BaseResponse>> result = this.repository.addNewAddress(request);
        // Each submit adds a new repository LiveData as a source of the same mediator, and every
        // value that source emits is passed to onAddressResult.
        addressResult.addSource(result, this::onAddressResult);
    }

    private void onAddressResult(DataSource<BaseResponse> dataSource) {
        getLoadingEvent().setValue(false);
        addressResult.setValue(dataSource);
    }

    LiveData<DataSource<BaseResponse>> getAddressResult() {
        return addressResult;
    }

    public void onApartmentChanged(CharSequence charSequence) {
        request.setApartmentNo(charSequence.toString());
    }

    public void onBuildingChanged(CharSequence charSequence) {
        request.setBuildingNo(charSequence.toString());
    }

    public void onFloorChanged(CharSequence charSequence) {
        request.setFloorNo(charSequence.toString());
    }

    LiveData<Integer> getErrorEvent() {
        return errorEvent;
    }

    public void onMobileChanged(CharSequence charSequence) {
        request.setMobile(charSequence.toString());
    }

    public void onSubmitClicked() {
        // Both coordinates must be exactly zero to fail: latitude 0 with longitude 31.2, for
        // example, passes. The later checks run street, building, floor, apartment, then mobile,
        // and each click reports only the first empty field.
        if (request.getLatitude() == 0 && request.getLongitude() == 0) {
            errorEvent.setValue(20);
            return;
        }
        if (request.getStreet() == null || request.getStreet().isEmpty()) {
            errorEvent.setValue(21);
            return;
        }
        if (request.getBuildingNo() == null || request.getBuildingNo().isEmpty()) {
            errorEvent.setValue(22);
            return;
        }
        if (request.getFloorNo() == null || request.getFloorNo().isEmpty()) {
            errorEvent.setValue(23);
            return;
        }
        if (request.getApartmentNo() == null || request.getApartmentNo().isEmpty()) {
            errorEvent.setValue(24);
            return;
        }
        if (request.getMobile() == null || request.getMobile().isEmpty()) {
            errorEvent.setValue(3);
            return;
        }
        submitAddress();
    }

    public void onLocationClicked() {
        locationEvent.call();
    }

    public void onStreetChanged(CharSequence charSequence) {
        request.setStreet(charSequence.toString());
    }

    LiveData<Void> getLocationEvent() {
        return locationEvent;
    }

    @Override
    protected void onCleared() {
        // Releases the repository's work before the view model is discarded.
        repository.dispose();
        super.onCleared();
    }
}
