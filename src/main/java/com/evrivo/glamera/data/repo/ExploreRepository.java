/*
 * Fetches stories and trending lists from ExploreServices and posts each outcome as a DataSource
 * to a one-shot SingleLiveEvent. Both methods request on a background scheduler, observe on the
 * main thread and add the subscription to the inherited disposable. Replies are sorted three ways:
 * state 100 with a non-empty list gives SUCCESS, state 100 with a missing or empty list gives
 * NO_DATA, and any other state gives API_FAIL. Thrown errors become NO_INTERNET or ERROR.
 */
package com.evrivo.glamera.data.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.ExploreServices;
import com.evrivo.glamera.data.remote.request.BaseRequest;
import com.evrivo.glamera.data.remote.response.StoriesResponse;
import com.evrivo.glamera.data.remote.response.TrendingResponse;
import com.evrivo.glamera.utils.SingleLiveEvent;

import java.net.UnknownHostException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExploreRepository extends BaseRepository {
    private ExploreServices exploreServices;

    public ExploreRepository(ExploreServices exploreServices) {
        this.exploreServices = exploreServices;
    }

    /**
     * Requests stories with a default BaseRequest. The list that decides between SUCCESS and
     * NO_DATA is the provider stories inside the result.
     */
    public LiveData<DataSource<StoriesResponse>> getStories() {

        MutableLiveData<DataSource<StoriesResponse>> brandList = new SingleLiveEvent<>();
        disposable.add(exploreServices.getStories(new BaseRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(storiesResponse -> {
                    DataSource<StoriesResponse> result;
                    if(storiesResponse.getState() == 100)
                    {
                        // Needs the result and its provider stories to be non-null and the list to
                        // be non-empty. For example, state 100 with an empty list gives NO_DATA.
                        if(storiesResponse.getResult() != null && storiesResponse.getResult().getProviderStories() != null && !storiesResponse.getResult().getProviderStories().isEmpty())
                        {
                            result = new DataSource<>(DataSource.Status.SUCCESS, storiesResponse, storiesResponse.getMessage());
                        }
                        else
                        {
                            // NO_DATA still carries the response, unlike API_FAIL, so observers
                            // can read its message and other fields.
                            result = new DataSource<>(DataSource.Status.NO_DATA, storiesResponse, storiesResponse.getMessage());
                        }
                    }
                    else
                    {
                        result = new DataSource<>(DataSource.Status.API_FAIL, null, storiesResponse.getMessage());
                    }

                    brandList.postValue(result);
                }, throwable -> {
                    // A host lookup failure maps to NO_INTERNET; anything else maps to ERROR with
                    // the throwable's message.
                    if (throwable instanceof UnknownHostException) {
                        brandList.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null,
                                "No Internet"));
                    } else {
                        brandList.postValue(new DataSource<>(DataSource.Status.ERROR, null, throwable.getMessage()));
                    }
                }));

        return brandList;
    }

    /**
     * Same three-way mapping as getStories, but the call takes no request and the list checked is
     * the result itself.
     */
    public LiveData<DataSource<TrendingResponse>> getTrending() {

        MutableLiveData<DataSource<TrendingResponse>> brandList = new SingleLiveEvent<>();
        disposable.add(exploreServices.getTrending()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(trendingResponse -> {
                    DataSource<TrendingResponse> result;
                    if(trendingResponse.getState() == 100)
                    {
                        // A null or empty result list gives NO_DATA rather than SUCCESS.
                        if(trendingResponse.getResult() != null && !trendingResponse.getResult().isEmpty())
                        {
                            result = new DataSource<>(DataSource.Status.SUCCESS, trendingResponse, trendingResponse.getMessage());
                        }
                        else
                        {
                            result = new DataSource<>(DataSource.Status.NO_DATA, trendingResponse, trendingResponse.getMessage());
                        }
                    }
                    else
                    {
                        result = new DataSource<>(DataSource.Status.API_FAIL, null, trendingResponse.getMessage());
                    }

                    brandList.postValue(result);
                }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        brandList.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null,
                                "No Internet"));
                    } else {
                        brandList.postValue(new DataSource<>(DataSource.Status.ERROR, null, throwable.getMessage()));
                    }
                }));

        return brandList;
    }
}
