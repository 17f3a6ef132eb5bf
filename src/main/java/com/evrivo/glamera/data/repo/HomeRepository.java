/*
 * Loads the home screen's content from several remote endpoints and combines it into one HomeData
 * delivered through LiveData. Each private method sends one request, checks the reply's state code
 * and payload, and maps the reply into a HomeData that carries that section's data. getHomeData
 * seeds a result with empty lists, runs the seven section requests in a fixed order, merges each
 * non-empty section into that result on the main thread, and posts a single SUCCESS, NO_INTERNET
 * or ERROR status. Subscriptions go into the inherited disposable, which must be injected before
 * getHomeData is called.
 */
package com.evrivo.glamera.data.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.model.other.HomeData;
import com.evrivo.glamera.data.remote.GeneralServices;
import com.evrivo.glamera.data.remote.ProviderServices;
import com.evrivo.glamera.data.remote.SearchServices;
import com.evrivo.glamera.data.remote.request.BaseRequest;
import com.evrivo.glamera.data.remote.request.GetAboutRequest;
import com.evrivo.glamera.data.remote.request.GetBranchRequest;
import com.evrivo.glamera.data.remote.request.GetBuisnessRequest;
import com.evrivo.glamera.data.remote.request.GetOffersRequest;
import com.evrivo.glamera.data.remote.request.GetServicesRequest;
import com.evrivo.glamera.utils.SingleLiveEvent;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class HomeRepository extends BaseRepository {


    private AppPreferences appPreferences;
    private ProviderServices providerServices;
    private SearchServices searchServices;
    private GeneralServices generalServices;

    /**
     * Services arrive in the order provider, general, search, which differs from the field order;
     * both factories in this package call it with this same argument order.
     */
    public HomeRepository(AppPreferences appPreferences, ProviderServices providerServices, GeneralServices generalServices, SearchServices searchServices) {
        this.appPreferences = appPreferences;
        this.searchServices = searchServices;
        this.providerServices = providerServices;
        this.generalServices = generalServices;
    }


    /**
     * Requests the about content for the fixed key passed to GetAboutRequest; only a reply with
     * state 100 and a non-null result sets aboutApp.
     */
    private Single<HomeData> getAbout() {

        GetAboutRequest getAboutRequest = new GetAboutRequest("Covid19");
        return generalServices.getAbout(getAboutRequest)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {

                    HomeData homeData = new HomeData();
                    if (response.getState() == 100 && response.getResult() != null)
                        homeData.setAboutApp(response.getResult());
                    else
                        homeData.setAds(new ArrayList<>());

                    return homeData;

                });


    }

    /**
     * Fetches provider features with a default BaseRequest; state 100 and a non-null result put
     * the list into providerFeatures for the merge.
     */
    private Single<HomeData> getProviderFeature() {

        return generalServices.getFeatures(new BaseRequest())
                .subscribeOn(Schedulers.newThread())
                .map(response -> {

                    HomeData homeData = new HomeData();
                    if (response.getState() == 100 && response.getResult() != null)
                        homeData.setProviderFeatures(response.getResult());
                    else
                        homeData.setAds(new ArrayList<>());

                    return homeData;

                });

    }

    /**
     * Fetches slider ads; a failed state or null result yields an empty ads list, which the merge
     * treats as no data, so the seeded empty list stays in place.
     */
    private Single<HomeData> getAdSlider() {

        return generalServices.getAdSlider(new BaseRequest())
                .subscribeOn(Schedulers.newThread())
                .map(response -> {

                    HomeData homeData = new HomeData();
                    if (response.getState() == 100 && response.getResult() != null)
                        homeData.setAds(response.getResult());
                    else
                        homeData.setAds(new ArrayList<>());

                    return homeData;

                });
    }

    /**
     * Builds a paged service search with sort code 7 and maps the reply's services list, not a
     * result field, into mostSellingServices.
     */
    private Single<HomeData> getMostSelling() {

        GetServicesRequest getServicesRequest = new GetServicesRequest();
        getServicesRequest.setSortBy(7);
        getServicesRequest.setPagingEnabled(true);

        return searchServices.getServices(getServicesRequest)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {

                    HomeData homeData = new HomeData();
                    if (response.getState() == 100 && response.getServices() != null)
                        homeData.setMostSellingServices(response.getServices());
                    else
                        homeData.setMostSellingServices(new ArrayList<>());

                    return homeData;

                });
    }

    /**
     * Requests branches with paging enabled and a page size of 4; the reply's result list, or an
     * empty list on failure, goes into branches.
     */
    private Single<HomeData> getBranches() {
        GetBranchRequest getBranchRequest = new GetBranchRequest();
        getBranchRequest.setPageSize(4);
        getBranchRequest.setPagingEnabled(true);
        return generalServices.getBranches(getBranchRequest)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {

                    HomeData homeData = new HomeData();
                    if (response.getState() == 100 && response.getResult() != null)
                        homeData.setBranches(response.getResult());
                    else
                        homeData.setBranches(new ArrayList<>());

                    return homeData;

                });
    }

    /**
     * The request is built with true and 5 and offer type 3; from a successful reply only the
     * basic offer list inside the result is kept.
     */
    private Single<HomeData> getOffers() {
        GetOffersRequest getOffersRequest = new GetOffersRequest(true, 5);
        getOffersRequest.setOfferType(3);
        return providerServices.getOffers(getOffersRequest)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {

                    HomeData homeData = new HomeData();
                    if (response.getState() == 100 && response.getResult() != null)
                        homeData.setOffers(response.getResult().getBasicOfferList());
                    else
                        homeData.setOffers(new ArrayList<>());

                    return homeData;

                });

    }

    /**
     * Queries business types under master code id 13; a failed state or null result yields an
     * empty list.
     */
    private Single<HomeData> getBusinessTypes() {
        GetBuisnessRequest getBuisnessRequest = new GetBuisnessRequest();
        getBuisnessRequest.setMasterCodeId(13);
        return generalServices.getBusinessTypes(getBuisnessRequest)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {

                    HomeData homeData = new HomeData();
                    if (response.getState() == 100 && response.getResult() != null)
                        homeData.setBusinessTypes(response.getResult());
                    else
                        homeData.setBusinessTypes(new ArrayList<>());

                    return homeData;

                });
    }

    /**
     * Returns a new live data object at once; exactly one status is posted later, either after all
     * seven requests have emitted or when the first one fails.
     */
    public LiveData<DataSource<HomeData>> getHomeData() {

        MutableLiveData<DataSource<HomeData>> mutableLiveData = new SingleLiveEvent<>();
        // Shared accumulator changed by the merge step and handed to observers only on completion.
        HomeData result = new HomeData();

        // Seeding every list means a section that fails or returns nothing still reaches the
        // observer as an empty list; aboutApp is not seeded here and stays as HomeData leaves it
        // if its request yields nothing.
        result.setBusinessTypes(new ArrayList<>());
        result.setOffers(new ArrayList<>());
        result.setBranches(new ArrayList<>());
        result.setMostSellingServices(new ArrayList<>());
        result.setAds(new ArrayList<>());
        result.setProviderFeatures(new ArrayList<>());


        // The order of this list is the order in which concat subscribes: business types are
        // requested first and about content last, and each request starts only after the previous
        // one has emitted.
        List<Single<HomeData>> singles = new ArrayList<>();
        singles.add(getBusinessTypes());
        singles.add(getOffers());
        singles.add(getBranches());
        singles.add(getMostSelling());
        singles.add(getAdSlider());
        singles.add(getProviderFeature());
        singles.add(getAbout());


        // Sections are loaded one after another; each non-empty section is merged into the result
        disposable.add(Single.concat(singles)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(
                        homeData -> {
                            // Only non-null, non-empty lists overwrite the result; for example, if
                            // branches returns three items, result.branches becomes those three,
                            // while an offers reply mapped to an empty list leaves result.offers
                            // as the seeded empty list.
                            if(homeData.getBusinessTypes() != null && !homeData.getBusinessTypes().isEmpty())
                                result.setBusinessTypes(homeData.getBusinessTypes());

                            if(homeData.getOffers() != null && !homeData.getOffers().isEmpty())
                                result.setOffers(homeData.getOffers());

                            if(homeData.getBranches() != null && !homeData.getBranches().isEmpty())
                                result.setBranches(homeData.getBranches());

                            if(homeData.getProviderFeatures() != null && !homeData.getProviderFeatures().isEmpty())
                                result.setProviderFeatures(homeData.getProviderFeatures());

                            // aboutApp has only a null check, so any non-null value replaces the
                            // previous one.
                            if(homeData.getAboutApp() != null)
                                result.setAboutApp(homeData.getAboutApp());

                            if(homeData.getMostSellingServices() != null && !homeData.getMostSellingServices().isEmpty())
                                result.setMostSellingServices(homeData.getMostSellingServices());

                            if(homeData.getAds() != null && !homeData.getAds().isEmpty())
                                result.setAds(homeData.getAds());
                        }
                )
                .doOnError(
                        throwable -> {
                            // A failure in any section ends the concatenation, so the remaining
                            // requests are not made and the partly merged result is never posted;
                            // the empty error consumer passed to subscribe keeps the error from
                            // reaching RxJava's global error handler, leaving reporting to this
                            // step.
                            if (throwable instanceof UnknownHostException){
                                mutableLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET,null, "No Internet"));
                            }else{
                                mutableLiveData.postValue(new DataSource<>(DataSource.Status.ERROR, null, throwable.getMessage()));
                            }
                        }
                )
                .doOnComplete(
                        () -> mutableLiveData.postValue(new DataSource<>(DataSource.Status.SUCCESS, result, ""))
                )
                .subscribe(homeData -> {}, throwable -> {})
        );

        return mutableLiveData;
    }

}
