/*
 * Holds the state and one-shot events of the language and country screen. The public select, retry
 * and click methods fire SingleLiveEvents that the activity observes. loadCountryInfo and loadArea
 * attach repository LiveData as sources of MediatorLiveData, and the handlers turn each DataSource
 * status into data, a message, a try-again call or no-internet events, first switching loading
 * off. The click checks read the city id that the activity stores in AppPreferences.
 */
package com.evrivo.glamera.ui.welcome.change_language;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.Area;
import com.evrivo.glamera.data.model.other.CountryInfo;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.AreasResponse;
import com.evrivo.glamera.data.repo.GeneralRepository;
import com.evrivo.glamera.utils.SingleLiveEvent;

import app.ui.BaseViewModel;

import events.ApiError;

public class ChangeLanguageViewModel extends BaseViewModel {
    private AppPreferences preferences;
    private GeneralRepository repository;
    private MediatorLiveData<CountryInfo> countryInfoData;
    private MediatorLiveData<Area> areaData;
    /**
     * Fired together with the base no-internet event and exposed through getNoInternetEvent2.
     */
    private SingleLiveEvent<Void> noInternetEvent3;
    private SingleLiveEvent<Integer> errorCode;
    private SingleLiveEvent<Void> englishEvent;
    private SingleLiveEvent<Void> arabicEvent;
    private SingleLiveEvent<Void> retryEvent;
    private SingleLiveEvent<Void> saudiEvent;
    private SingleLiveEvent<Void> egyptEvent;

    public ChangeLanguageViewModel(AppPreferences appPreferences, GeneralRepository repository) {
        this.preferences = appPreferences;
        this.repository = repository;
        countryInfoData = new MediatorLiveData<>();
        englishEvent = new SingleLiveEvent<>();
        arabicEvent = new SingleLiveEvent<>();
        retryEvent = new SingleLiveEvent<>();
        saudiEvent = new SingleLiveEvent<>();
        egyptEvent = new SingleLiveEvent<>();
        noInternetEvent3 = new SingleLiveEvent<>();
        areaData = new MediatorLiveData<>();
        errorCode = new SingleLiveEvent<>();
    }

    private void handleAreaResult(DataSource<AreasResponse> result) {
        getLoadingEvent().setValue(Boolean.FALSE);
        // A status other than these four only switches loading off.
        switch (result.status) {
            case SUCCESS:
                // Only the first area is used; an empty result list sets nothing.
                if (!result.data.getResult().isEmpty()) {
                    areaData.setValue(result.data.getResult().get(0));
                }
                break;
            case API_FAIL:
                // A server-side failure is passed on as a message event carrying the server's
                // message.
                getMessageEvent().setValue(
                        new ApiError(1, result.message)
                );
                break;
            case ERROR:
                getTryAgainEvent().call();
                break;
            case NO_INTERNET:
                // Both events fire, so the activity's flag handler and the base class's
                // no-internet handling each react.
                noInternetEvent3.call();
                getNoInternetEvent().call();
                break;
        }
    }

    private void handleCountryResult(DataSource<CountryInfo> result) {
        getLoadingEvent().setValue(Boolean.FALSE);
        switch (result.status) {
            case SUCCESS:
                countryInfoData.setValue(result.data);
                break;
            case API_FAIL:
                getMessageEvent().setValue(
                        new ApiError(1, result.message)
                );
                break;
            case ERROR:
                getTryAgainEvent().call();
                break;
            case NO_INTERNET:
                noInternetEvent3.call();
                getNoInternetEvent().call();
                break;
        }
    }

    void loadCountryInfo(String code, String countryCode) {
        getLoadingEvent().setValue(Boolean.TRUE);
        LiveData<DataSource<CountryInfo>> source = repository.getCountryInfo(code, countryCode);
        // Each call adds another source and none is removed, so results from every load started so
        // far still reach handleCountryResult.
        countryInfoData.addSource(source, this::handleCountryResult);
    }

    public void selectArabic() {
        arabicEvent.call();
    }

    public void retry() {
        retryEvent.call();
    }

    LiveData<Area> getAreaData() {
        return areaData;
    }

    public void selectEnglish() {
        englishEvent.call();
    }

    LiveData<Void> getRetryEvent() {
        return retryEvent;
    }

    LiveData<Void> getSaudiEvent() {
        return saudiEvent;
    }

    LiveData<Void> getEgyptEvent() {
        return egyptEvent;
    }

    LiveData<Void> getNoInternetEvent2() {
        return noInternetEvent3;
    }

    LiveData<CountryInfo> getCountryInfoData() {
        return countryInfoData;
    }

    LiveData<Integer> getErrorCode() {
        return errorCode;
    }

    LiveData<Void> getEnglishEvent() {
        return englishEvent;
    }

    void loadArea() {
        getLoadingEvent().setValue(Boolean.TRUE);
        // Calls the repository with both arguments null; only the first area in the result is
        // kept.
        LiveData<DataSource<AreasResponse>> source = repository.getArea(null, null);
        areaData.addSource(source, this::handleAreaResult);
    }

    LiveData<Void> getArabicEvent() {
        return arabicEvent;
    }

    public void onEgyptClicked() {
        // City id 0 means no city was chosen, because it is the spinner placeholder. For example,
        // id 0 sets error code 2, while id 5 fires the egypt event.
        if (preferences.getCountryInfo().getCityID() == 0) {
            errorCode.setValue(2);
        } else {
            egyptEvent.call();
        }
    }

    public void onSaudiClicked() {
        if (preferences.getCountryInfo().getCityID() == 0) {
            errorCode.setValue(2);
        } else {
            saudiEvent.call();
        }
    }

    @Override
    protected void onCleared() {
        // Disposes the repository's work before the base class clears its own state.
        repository.dispose();
        super.onCleared();
    }
}
