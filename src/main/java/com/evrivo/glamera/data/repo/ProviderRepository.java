/*
 * Fetches provider-related data from remote services and hands each result to the UI layer as a
 * LiveData of DataSource, tagged SUCCESS, API_FAIL, NO_INTERNET or ERROR. Each public method
 * creates its own SingleLiveEvent and subscribes an RxJava request on a background scheduler. It
 * observes on the Android main thread, posts one DataSource, and returns the LiveData at once, so
 * callers observe rather than wait. Two methods run a pair of private requests in parallel with
 * Single.merge and fold the partial results into one holder object. Every subscription is added to
 * the inherited disposable container, which the factory injects right after construction rather
 * than through the constructor.
 */
package com.evrivo.glamera.data.repo;

import androidx.lifecycle.LiveData;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.Currency;
import com.evrivo.glamera.data.model.api.OverallProviderReviews;
import com.evrivo.glamera.data.model.api.Provider;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.model.other.ProviderBasicInfo;
import com.evrivo.glamera.data.model.other.ProviderData;
import com.evrivo.glamera.data.remote.GeneralServices;
import com.evrivo.glamera.data.remote.ProviderServices;
import com.evrivo.glamera.data.remote.request.BaseRequest;
import com.evrivo.glamera.data.remote.request.GetOffersRequest;
import com.evrivo.glamera.data.remote.request.GetProviderDetailsRequest;
import com.evrivo.glamera.data.remote.request.GetProviderOffersAndCategoriesRequest;
import com.evrivo.glamera.data.remote.request.GetProviderPackagesRequest;
import com.evrivo.glamera.data.remote.request.GetProviderReviewsRequest;
import com.evrivo.glamera.data.remote.request.GetProviderWorkingTimesRequest;
import com.evrivo.glamera.data.remote.request.GetProvidersRequest;
import com.evrivo.glamera.data.remote.request.GetServiceDetailsRequest;
import com.evrivo.glamera.data.remote.request.GetTagsRequest;
import com.evrivo.glamera.data.remote.response.OfferCategoryResponse;
import com.evrivo.glamera.data.remote.response.OfferTagsResponse;
import com.evrivo.glamera.data.remote.response.OffersResponse;
import com.evrivo.glamera.data.remote.response.ProviderOffersAndCategoriesResponse;
import com.evrivo.glamera.data.remote.response.ProviderPackagesResponse;
import com.evrivo.glamera.data.remote.response.ProviderReviewsResponse;
import com.evrivo.glamera.data.remote.response.ProviderWorkingTimesResponse;
import com.evrivo.glamera.data.remote.response.ProvidersResponse;
import com.evrivo.glamera.data.remote.response.ServiceDetailsResponse;
import com.evrivo.glamera.utils.SingleLiveEvent;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Single;

