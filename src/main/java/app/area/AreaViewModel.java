/*
 * Loads areas for a location through the repository and turns each result into either an area list
 * or one of several one-shot events. loadAreas attaches the repository's LiveData as a source of
 * areas, and handleResult branches on the status of each result. The repository is disposed when
 * the view model is cleared.
 */
package app.area;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.model.api.Area;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.AreasResponse;
import com.evrivo.glamera.data.repo.GeneralRepository;
import com.evrivo.glamera.utils.SingleLiveEvent;

import app.ui.BaseViewModel;
import events.ApiError;

import java.util.List;

public class AreaViewModel extends BaseViewModel {
    private GeneralRepository repository;
    /**
     * A mediator, so the repository's LiveData can be attached to it as a source.
     */
    private MediatorLiveData<List<Area>> areas;
    private SingleLiveEvent<Void> errorEvent;
    private SingleLiveEvent<Void> noInternetEvent5;
    private SingleLiveEvent<Void> dismissEvent;

    public AreaViewModel(GeneralRepository repository) {
        this.repository = repository;

        areas = new MediatorLiveData<>();

        errorEvent = new SingleLiveEvent<>();
        noInternetEvent5 = new SingleLiveEvent<>();
        dismissEvent = new SingleLiveEvent<>();
    }

    @Override
    protected void onCleared() {
        repository.dispose();
        super.onCleared();
    }

    LiveData<List<Area>> getAreas() {
        return areas;
    }

    LiveData<Void> getErrorEvent() {
        return errorEvent;
    }

    LiveData<Void> getNoInternetEvent3() {
        return noInternetEvent5;
    }

    LiveData<Void> getDismissEvent() {
        return dismissEvent;
    }

    void loadAreas(Double latitude, Double longitude) {
        // Each call attaches one more source, and results from every attached source go to
        // handleResult.
        areas.addSource(repository.getArea(latitude, longitude), dataSource -> handleResult(dataSource));
    }

    private void handleResult(DataSource dataSource) {
        // SUCCESS publishes the list. NO_DATA, API_FAIL and ERROR each fire errorEvent; API_FAIL
        // also posts ApiError(1, message), and ERROR also fires the try-again event. NO_INTERNET
        // fires only noInternetEvent5, and any other status does nothing.
        if (dataSource.status == DataSource.Status.SUCCESS) {
            // Only the SUCCESS branch treats data as an AreasResponse.
            List<Area> areasList = ((AreasResponse) dataSource.data).getResult();
            areas.setValue(areasList);

        } else if (dataSource.status == DataSource.Status.NO_DATA) {
            errorEvent.call();

        } else if (dataSource.status == DataSource.Status.API_FAIL) {
            errorEvent.call();
            getMessageEvent().setValue(new ApiError(1, dataSource.message));

        } else if (dataSource.status == DataSource.Status.ERROR) {
            errorEvent.call();
            getTryAgainEvent().call();

        } else if (dataSource.status == DataSource.Status.NO_INTERNET) {
            noInternetEvent5.call();
        }
    }

    public void fireDismiss() {
        dismissEvent.call();
    }
}
