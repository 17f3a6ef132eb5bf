/*
 * Wraps remote service calls so that each public method starts one network request and returns a
 * LiveData that later receives a single DataSource marking success, API failure, missing network
 * or another error. Every subscription is added to the inherited disposable, so all in-flight
 * requests share its lifetime. Most calls subscribe on the IO scheduler and observe on the main
 * thread, while getCountries and the two private Single helpers run on a new thread.
 * getCountryInfo runs those two helpers together, each filling one half of a CountryInfo, and
 * merges them into one result.
 */
package com.evrivo.glamera.data.repo;

import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.CountryDetails;
import com.evrivo.glamera.data.model.other.Country;
import com.evrivo.glamera.data.model.other.CountryInfo;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.GeneralServices;
import com.evrivo.glamera.data.remote.request.ActionOnAdRequest;
import com.evrivo.glamera.data.remote.request.ContactUsRequest;
import com.evrivo.glamera.data.remote.request.CountryDetailsRequest;
import com.evrivo.glamera.data.remote.request.GetAboutRequest;
import com.evrivo.glamera.data.remote.request.GetAdsRequest;
import com.evrivo.glamera.data.remote.request.GetAreasRequest;
import com.evrivo.glamera.data.remote.request.GetBranchRequest;
import com.evrivo.glamera.data.remote.request.GetCitiesRequest;
import com.evrivo.glamera.data.remote.request.UpdateNotificationSettingsRequest;
import com.evrivo.glamera.data.remote.response.AboutResponse;
import com.evrivo.glamera.data.remote.response.AreasResponse;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.remote.response.CitiesResponse;
import com.evrivo.glamera.data.remote.response.CountryDetailsResponse;
import com.evrivo.glamera.data.remote.response.GetAdsResponse;
import com.evrivo.glamera.data.remote.response.ProviderAddressResponse;
import com.evrivo.glamera.utils.SingleLiveEvent;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The generated-style factory builds this class with preferences and services, then hands in the
 * disposable only after the constructor has returned.
 */
public class GeneralRepository extends BaseRepository {
    /**
     * Read only by getAds, to decide whether the client id of the logged-in user goes into the ads
     * request.
     */
    private AppPreferences appPreferences;

    /**
     * Source of every network Single used here; each public method wraps exactly one call on it,
     * except getCountryInfo, which uses two.
     */
    private GeneralServices generalServices;

    /**
     * Only stores the two dependencies and starts no request, since the disposable is injected
     * afterwards.
     */
    public GeneralRepository(AppPreferences appPreferences, GeneralServices generalServices) {
        this.appPreferences = appPreferences;
        this.generalServices = generalServices;
    }

