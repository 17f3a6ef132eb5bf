/*
 * Loads branches from GeneralRepository and relays each result to BranchActivity through
 * branchesResult. fetchBranches raises the loading event and adds the repository's LiveData as a
 * source; each emission lowers the loading event and posts the resource. The repository is
 * disposed when the view model is cleared.
 */
package com.evrivo.glamera.ui.main.branch;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.request.GetBranchRequest;
import com.evrivo.glamera.data.remote.response.ProviderAddressResponse;
import com.evrivo.glamera.data.repo.GeneralRepository;

import app.ui.BaseViewModel;

public class BranchViewModel extends BaseViewModel {
    private GeneralRepository generalRepository;
    private MediatorLiveData<DataSource<ProviderAddressResponse>> branchesResult;

    public BranchViewModel(GeneralRepository generalRepository) {
        this.generalRepository = generalRepository;
        branchesResult = new MediatorLiveData<>();
    }

    LiveData<DataSource<ProviderAddressResponse>> getBranchesResult() {
        return branchesResult;
    }

    /**
     * Each call adds a new repository LiveData as a source, so results from earlier calls are
     * still relayed too.
     */
    void fetchBranches(Integer businessTypeId) {
        getLoadingEvent().setValue(true);
        GetBranchRequest request = new GetBranchRequest();
        request.setBusinessTypeId(businessTypeId);
        LiveData<DataSource<ProviderAddressResponse>> result = generalRepository.getBranches(request);
        branchesResult.addSource(result, this::onBranchesLoaded);
    }

    private void onBranchesLoaded(DataSource<ProviderAddressResponse> resource) {
        getLoadingEvent().setValue(false);
        // setValue on the loading event takes effect at once, while postValue delivers the
        // resource later on the main thread, so observers see loading end before the data arrives.
        branchesResult.postValue(resource);
    }

    @Override
    protected void onCleared() {
        generalRepository.dispose();
        super.onCleared();
    }
}
