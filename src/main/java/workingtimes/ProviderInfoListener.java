/*
 * Loads a provider's working times from ProviderRepository and republishes them through one
 * MediatorLiveData that screens observe. fetchWorkingTimes can be called before or after
 * observation starts. onCleared disposes the repository when the view model is destroyed.
 */
package workingtimes;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.ProviderWorkingTimesResponse;
import com.evrivo.glamera.data.repo.ProviderRepository;

import app.ui.BaseViewModel;

/**
 * View model of a provider's branches and weekly working times, shared by the working-times
 * screen and the working-hours dialog.
 */
public class ProviderInfoListener extends BaseViewModel {

    private final ProviderRepository providerRepository;
    private final MediatorLiveData<DataSource<ProviderWorkingTimesResponse>> workingTimes = new MediatorLiveData<>();

    public ProviderInfoListener(ProviderRepository providerRepository) {
        this.providerRepository = providerRepository;
    }

    public void fetchWorkingTimes(int providerId) {
        // Every emission of the repository's LiveData is copied unchanged into workingTimes. The
        // source is observed only while workingTimes itself has an active observer.
        workingTimes.addSource(providerRepository.getProviderWorkingTimes(providerId), workingTimes::setValue);
    }

    public LiveData<DataSource<ProviderWorkingTimesResponse>> getWorkingTimesLiveData() {
        return workingTimes;
    }

    @Override
    protected void onCleared() {
        // The repository is disposed before the base cleanup runs, so its work stops together with
        // the view model.
        providerRepository.dispose();
        super.onCleared();
    }
}
