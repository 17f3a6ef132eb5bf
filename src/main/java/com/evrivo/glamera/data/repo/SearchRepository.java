/*
 * Loads what the search screen needs from three remote service interfaces. Each public method
 * returns a new SingleLiveEvent of DataSource at once and fills it later. Single-call methods map
 * a state of 100 with the expected payload to SUCCESS, any other reply to API_FAIL, an
 * UnknownHostException to NO_INTERNET and any other throwable to ERROR. The combined methods run
 * two private Singles concurrently with Single.merge, copy each non-empty list into one result
 * object on the main thread, and post SUCCESS only when both finish. Every subscription is added
 * to the inherited disposable, which is set after construction.
 */
package com.evrivo.glamera.data.repo;

import androidx.lifecycle.LiveData;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.model.other.SearchBean;
import com.evrivo.glamera.data.model.other.SearchData;
import com.evrivo.glamera.data.model.other.ServiceAndProviders;
import com.evrivo.glamera.data.model.other.SortByOptions;
import com.evrivo.glamera.data.remote.GeneralServices;
import com.evrivo.glamera.data.remote.ProviderServices;
import com.evrivo.glamera.data.remote.SearchServices;
import com.evrivo.glamera.data.remote.request.BaseRequest;
import com.evrivo.glamera.data.remote.request.GetAreasRequest;
import com.evrivo.glamera.data.remote.request.GetProvidersRequest;
import com.evrivo.glamera.data.remote.request.GetServicesRequest;
import com.evrivo.glamera.data.remote.request.GetSortByOptionsRequest;
import com.evrivo.glamera.data.remote.request.TagsRequest;
import com.evrivo.glamera.data.remote.response.ProvidersResponse;
import com.evrivo.glamera.data.remote.response.ServicesResponse;
import com.evrivo.glamera.data.remote.response.TagsResponse;
import com.evrivo.glamera.utils.SingleLiveEvent;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * This is the repository of the search screen
 * it requests services, areas, providers, tags and sort options from different end points
 */
public class SearchRepository extends BaseRepository{

    private SearchServices searchServices;
    private GeneralServices generalServices;
    private ProviderServices providerServices;

    /**
     * Only the three service interfaces come in here; SearchRepository_Factory sets the inherited
     * disposable after this constructor returns.
     */
    public SearchRepository(GeneralServices generalServices, SearchServices searchServices,ProviderServices providerServices) {
        this.generalServices = generalServices;
        this.searchServices  = searchServices;
        this.providerServices  = providerServices;
    }