    public LiveData<DataSource<BaseResponse>> actionOnAd(int adID) {
        // A new LiveData is made per call, so each caller observes only the outcome of its own
        // request.
        MutableLiveData<DataSource<BaseResponse>> actionOnAdLiveData = new SingleLiveEvent<>();
        disposable.add(
                generalServices.actionOnAd(new ActionOnAdRequest(adID))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // State 100 is the success code throughout this class; unlike the
                            // getters below, success here checks only the state, and any other
                            // state becomes API_FAIL with null data but keeps the server message.
                            if (response.getState() == 100) {
                                actionOnAdLiveData.postValue(new DataSource<>(DataSource.Status.SUCCESS, response, response.getMessage()));
                            } else {
                                actionOnAdLiveData.postValue(new DataSource<BaseResponse>(DataSource.Status.API_FAIL, null, response.getMessage()));
                            }
                        },
                        throwable -> {
                            // A failed host lookup is reported as NO_INTERNET with a fixed
                            // message; any other throwable becomes ERROR carrying its own message,
                            // which may be null.
                            if (throwable instanceof UnknownHostException) {
                                actionOnAdLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                actionOnAdLiveData.postValue(new DataSource<>(DataSource.Status.ERROR, null, throwable.getMessage()));
                            }
                        }));
        // Returned before the request completes; observers see a value only once one of the
        // callbacks above posts it.
        return actionOnAdLiveData;
    }

    /**
     * Sends the caller's request unchanged; outcomes map to statuses exactly as in actionOnAd,
     * with success needing only state 100.
     */
    public LiveData<DataSource<BaseResponse>> contactUs(ContactUsRequest contactUsRequest) {
        MutableLiveData<DataSource<BaseResponse>> contactUsLiveData = new SingleLiveEvent<>();

        disposable.add(
                generalServices.contactUs(contactUsRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.getState() == 100) {
                                contactUsLiveData.postValue(new DataSource<>(DataSource.Status.SUCCESS, response, response.getMessage()));
                            } else {
                                contactUsLiveData.postValue(new DataSource<BaseResponse>(DataSource.Status.API_FAIL, null, response.getMessage()));
                            }
                        },
                        throwable -> {
                            if (throwable instanceof UnknownHostException) {
                                contactUsLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                contactUsLiveData.postValue(new DataSource<>(DataSource.Status.ERROR, null, throwable.getMessage()));
                            }
                        }));
        return contactUsLiveData;
    }

    /**
     * Fetches content for the given key; success also needs a non-null result, so a state 100
     * reply without a result is posted as API_FAIL.
     */
    public LiveData<DataSource<AboutResponse>> getAbout(String keyValue) {
        MutableLiveData<DataSource<AboutResponse>> getAboutLiveData = new SingleLiveEvent<>();

        disposable.add(
                generalServices.getAbout(new GetAboutRequest(keyValue))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.getState() == 100 && response.getResult() != null) {
                                getAboutLiveData.postValue(new DataSource<>(DataSource.Status.SUCCESS, response, response.getMessage()));
                            } else {
                                getAboutLiveData.postValue(new DataSource<AboutResponse>(DataSource.Status.API_FAIL, null, response.getMessage()));
                            }
                        },
                        throwable -> {
                            if (throwable instanceof UnknownHostException) {
                                getAboutLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                getAboutLiveData.postValue(new DataSource<>(DataSource.Status.ERROR, null, throwable.getMessage()));
                            }
                        }));
        return getAboutLiveData;
    }

    /**
     * Builds the ads request from the zone and the optional business type, adding a client id only
     * for a logged-in user.
     */
    public LiveData<DataSource<GetAdsResponse>> getAds(int adZone, Integer businessTypeID) {
        MutableLiveData<DataSource<GetAdsResponse>> adsLiveData = new SingleLiveEvent<>();

        GetAdsRequest request = new GetAdsRequest(adZone);
        // businessTypeID is an Integer and is passed through as is, null included.
        request.setBusinessTypeId(businessTypeID);

        // getLoggedInUser is reached only after isLoggedIn returns true; for a guest the request
        // goes out with no client id.
        if (appPreferences.isLoggedIn())
            request.setClientId(appPreferences.getLoggedInUser().getClientId());

        disposable.add(
                generalServices.getAds(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.getState() == 100 && response.getResult() != null) {
                                adsLiveData.postValue(new DataSource<>(DataSource.Status.SUCCESS, response, response.getMessage()));
                            } else {
                                adsLiveData.postValue(new DataSource<GetAdsResponse>(DataSource.Status.API_FAIL, null, response.getMessage()));
                            }
                        },
                        throwable -> {
                            if (throwable instanceof UnknownHostException) {
                                adsLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                adsLiveData.postValue(new DataSource<>(DataSource.Status.ERROR, null, throwable.getMessage()));
                            }
                        }));
        return adsLiveData;
    }

    /**
     * Looks up areas near the given coordinates; the first request argument is fixed at 10 and
     * callers cannot change it.
     */
    public LiveData<DataSource<AreasResponse>> getArea(Double latitude, Double longitude) {
        MutableLiveData<DataSource<AreasResponse>> getAreasLiveData = new SingleLiveEvent<>();

        disposable.add(
                generalServices.getAreas(new GetAreasRequest(10, latitude, longitude))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.getState() == 100 && response.getResult() != null) {
                                getAreasLiveData.postValue(new DataSource<>(DataSource.Status.SUCCESS, response, response.getMessage()));
                            } else {
                                getAreasLiveData.postValue(new DataSource<AreasResponse>(DataSource.Status.API_FAIL, null, response.getMessage()));
                            }
                        },
                        throwable -> {
                            if (throwable instanceof UnknownHostException) {
                                getAreasLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                getAreasLiveData.postValue(new DataSource<>(DataSource.Status.ERROR, null, throwable.getMessage()));
                            }
                        }));
        return getAreasLiveData;
    }

    /**
     * Passes the caller's request straight through; SUCCESS needs state 100 and a non-null result.
     */
    public LiveData<DataSource<ProviderAddressResponse>> getBranches(GetBranchRequest request) {
        MutableLiveData<DataSource<ProviderAddressResponse>> branchesLiveData = new SingleLiveEvent<>();

        disposable.add(
                generalServices.getBranches(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.getState() == 100 && response.getResult() != null) {
                                branchesLiveData.postValue(new DataSource<>(DataSource.Status.SUCCESS, response, response.getMessage()));
                            } else {
                                branchesLiveData.postValue(new DataSource<ProviderAddressResponse>(DataSource.Status.API_FAIL, null, response.getMessage()));
                            }
                        },
                        throwable -> {
                            if (throwable instanceof UnknownHostException) {
                                branchesLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                branchesLiveData.postValue(new DataSource<>(DataSource.Status.ERROR, null, throwable.getMessage()));
                            }
                        }));
        return branchesLiveData;
    }

    /**
     * Returns the raw cities response; getCitiesList makes the same service call but folds the
     * reply into a CountryInfo for getCountryInfo.
     */
    public LiveData<DataSource<CitiesResponse>> getCities(String countryId) {
        MutableLiveData<DataSource<CitiesResponse>> getCitiesLiveData = new SingleLiveEvent<>();

        disposable.add(
                generalServices.getCities(new GetCitiesRequest(countryId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.getState() == 100 && response.getResult() != null) {
                                getCitiesLiveData.postValue(new DataSource<>(DataSource.Status.SUCCESS, response, response.getMessage()));
                            } else {
                                getCitiesLiveData.postValue(new DataSource<CitiesResponse>(DataSource.Status.API_FAIL, null, response.getMessage()));
                            }
                        },
                        throwable -> {
                            if (throwable instanceof UnknownHostException) {
                                getCitiesLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                getCitiesLiveData.postValue(new DataSource<>(DataSource.Status.ERROR, null, throwable.getMessage()));
                            }
                        }));
        return getCitiesLiveData;
    }

    /**
     * Loads the country code list in one request and converts each detail code into a Country.
     */
    public LiveData<DataSource<List<Country>>> getCountries() {
        MutableLiveData<DataSource<List<Country>>> countriesLiveData = new SingleLiveEvent<>();

        CountryDetailsRequest countryDetailsRequest = new CountryDetailsRequest();
        // The master code id is fixed and paging is turned off for this request; callers cannot
        // choose either.
        countryDetailsRequest.setMasterCodeId("4");
        countryDetailsRequest.setPagingEnabled(false);

        // Unlike the other public methods there is no observeOn, so the callbacks run on the new
        // thread and postValue is what hands the value to the main thread.
        disposable.add(
                generalServices.getCountryDetails(countryDetailsRequest)
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(response -> {
                            // An empty detail list still counts as SUCCESS and yields an empty
                            // country list; only a null list or a state other than 100 gives
                            // API_FAIL.
                            if (response.getState() == 100 && response.getDetailCodes() != null) {
                                List<Country> countryList = new ArrayList<>();
                                // Streams need API level 24 (N); older devices take the loop
                                // below, which builds the same list in the same order.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    // Country receives id, fieldTwoValue, name twice, then
                                    // fieldOneValue; the stream and the loop must keep this
                                    // argument order in step.
                                    countryList = response.getDetailCodes()
                                            .stream()
                                            .map(country -> new Country(country.getId(), country.getFieldTwoValue(), country.getName(), country.getName(), country.getFieldOneValue()))
                                            .collect(Collectors.toList());
                                } else {
                                    for (CountryDetails details : response.getDetailCodes()) {
                                        countryList.add(new Country(details.getId(), details.getFieldTwoValue(), details.getName(), details.getName(), details.getFieldOneValue()));
                                    }
                                }
                                // The posted data is the converted list, not the response, while
                                // the message still comes from the response.
                                countriesLiveData.postValue(new DataSource<>(DataSource.Status.SUCCESS, countryList, response.getMessage()));
                            } else {
                                countriesLiveData.postValue(new DataSource<List<Country>>(DataSource.Status.API_FAIL, null, response.getMessage()));
                            }
                        },
                        throwable -> {
                            if (throwable instanceof UnknownHostException) {
                                countriesLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                countriesLiveData.postValue(new DataSource<>(DataSource.Status.ERROR, null, throwable.getMessage()));
                            }
                        }));

        return countriesLiveData;
    }

    /**
     * Cities half of getCountryInfo; it never turns a bad reply into an error, so only errors
     * thrown by the call itself reach the merge.
     */
    private Single<CountryInfo> getCitiesList(String countryId) {
        return generalServices.getCities(new GetCitiesRequest(countryId))
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    CountryInfo countryInfo = new CountryInfo();

                    // A state other than 100, a null result or an empty result all become an empty
                    // list, which getCountryInfo then skips.
                    countryInfo.setCities(
                            response.getState() == 100
                                    && response.getResult() != null
                                    && !response.getResult().isEmpty() ? response.getResult() : new ArrayList<>()
                    );

                    return countryInfo;
                });
    }

    /**
     * Fetches cities and country details for two ids that may differ, runs both calls concurrently
     * and posts one combined SUCCESS once both finish.
     */
    public LiveData<DataSource<CountryInfo>> getCountryInfo(String citiesCountryID, String detailsCountryID) {
        MutableLiveData<DataSource<CountryInfo>> liveData = new SingleLiveEvent<>();

        // These defaults keep the SUCCESS data non-null; for example, if the cities reply has
        // state 99 its partial carries an empty list, doOnNext skips it, and the posted info keeps
        // the empty default while the details still come from the other call.
        CountryInfo countryInfo = new CountryInfo();
        countryInfo.setCities(new ArrayList<>());
        countryInfo.setCountryDetails(new CountryDetails());

        // Both partial results are merged into one CountryInfo, posted once both sources complete
        disposable.add(
                Single
                        .merge(getCitiesList(citiesCountryID),
                                getCountryDetails(detailsCountryID))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(other -> {
                            // getCitiesList sets only cities and getCountryDetails only details;
                            // these checks skip an empty list or null details so a failed half
                            // cannot clear the defaults, and completion, posted with an empty
                            // message, follows only after both sources have emitted.
                            if (other.getCities() != null && !other.getCities().isEmpty()) {
                                countryInfo.setCities(other.getCities());
                            }

                            if (other.getCountryDetails() != null) {
                                countryInfo.setCountryDetails(other.getCountryDetails());
                            }
                        })
                        .doOnError(throwable -> {
                            // With Single.merge an error from either source ends the stream at
                            // once, so no SUCCESS is posted and any half already merged is
                            // dropped.
                            if (throwable instanceof UnknownHostException) {
                                liveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                liveData.postValue(new DataSource<>(DataSource.Status.ERROR, null, throwable.getMessage()));
                            }
                        })
                        .doOnComplete(() -> liveData.postValue(new DataSource<>(DataSource.Status.SUCCESS, countryInfo, "")))
                        .subscribe(other -> { }, throwable -> { })
        );

        // Returned at once; the empty error handler passed to subscribe keeps an error, already
        // posted in doOnError, from going on to RxJava's global error handler.
        return liveData;
    }

    /**
     * Details half of getCountryInfo: with state 100 and a non-empty list it keeps only the first
     * detail code, otherwise null; a reply with three codes yields the first, and an empty list
     * yields null, which getCountryInfo then ignores.
     */
    private Single<CountryInfo> getCountryDetails(String countryId) {
        return generalServices.getCountryDetails(new CountryDetailsRequest(countryId))
                .subscribeOn(Schedulers.newThread())
                .map(detailsResponse -> {
                    CountryInfo countryInfo = new CountryInfo();

                    countryInfo.setCountryDetails(
                            detailsResponse.getState() == 100
                                    && detailsResponse.getDetailCodes() != null
                                    && !detailsResponse.getDetailCodes().isEmpty() ? detailsResponse.getDetailCodes().get(0) : null
                    );

                    return countryInfo;
                });
    }

    /**
     * Sends the caller's settings request; as in actionOnAd, SUCCESS needs only state 100 and the
     * posted data is the response itself.
     */
    public LiveData<DataSource<BaseResponse>> updateNotificationSettings(UpdateNotificationSettingsRequest updateNotificationSettingsRequest) {
        MutableLiveData<DataSource<BaseResponse>> updateNotificationSettingsLiveData = new SingleLiveEvent<>();

        disposable.add(
                generalServices.updateNotificationSettings(updateNotificationSettingsRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.getState() == 100) {
                                updateNotificationSettingsLiveData.postValue(new DataSource<>(DataSource.Status.SUCCESS, response, response.getMessage()));
                            } else {
                                updateNotificationSettingsLiveData.postValue(new DataSource<BaseResponse>(DataSource.Status.API_FAIL, null, response.getMessage()));
                            }
                        },
                        throwable -> {
                            if (throwable instanceof UnknownHostException) {
                                updateNotificationSettingsLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                updateNotificationSettingsLiveData.postValue(new DataSource<>(DataSource.Status.ERROR, null, throwable.getMessage()));
                            }
                        }));
        return updateNotificationSettingsLiveData;
    }
}
