/*
 * Turns repository requests into LiveData that the offers screen observes. Each load method takes
 * the repository's LiveData and adds it as a source of a MediatorLiveData, which forwards every
 * emission to its own observers. Offer loads replace their previous source, while category and ad
 * loads keep adding sources.
 */
package app.offers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.remote.response.GetAdsResponse;
import com.evrivo.glamera.data.remote.response.OfferCategoryResponse;
import com.evrivo.glamera.data.remote.response.OffersResponse;
import com.evrivo.glamera.data.repo.GeneralRepository;
import com.evrivo.glamera.data.repo.ProviderRepository;

import app.ui.BaseViewModel;

public class OffersViewModel extends BaseViewModel {

    private GeneralRepository generalRepository;
    private ProviderRepository providerRepository;

    private MediatorLiveData<DataSource<OffersResponse>> offersResult;
    private MediatorLiveData<DataSource<OfferCategoryResponse>> categoriesResult;
    private MediatorLiveData<DataSource<GetAdsResponse>> adsResult;
    private MediatorLiveData<DataSource<BaseResponse>> adResult;
    private LiveData<DataSource<OffersResponse>> offersSource;


    public OffersViewModel(GeneralRepository generalRepository, ProviderRepository providerRepository) {
        this.generalRepository = generalRepository;
        this.adsResult = new MediatorLiveData<>();
        this.adResult = new MediatorLiveData<>();
        this.providerRepository = providerRepository;
        this.categoriesResult = new MediatorLiveData<>();
        this.offersResult = new MediatorLiveData<>();
    }

    /**
     * postValue hands the value to the main thread asynchronously, whereas the setters below use
     * setValue, which must run on the main thread; MediatorLiveData calls its source callbacks
     * there.
     */
    private void postAd(DataSource<BaseResponse> result) {
        adResult.postValue(result);
    }

    private void setOffers(DataSource<OffersResponse> result) {
        offersResult.setValue(result);
    }

    private void setCategories(DataSource<OfferCategoryResponse> result) {
        categoriesResult.setValue(result);
    }

    void loadAd(int id) {
        LiveData<DataSource<BaseResponse>> source = generalRepository.actionOnAd(id);
        adResult.addSource(source, this::postAd);
    }

    /**
     * Every load replaces the previous source, so only the latest request delivers its result
     * into offersResult.
     */
    void loadOffers(int categoryId) {
        LiveData<DataSource<OffersResponse>> source = providerRepository.getOffers(categoryId);
        if (offersSource != null) {
            offersResult.removeSource(offersSource);
        }
        offersSource = source;
        offersResult.addSource(source, this::setOffers);
    }

    void loadCategories() {
        LiveData<DataSource<OfferCategoryResponse>> source = providerRepository.getOffersCategory();
        // Earlier category sources are never removed, so a later emission from any of them still
        // reaches categoriesResult.
        categoriesResult.addSource(source, this::setCategories);
    }

    @Override
    protected void onCleared() {
        // onCleared runs once when the owner is finished for good; the repository is disposed
        // before the base cleanup runs.
        providerRepository.dispose();
        super.onCleared();
    }

    /**
     * Exposed as LiveData so observers can read values but not set them.
     */
    LiveData<DataSource<GetAdsResponse>> getAds() {
        return adsResult;
    }

    LiveData<DataSource<OffersResponse>> getOffersLive() {
        return offersResult;
    }

    LiveData<DataSource<OfferCategoryResponse>> getCategoriesLive() {
        return categoriesResult;
    }
}
