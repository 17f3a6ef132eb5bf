/*
 * Holds the address list and delete results for the addresses screen and turns calls to
 * fireAddClick and fireSelect into one-shot events. loadAddresses and deleteAddress each attach a
 * repository LiveData to a MediatorLiveData that the activity observes. Deletes also raise and
 * lower the shared loading flag.
 */
package com.evrivo.glamera.ui.shared.user_addresses;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.UserAddressesResponse;
import com.evrivo.glamera.data.repo.AddressesRepository;
import com.evrivo.glamera.utils.SingleLiveEvent;

import app.ui.BaseViewModel;

public class UserAddressesViewModel extends BaseViewModel {
    private AddressesRepository repository;
    public UserAddressesViewModel(AddressesRepository repository){
        this.repository=repository;
        addressesResult = new MediatorLiveData<>();
        deleteResult = new MediatorLiveData<>();
        addClickEvent = new SingleLiveEvent<>();
        selectEvent = new SingleLiveEvent<>();
    }

    private MediatorLiveData<DataSource<UserAddressesResponse>>addressesResult;

    private MediatorLiveData<DataSource<Integer>> deleteResult;
    private SingleLiveEvent<Void> addClickEvent;
    private SingleLiveEvent<Void> selectEvent;

    LiveData<Void> getSelectEvent() {
        return selectEvent;
    }

    @Override
    protected void onCleared() {
        repository.dispose();
        super.onCleared();
    }

    public void fireAddClick(){
        // Each call emits one event to the activity's observer, which opens the add-address
        // screen.
        addClickEvent.call();
    }

    public void fireSelect(){
        // Observed by the activity, which returns the selected address or shows an error when none
        // is picked.
        selectEvent.call();
    }

    void loadAddresses() {
        LiveData<DataSource<UserAddressesResponse>> result = repository.getAddresses();
        // Every call adds a new source to the same mediator; each emission is forwarded with
        // postValue.
        addressesResult.addSource(result,this::onAddressesLoaded);
    }

    private void onAddressesLoaded(DataSource<UserAddressesResponse>source){
        addressesResult.postValue(source);
    }

    void deleteAddress(int addressId, int position) {

        // Raised here and lowered in onDeleteDone, so the loading flag stays true for the whole
        // request.
        getLoadingEvent().setValue(true);

        LiveData<DataSource<Integer>> result = repository.deleteAddress(addressId, position);

        deleteResult.addSource(result, response -> {
            // The source is detached after its first value, so one result per delete reaches
            // deleteResult and the mediator stops holding the repository LiveData.
            deleteResult.removeSource(result);
            onDeleteDone(response);
        });
    }

    private void onDeleteDone(DataSource<Integer> source) {

        getLoadingEvent().setValue(false);
        // postValue hands delivery to the main thread, where onDeleteResult removes the row.
        deleteResult.postValue(source);
    }

    LiveData<DataSource<Integer>> getDeleteResult() {
        return deleteResult;
    }

    LiveData<DataSource<UserAddressesResponse>>getAddressesResult(){
        return addressesResult;
    }

    LiveData<Void> getAddClickEvent() {
        return addClickEvent;
    }

}