    /**
     * Gets the providers matching the request and posts the response to the returned liveData object
     */
    public LiveData<DataSource<ProvidersResponse>> getProviders(GetProvidersRequest providersRequest) {
        // A new event is made for each call, so a caller observes only the outcome of its own
        // request; the request runs on the io scheduler and its result is handled on the main
        // thread.
        final SingleLiveEvent<DataSource<ProvidersResponse>> dataSourceLiveData = new SingleLiveEvent<>();
        disposable.add(providerServices
                .getProviders(providersRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // State 100 alone is not enough: SUCCESS also needs a non-null provider list,
                    // otherwise the server message is passed on with API_FAIL and null data.
                    if (response.getState() == 100 && response.getAccountSetupBasic() != null) {
                        dataSourceLiveData
                                .postValue(new DataSource<>(DataSource.Status.SUCCESS, response,
                                        response.getMessage()));
                    } else {
                        dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.API_FAIL,
                                null, response.getMessage()));
                    }
                }, e -> {
                    // A failed host lookup is reported as NO_INTERNET with a fixed message; any
                    // other throwable becomes ERROR carrying its own message, which may be null.
                    if (e instanceof UnknownHostException)
                        dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                    else
                        dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.ERROR,
                                null, e.getMessage()));
                })
        );


        // Returned before the request finishes; observers see nothing until a value is posted.
        return dataSourceLiveData;
    }


    /**
     * Merges the services and areas api calls, collects their results into one search data object
     * and posts it to the liveData object once both calls have completed
     */
    public LiveData<DataSource<SearchData>> getSearchData(double lat, double lng){
        final SingleLiveEvent<DataSource<SearchData>> dataSourceLiveData = new SingleLiveEvent<>();
        // One accumulator is shared by both branches and seeded with empty lists, so the posted
        // result never holds null lists; neither call here fills business types, so they stay
        // empty.
        SearchData searchData = new SearchData();
        searchData.setBusinessTypes(new ArrayList<>());
        searchData.setServices(new ArrayList<>());
        searchData.setAreas(new ArrayList<>());


        // Single.merge emits each branch result as it arrives, in whichever order the calls
        // finish. Each private Single already turns a non-100 state into an empty list, so only a
        // thrown error fails the merge. In that case the other call is cancelled, doOnComplete
        // never runs and only the error is posted.
        disposable.add(Single.merge(getServices(), getAreas(lat,lng))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext( (s) -> {
                    // Each emitted SearchData carries only one of the two lists, so these checks
                    // skip the field its branch did not set, and an empty list leaves the seeded
                    // one in place. This runs on the main thread after observeOn, so the two
                    // branches never write searchData at the same time.
                    if(s.getServices() != null && ! s.getServices().isEmpty()){
                        searchData.setServices(s.getServices());
                    }


                    if(s.getAreas() != null && !s.getAreas().isEmpty()){
                        searchData.setAreas(s.getAreas());
                    }


                })
                .doOnError(e -> {
                    // The failure is posted here; the empty error consumer passed to subscribe
                    // keeps RxJava from treating this already handled error as unhandled.
                    if (e instanceof UnknownHostException)
                        dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                    else
                        dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.ERROR, null, e.getMessage()));
                }).doOnComplete(() -> dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.SUCCESS, searchData, ""))).subscribe(s -> {}, e -> {}));


        return dataSourceLiveData;
    }


    /**
     * Merges the services search and the providers search into one result
     * and posts it once both calls have completed
     */
    public LiveData<DataSource<ServiceAndProviders>> getServiceAndProvider(GetProvidersRequest providersRequest , GetServicesRequest servicesRequest){
        final SingleLiveEvent<DataSource<ServiceAndProviders>> dataSourceLiveData = new SingleLiveEvent<>();
        // Seeded with empty provider and service lists, as in getSearchData, so a branch that
        // fails softly still leaves a non-null list in the posted result.
        ServiceAndProviders searchData = new ServiceAndProviders();
        searchData.setAccountSetupBasic(new ArrayList<>());
        searchData.setServices(new ArrayList<>());


        // Runs the service search and the provider search concurrently. SUCCESS is posted only
        // after both Singles succeed; an exception in either posts NO_INTERNET or ERROR instead,
        // and no partial result is sent.
        disposable.add(Single.merge(getServicesSearch(servicesRequest), getProviderSearch(providersRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext( (s) -> {

                    // One branch sets services and the other sets provider data, so each list is
                    // copied only when this emission carries a non-empty one.
                    if(s.getServices() != null && !s.getServices().isEmpty()){
                        searchData.setServices(s.getServices());
                    }


                    if(s.getAccountSetupBasic() != null && !s.getAccountSetupBasic().isEmpty()){
                        searchData.setAccountSetupBasic(s.getAccountSetupBasic());
                    }


                })
                .doOnError(e -> {
                    // Error mapping mirrors getSearchData, with the empty subscribe error consumer
                    // absorbing the error after it is posted.
                    if (e instanceof UnknownHostException)
                        dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                    else
                        dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.ERROR, null, e.getMessage()));
                }).doOnComplete(() -> dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.SUCCESS, searchData, ""))).subscribe(s -> {}, e -> {}));


        return dataSourceLiveData;
    }

    /**
     * Gets the services matching the request and posts the response to the returned liveData object
     */
    public LiveData<DataSource<ServicesResponse>> getServices(GetServicesRequest request) {
        // Unlike the private getServices, this public overload calls the search endpoint with the
        // caller's request. It reports API_FAIL when the state is not 100 or the services list is
        // null.
        final SingleLiveEvent<DataSource<ServicesResponse>> dataSourceLiveData = new SingleLiveEvent<>();

        disposable.add(searchServices
                .getServices(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getState() == 100 && response.getServices() != null) {
                        dataSourceLiveData
                                .postValue(new DataSource<>(DataSource.Status.SUCCESS, response,
                                        response.getMessage()));
                    } else {
                        dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.API_FAIL,
                                null, response.getMessage()));
                    }
                }, e -> {
                    if (e instanceof UnknownHostException)
                        dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                    else
                        dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.ERROR,
                                null, e.getMessage()));
                })
        );

        return dataSourceLiveData;
    }

    /**
     * This gets the common services needed for search
     */
    private Single<SearchData> getServices(){
        // Calls the general endpoint with an empty BaseRequest; subscribeOn(newThread) gives this
        // call its own thread, so it runs alongside getAreas when the two are merged.
        return generalServices
                .getServices(new BaseRequest())
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                   SearchData searchData = new SearchData();
                   // A non-100 state or a missing result becomes an empty list instead of an
                   // error, so a soft API failure does not abort the merge; only services is set,
                   // and areas is left to the other branch.
                   searchData.setServices(response.getState() == 100 && response.getResult() != null ? response.getResult().getList() : new ArrayList<>());

                   return searchData;

                });
    }


    /**
     * This gets the areas for the given coordinates
     */
    private Single<SearchData> getAreas(double lat, double lng){

        // The request carries the fixed value 10 together with the caller's latitude and
        // longitude.
        return generalServices
                .getAreas(new GetAreasRequest(10,lat,lng))
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    SearchData searchData = new SearchData();
                    // As in getServices, a failed state or null result becomes an empty list, and
                    // only the areas field is set.
                    searchData.setAreas(response.getState() == 100 && response.getResult() != null ? response.getResult() : new ArrayList<>());

                    return searchData;
                });

    }

    /**
     * This gets the services matching the search request
     */
    private Single<ServiceAndProviders> getServicesSearch(GetServicesRequest getServicesRequest){
        // Uses the same search endpoint as the public getServices, but as a Single for merging; a
        // non-100 state or null services gives an empty services list.
        return searchServices
                .getServices(getServicesRequest)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {

                   ServiceAndProviders data = new ServiceAndProviders();
                   data.setServices(response.getState() == 100 && response.getServices() != null ? response.getServices() : new ArrayList<>());

                   return data;
                });

    }

    /**
     * Fetches providers for getServiceAndProvider on its own thread. On state 100 with a non-null
     * list, the providers are copied into a new ServiceAndProviders; otherwise this method sets no
     * provider list, so the merge still completes and the seeded empty provider list remains.
     */
    private Single<ServiceAndProviders> getProviderSearch(GetProvidersRequest providersRequest){
        return providerServices
                .getProviders(providersRequest)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    ServiceAndProviders searchData = new ServiceAndProviders();
                    if (response.getState() == 100 && response.getAccountSetupBasic() != null) {
                       searchData.setAccountSetupBasic(response.getAccountSetupBasic());
                    } else {
                     searchData.setServices(new ArrayList<>());
                    }
                    return searchData;
                });
    }


    /**
     * Gets the sort options for services and provider
     */
    public LiveData<DataSource<SortByOptions>> getSortByOptions(){
        final SingleLiveEvent<DataSource<SortByOptions>> dataSourceLiveData = new SingleLiveEvent<>();
        // Seeded with two empty lists, so the posted object has both even when one type returns
        // nothing.
        SortByOptions sortByOptions = new SortByOptions();
        sortByOptions.setServiceSortOptions(new ArrayList<>());
        sortByOptions.setProviderSortOptions(new ArrayList<>());


        // Requests both sort option types concurrently; each branch fills only its own list, and
        // SUCCESS is posted once both complete.
        disposable.add(Single.merge(getSortOptions(1),getSortOptions(2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext( (s) -> {

                     // Both null checks are needed because each emitted SortByOptions sets only
                     // one list; for example, the type 2 result arrives with service options unset
                     // and provider options filled.
                     if(s.getServiceSortOptions() != null && !s.getServiceSortOptions().isEmpty()){
                         sortByOptions.setServiceSortOptions(s.getServiceSortOptions());
                     }

                    if(s.getProviderSortOptions() != null && !s.getProviderSortOptions().isEmpty()){
                        sortByOptions.setProviderSortOptions(s.getProviderSortOptions());
                    }



                })
                .doOnError(e -> {
                    if (e instanceof UnknownHostException)
                        dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                    else
                        dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.ERROR, null, e.getMessage()));
                }).doOnComplete(() -> dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.SUCCESS, sortByOptions, ""))).subscribe(s -> {}, e -> {}));



        return dataSourceLiveData;

    }

    // type 1 fills the service sort options, type 2 the provider sort options
    private Single<SortByOptions> getSortOptions(int type){
        // Both types use the same endpoint and differ only in the value in
        // GetSortByOptionsRequest; each runs on a new thread, so the two are fetched in parallel.
        return searchServices
                .getSortByOptions(new GetSortByOptionsRequest(type))
                .subscribeOn(Schedulers.newThread())
                .map( response -> {

                  SortByOptions sortByOptions = new SortByOptions();
                  // A type other than 1 or 2 sets neither list, so that emission adds nothing to
                  // the merged result.
                  if(response.getState() == 100 && response.getResult() != null){
                      if(type == 1)
                          sortByOptions.setServiceSortOptions(response.getResult());
                      else if(type == 2)
                          sortByOptions.setProviderSortOptions(response.getResult());
                  }else{
                      // A failed state or null result gives the matching list an empty value
                      // rather than an error, which keeps the merge going.
                      if(type == 1)
                          sortByOptions.setServiceSortOptions(new ArrayList<>());
                      else if(type == 2)
                          sortByOptions.setProviderSortOptions(new ArrayList<>());
                  }


                  return sortByOptions;
                });
    }


    /**
     * This is used for getting the list of search tags matching the request
     */
    public LiveData<DataSource<TagsResponse>> getTagsForSearch(TagsRequest request){
        final SingleLiveEvent<DataSource<TagsResponse>> dataSourceLiveData = new SingleLiveEvent<>();

        disposable.add(searchServices
                .getTags(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only the state is checked here; no payload check is made before SUCCESS is
                    // posted with the whole response.
                    if (response.getState() == 100) {
                        dataSourceLiveData
                                .postValue(new DataSource<>(DataSource.Status.SUCCESS, response,
                                        response.getMessage()));
                    } else {
                        dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.API_FAIL,
                                null, response.getMessage()));
                    }
                }, e -> {
                    if (e instanceof UnknownHostException)
                        dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                    else
                        dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.ERROR,
                                null, e.getMessage()));
                })
        );

        return dataSourceLiveData;
    }

    /**
     * this gets the trending tags
     */
    public LiveData<DataSource<List<SearchBean>>> getTrending(){

        final SingleLiveEvent<DataSource<List<SearchBean>>> dataSourceLiveData = new SingleLiveEvent<>();
        TagsRequest tagsRequest = new TagsRequest();
        // Trending tags are requested as one page of six, with paging turned on in the request.
        tagsRequest.setPageSize(6);
        tagsRequest.setPagingEnabled(true);
        disposable.add(searchServices.getTrending(tagsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Unlike the other single calls, SUCCESS here carries only the trending tag
                    // list, not the whole response.
                    if (response.getState() == 100 && response.getTrendingTags() != null) {
                        dataSourceLiveData
                                .postValue(new DataSource<>(DataSource.Status.SUCCESS, response.getTrendingTags(),
                                        response.getMessage()));
                    } else {
                        dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.API_FAIL,
                                null, response.getMessage()));
                    }
                }, e -> {
                    if (e instanceof UnknownHostException)
                        dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                    else
                        dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.ERROR,
                                null, e.getMessage()));
                })
        );


        return dataSourceLiveData;
    }




}