import static com.evrivo.glamera.data.model.other.DataSource.Status.API_FAIL;
import static com.evrivo.glamera.data.model.other.DataSource.Status.ERROR;
import static com.evrivo.glamera.data.model.other.DataSource.Status.NO_INTERNET;
import static com.evrivo.glamera.data.model.other.DataSource.Status.SUCCESS;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ProviderRepository extends BaseRepository {
    private ProviderServices providerServices;
    /**
     * Used only by getOffersTags; every other call goes through providerServices.
     */
    private GeneralServices generalServices;
    /**
     * Read only to get the logged-in user's client id for the private reviews request.
     */
    private AppPreferences appPreferences;

    /**
     * Only stores the three collaborators; the inherited disposable is not set here, so fetch
     * methods need the member injection that the factory or members injector performs afterwards.
     */
    public ProviderRepository(AppPreferences appPreferences,
                              ProviderServices providerServices,
                              GeneralServices generalServices) {
        this.appPreferences = appPreferences;
        this.providerServices = providerServices;
        this.generalServices = generalServices;
    }

    /**
     * Posts the raw reviews response as SUCCESS only when state is 100 and both the comment list
     * and the ranking summary are non-null. An empty comment list still counts as success here,
     * unlike the private overload used by getProviderDetailsAndReviews, which treats it as having
     * no reviews.
     */
    public LiveData<DataSource<ProviderReviewsResponse>> getProviderReviews(GetProviderReviewsRequest request) {
        SingleLiveEvent<DataSource<ProviderReviewsResponse>> providersLiveData = new SingleLiveEvent<>();

        disposable.add(providerServices.getProviderReviews(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            if (result.getState() == 100
                                    && result.getClientComments() != null
                                    && result.getRankingSummary() != null)
                                providersLiveData.postValue(new DataSource<>(SUCCESS, result, result.getMessage()));
                            else
                                providersLiveData.postValue(new DataSource<>(API_FAIL, null, result.getMessage()));
                        },

                        e -> {
                            // An UnknownHostException, raised when the host name cannot be
                            // resolved, is reported as NO_INTERNET with a fixed message. Every
                            // other failure becomes ERROR carrying the exception's own message,
                            // which may be null; the other single-call methods below use the same
                            // mapping.
                            if (e instanceof UnknownHostException)
                                providersLiveData.postValue(new DataSource<>(NO_INTERNET, null, "No Internet"));
                            else
                                providersLiveData.postValue(new DataSource<>(ERROR, null, e.getMessage()));
                        }
                )
        );

        return providersLiveData;
    }

    /**
     * Calls the providers endpoint and succeeds only when state is 100 and the account-setup list
     * is non-null, though that list may still be empty. On API_FAIL the data is null and only the
     * server message is passed on.
     */
    public LiveData<DataSource<ProvidersResponse>> getTopRated(GetProvidersRequest request) {
        SingleLiveEvent<DataSource<ProvidersResponse>> providersLiveData = new SingleLiveEvent<>();

        disposable.add(
                providerServices.getProviders(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            if (result.getState() == 100 && result.getAccountSetupBasic() != null)
                                providersLiveData.postValue(new DataSource<>(SUCCESS, result, result.getMessage()));
                            else
                                providersLiveData.postValue(new DataSource<>(API_FAIL, null, result.getMessage()));
                        },

                        e -> {
                            if (e instanceof UnknownHostException)
                                providersLiveData.postValue(new DataSource<>(NO_INTERNET, null, "No Internet"));
                            else
                                providersLiveData.postValue(new DataSource<>(ERROR, null, e.getMessage()));
                        }
                )
        );

        return providersLiveData;
    }

    /**
     * Loads one page of packages and one page of offers with categories for a provider and
     * combines them into a single ProviderData. All three lists are seeded empty and only ever
     * replaced by non-empty lists, so the posted result never carries a null list.
     */
    public LiveData<DataSource<ProviderData>> getProviderOffersAndPackages(int providerId,
                                                                           int pageNumber,
                                                                           int pageSize,
                                                                           int offerCategoryId) {
        SingleLiveEvent<DataSource<ProviderData>> providerDataLiveData = new SingleLiveEvent<>();
        // Shared accumulator mutated from doOnNext, which runs on the main thread after observeOn,
        // so the two partial results are applied one at a time and never concurrently.
        ProviderData providerData = new ProviderData();
        providerData.setPackages(new ArrayList<>());
        providerData.setOffers(new ArrayList<>());
        providerData.setServiceCategories(new ArrayList<>());

        // Merge subscribes to both Singles at once. Each inner Single has its own
        // subscribeOn(newThread), so the two requests run in parallel on separate threads and
        // results arrive in whichever order the calls finish.
        disposable.add(
                Single.merge(getPackages(providerId, pageNumber, pageSize),
                        getOffersAndCategories(providerId, pageNumber, offerCategoryId, pageSize))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(result -> {
                            // Each partial result fills only its own fields, so a list is copied
                            // only when non-null and non-empty, and otherwise the seeded empty
                            // list is kept. For example, a packages result with 2 packages plus an
                            // offers result whose state is not 100 ends with 2 packages, no offers
                            // and no categories.
                            if (result.getPackages() != null && !result.getPackages().isEmpty())
                                providerData.setPackages(result.getPackages());

                            if (result.getOffers() != null && !result.getOffers().isEmpty())
                                providerData.setOffers(result.getOffers());

                            if (result.getServiceCategories() != null && !result.getServiceCategories().isEmpty())
                                providerData.setServiceCategories(result.getServiceCategories());
                        })
                        .doOnError(e -> {
                            // If either request fails, the merge stops at the first error and the
                            // other result is dropped. Only the error status is posted, and
                            // SUCCESS is not posted for that call.
                            if (e instanceof UnknownHostException)
                                providerDataLiveData.postValue(new DataSource<>(NO_INTERNET, null, "No Internet"));
                            else
                                providerDataLiveData.postValue(new DataSource<>(ERROR, null, e.getMessage()));
                        })
                        .doOnComplete(
                                () -> providerDataLiveData.postValue(new DataSource<>(SUCCESS, providerData, ""))
                        )
                        .subscribe(result -> { }, e -> { })
        );
        return providerDataLiveData;
    }

    /**
     * Fetches provider details and the provider's reviews in parallel, merged the same way as
     * getProviderOffersAndPackages, and posts a ProviderBasicInfo. Provider and overall review
     * start null and can stay null even on SUCCESS when the server returned nothing usable, so
     * observers must check them.
     */
    public LiveData<DataSource<ProviderBasicInfo>> getProviderDetailsAndReviews(GetProviderDetailsRequest
                                                                 detailsRequest) {
        SingleLiveEvent<DataSource<ProviderBasicInfo>> providersLiveData = new SingleLiveEvent<>();
        ProviderBasicInfo providerBasicInfo = new ProviderBasicInfo();
        providerBasicInfo.setProviderReviews(new ArrayList<>());
        providerBasicInfo.setOverallProviderReview(null);
        providerBasicInfo.setProvider(null);


        disposable.add(
                Single.merge(getProviderDetails(detailsRequest),
                        getProviderReviews(detailsRequest.getId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(result -> {
                            // Details and reviews fill separate fields, so these null and empty
                            // checks stop one partial result from wiping what the other has
                            // already set.
                            if (result.getProvider() != null)
                                providerBasicInfo.setProvider(result.getProvider());

                            if (result.getOverallProviderReview() != null)
                                providerBasicInfo.setOverallProviderReview(result.getOverallProviderReview());

                            if (result.getProviderReviews() != null && !result.getProviderReviews().isEmpty())
                                providerBasicInfo.setProviderReviews(result.getProviderReviews());
                        })
                        .doOnError(e -> {
                            if (e instanceof UnknownHostException)
                                providersLiveData.postValue(new DataSource<>(NO_INTERNET, null, "No Internet"));
                            else
                                providersLiveData.postValue(new DataSource<>(ERROR, null, e.getMessage()));
                        })
                        .doOnComplete(
                                () -> providersLiveData.postValue(new DataSource<>(SUCCESS, providerBasicInfo, ""))
                        )
                        .subscribe(result -> { }, e -> { })
        );

        return providersLiveData;
    }
    /**
     * Maps any packages response to a ProviderData holding only packages: the server list when
     * state is 100 and the list is non-empty, otherwise an empty list. A state other than 100 is
     * not an error here, so the merge still completes with no packages; only a failed call reaches
     * doOnError.
     */
    private Single<ProviderData> getPackages(int providerId, int pageNumber, int pageSize) {
        // This request constructor takes pageSize before pageNumber, the reverse of this method's
        // parameters and of the offers request below, so argument order needs care when editing.
        return providerServices.getProviderPackages(new GetProviderPackagesRequest(providerId, pageSize, pageNumber))
                .subscribeOn(Schedulers.newThread())
                .map(result -> {
                    ProviderData providerData = new ProviderData();

                    if (result.getState() == 100 &&
                            result.getPackages() != null && !result.getPackages().isEmpty())
                        providerData.setPackages(result.getPackages());
                    else
                        providerData.setPackages(new ArrayList<>());

                    return providerData;
                });
    }

    /**
     * Maps the offers-and-categories response to a ProviderData holding offers and service
     * categories. Each is replaced by an empty list when it is missing or empty, when state is not
     * 100, or when the result body is null; packages are left unset.
     */
    private Single<ProviderData> getOffersAndCategories(int providerId,
                                                     int pageNumber,
                                                     int offerCategoryId,
                                                     int pageSize) {
        return providerServices.getProviderOffersAndCategories(new GetProviderOffersAndCategoriesRequest(providerId, pageNumber, offerCategoryId, pageSize))
                .subscribeOn(Schedulers.newThread())
                .map(result -> {
                    ProviderData providerData = new ProviderData();
                    // Assigned a non-null list in every branch before being stored below.
                    List serviceCategories = null;

                    if (result.getState() == 100 && result.getResult() != null) {
                        if (result.getResult().getOffers() != null && !result.getResult().getOffers().isEmpty())
                            providerData.setOffers(result.getResult().getOffers());
                        else
                            providerData.setOffers(new ArrayList<>());

                        if (result.getResult().getServiceCategories() != null && !result.getResult().getServiceCategories().isEmpty())
                            serviceCategories = result.getResult().getServiceCategories();
                        else
                            serviceCategories = new ArrayList<>();
                    }
                    else {
                        providerData.setOffers(new ArrayList<>());
                        serviceCategories = new ArrayList<>();
                    }

                    providerData.setServiceCategories(serviceCategories);

                    return providerData;
                });
    }

    /**
     * Maps the details response to a ProviderBasicInfo whose provider is the first account-setup
     * entry. The provider is null when state is not 100 or the list is null or empty; only the
     * provider is set here.
     */
    private Single<ProviderBasicInfo> getProviderDetails(GetProviderDetailsRequest detailsRequest) {
        return providerServices.getProviderDetails(detailsRequest)
                .subscribeOn(Schedulers.newThread())
                .map(result -> {
                    ProviderBasicInfo providerBasicInfo = new ProviderBasicInfo();
                    Provider details = null;

                    if (result.getState() == 100 && result.getAccountSetupBasic() != null && !result.getAccountSetupBasic().isEmpty()) {
                        // A missing default currency is replaced in place with a Currency that has
                        // an empty name and the entry's own id as account setup id, so consumers
                        // always get a non-null currency object on this path.
                        if (result.getAccountSetupBasic().get(0).getDefaultCurrency() == null) {
                            Currency currency = new Currency();
                            currency.setName("");
                            currency.setAccountSetupId(result.getAccountSetupBasic().get(0).getId());
                            result.getAccountSetupBasic().get(0).setDefaultCurrency(currency);
                        }

                        // Only the first entry is used; any further entries are ignored.
                        details = result.getAccountSetupBasic().get(0);
                    }

                    providerBasicInfo.setProvider(details);

                    return providerBasicInfo;
                });
    }

    /**
     * Requests reviews for the given provider using the logged-in user's client id, read from
     * preferences as soon as this method is called, before subscription. Reviews and summary are
     * kept only when state is 100 and the comment list is non-empty. An empty list yields no
     * reviews and a null summary, even if the server sent a summary.
     */
    private Single<ProviderBasicInfo> getProviderReviews(int  providerId) {
        return providerServices.getProviderReviews(new GetProviderReviewsRequest(providerId,
                appPreferences.getLoggedInUser().getClientId()))
                .subscribeOn(Schedulers.newThread())
                .map(result -> {
                    ProviderBasicInfo providerBasicInfo = new ProviderBasicInfo();
                    List providerReviewList;
                    OverallProviderReviews overallProviderReview;

                    if (result.getState() == 100 && result.getClientComments() != null && !result.getClientComments().isEmpty()) {
                        providerReviewList = result.getClientComments();
                        overallProviderReview = result.getRankingSummary();
                    }
                    else {
                        providerReviewList = new ArrayList<>();
                        overallProviderReview = null;
                    }

                    providerBasicInfo.setProviderReviews(providerReviewList);
                    providerBasicInfo.setOverallProviderReview(overallProviderReview);

                    return providerBasicInfo;
                });
    }

    /**
     * Loads offer categories with a bare BaseRequest carrying no parameters; success requires
     * state 100 and a non-null result.
     */
    public LiveData<DataSource<OfferCategoryResponse>> getOffersCategory() {
        SingleLiveEvent<DataSource<OfferCategoryResponse>> categoryLiveData = new SingleLiveEvent<>();

        disposable.add(
                providerServices.getOffersCategory(new BaseRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            if (result.getState() == 100 && result.getResult() != null)
                                categoryLiveData.postValue(new DataSource<>(SUCCESS, result, result.getMessage()));
                            else
                                categoryLiveData.postValue(new DataSource<>(API_FAIL, null, result.getMessage()));

                        },

                        e -> {
                            if (e instanceof UnknownHostException)
                                categoryLiveData.postValue(new DataSource<>(NO_INTERNET, null, "No Internet"));
                            else
                                categoryLiveData.postValue(new DataSource<>(ERROR, null, e.getMessage()));
                        }
                )
        );

        return categoryLiveData;
    }

    /**
     * Loads offer tags through the general services with a tag request built from the fixed
     * argument "3", then applies the usual state and non-null result check.
     */
    public LiveData<DataSource<OfferTagsResponse>> getOffersTags() {
        SingleLiveEvent<DataSource<OfferTagsResponse>> tagsLiveData = new SingleLiveEvent<>();

        disposable.add(
                generalServices.getOfferTags(new GetTagsRequest("3"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            if (result.getState() == 100 && result.getResult() != null)
                                tagsLiveData.postValue(new DataSource<>(SUCCESS, result, result.getMessage()));
                            else
                                tagsLiveData.postValue(new DataSource<>(API_FAIL, null, result.getMessage()));
                        },

                        e -> {
                            if (e instanceof UnknownHostException)
                                tagsLiveData.postValue(new DataSource<>(NO_INTERNET, null, "No Internet"));
                            else
                                tagsLiveData.postValue(new DataSource<>(ERROR, null, e.getMessage()));
                        }
                )
        );
        return tagsLiveData;
    }

    /**
     * Builds an offers request in which only the category id is set, so every other request field
     * keeps its default, and posts the raw response on success.
     */
    public LiveData<DataSource<OffersResponse>> getOffers(int offerCategoryId) {
        SingleLiveEvent<DataSource<OffersResponse>> offersLiveData = new SingleLiveEvent<>();
        GetOffersRequest getOffersRequest = new GetOffersRequest();

        getOffersRequest.setOfferCategoryId(offerCategoryId);

        disposable.add(
                providerServices.getOffers(getOffersRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            if (result.getState() == 100 && result.getResult() != null)
                                offersLiveData.postValue(new DataSource<>(SUCCESS, result, result.getMessage()));
                            else
                                offersLiveData.postValue(new DataSource<>(API_FAIL, null, result.getMessage()));
                        },

                        e -> {
                            if (e instanceof UnknownHostException)
                                offersLiveData.postValue(new DataSource<>(NO_INTERNET, null, "No Internet"));
                            else
                                offersLiveData.postValue(new DataSource<>(ERROR, null, e.getMessage()));
                        }
                )
        );
        return offersLiveData;
    }

    /**
     * Fetches working times for one provider; on success the whole response is passed through, so
     * observers read the data from its result.
     */
    public LiveData<DataSource<ProviderWorkingTimesResponse>> getProviderWorkingTimes(int providerId) {
        SingleLiveEvent<DataSource<ProviderWorkingTimesResponse>> providerWorkingTimesLiveData = new SingleLiveEvent<>();
        GetProviderWorkingTimesRequest request = new GetProviderWorkingTimesRequest(providerId);

        disposable.add(providerServices.getProviderWorkingTimes(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            if (result.getState() == 100 && result.getResult() != null)
                                providerWorkingTimesLiveData.postValue(new DataSource<>(
                                        SUCCESS,
                                        result,
                                        result.getMessage()
                                ));
                            else
                                providerWorkingTimesLiveData.postValue(new DataSource<>(API_FAIL, null, result.getMessage()));
                        },

                        e -> {
                            if (e instanceof UnknownHostException)
                                providerWorkingTimesLiveData.postValue(new DataSource<>(NO_INTERNET, null, "No Internet"));
                            else
                                providerWorkingTimesLiveData.postValue(new DataSource<>(ERROR, null, e.getMessage()));
                        }
                )
        );

        return providerWorkingTimesLiveData;
    }

    /**
     * Passes the caller's request straight to the service-details endpoint and applies the same
     * state-100 and non-null result check as the other single-call methods.
     */
    public LiveData<DataSource<ServiceDetailsResponse>> getServiceDetails(GetServiceDetailsRequest
                                                                                  detailsRequest) {
        SingleLiveEvent<DataSource<ServiceDetailsResponse>> servicesLiveData = new SingleLiveEvent<>();

        disposable.add(
                providerServices.getServiceDetails(detailsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            if (result.getState() == 100 && result.getResult() != null)
                                servicesLiveData.postValue(new DataSource<>(SUCCESS, result, result.getMessage()));
                            else
                                servicesLiveData.postValue(new DataSource<>(API_FAIL, null, result.getMessage()));

                        },

                        e -> {
                            if (e instanceof UnknownHostException)
                                servicesLiveData.postValue(new DataSource<>(NO_INTERNET, null, "No Internet"));
                            else
                                servicesLiveData.postValue(new DataSource<>(ERROR, null, e.getMessage()));
                        }
                )
        );

        return servicesLiveData;
    }
}
