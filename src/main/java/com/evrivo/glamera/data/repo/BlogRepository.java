/*
 * Loads blog pages, single blog details and blog tags from BlogServices and hands each result back
 * as a LiveData holding a DataSource status. All three methods follow the same path. Each builds a
 * request, runs the call on the RxJava io scheduler and observes on the Android main thread. It
 * then turns the response or error into a DataSource and posts it to a new SingleLiveEvent, which
 * it returns at once. Each subscription goes into the inherited disposable, so that container has
 * to be injected before any method runs.
 */
package com.evrivo.glamera.data.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.model.other.DataSource.Status;
import com.evrivo.glamera.data.remote.BlogServices;
import com.evrivo.glamera.data.remote.request.BaseRequest;
import com.evrivo.glamera.data.remote.request.GetBlogDetailsRequest;
import com.evrivo.glamera.data.remote.request.GetBlogRequest;
import com.evrivo.glamera.data.remote.response.BlogDetailsResponse;
import com.evrivo.glamera.data.remote.response.BlogResponse;
import com.evrivo.glamera.data.remote.response.BlogTagsResponse;
import com.evrivo.glamera.utils.SingleLiveEvent;

import java.net.UnknownHostException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BlogRepository extends BaseRepository {

    /**
     * Network interface for every blog call, set only by the constructor, which the Dagger factory
     * calls before it injects the disposable.
     */
    private BlogServices blogServices;

    public BlogRepository(BlogServices blogServices) {
        this.blogServices = blogServices;
    }

    /**
     * Asks for the blog page after lastBlogId; the returned LiveData starts empty and receives a
     * DataSource when the call finishes.
     */
    public LiveData<DataSource<BlogResponse>> getBlog(int lastBlogId) {
        MutableLiveData<DataSource<BlogResponse>> data = new SingleLiveEvent<>();

        disposable.add(blogServices.getBlog(new GetBlogRequest(lastBlogId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(blogResponse -> {
                    // Only state 100 counts as success. A non-empty result gives SUCCESS, while a
                    // null or empty result gives NO_DATA but still carries the response, so its
                    // message and fields stay readable. For example, state 100 with an empty
                    // result posts NO_DATA, and state 5 posts API_FAIL with a null payload.
                    if (blogResponse.getState() == 100) {
                        //we have data
                        if (blogResponse.getResult() != null && !blogResponse.getResult().isEmpty()) {
                            data.postValue(new DataSource<>(Status.SUCCESS, blogResponse, blogResponse.getMessage()));
                        } else {//No data
                            data.postValue(new DataSource<>(Status.NO_DATA, blogResponse, blogResponse.getMessage()));
                        }
                    } else {
                        //API fail
                        data.postValue(new DataSource<>(Status.API_FAIL, null, blogResponse.getMessage()));
                    }
                }, throwable -> {
                    //ERROR
                    if (throwable instanceof UnknownHostException) {
                        // UnknownHostException, thrown when the host name cannot be resolved, is
                        // reported as NO_INTERNET with a fixed message. Any other error becomes
                        // ERROR with the throwable's own message, which Java allows to be null.
                        data.postValue(new DataSource<>(Status.NO_INTERNET, null, "No Internet"));
                    } else {
                        data.postValue(new DataSource<>(Status.ERROR, null, throwable.getMessage()));
                    }
                }));

        return data;
    }

    /**
     * Unlike getBlog there is no NO_DATA case: a state other than 100 and a null result both post
     * API_FAIL with no payload.
     */
    public LiveData<DataSource<BlogDetailsResponse>> getBlogDetails(int blogId) {
        MutableLiveData<DataSource<BlogDetailsResponse>> data = new SingleLiveEvent<>();

        disposable.add(blogServices.getBlogDetails(new GetBlogDetailsRequest(blogId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(blogDetailsResponse -> {
                    if ((blogDetailsResponse.getState() == 100)
                            && (blogDetailsResponse.getResult() != null)) {
                        data.postValue(new DataSource<>(Status.SUCCESS, blogDetailsResponse, blogDetailsResponse.getMessage()));
                    } else {
                        data.postValue(new DataSource<>(Status.API_FAIL, null, blogDetailsResponse.getMessage()));
                    }
                }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        data.postValue(new DataSource<>(Status.NO_INTERNET, null, "No Internet"));
                    } else {
                        data.postValue(new DataSource<>(Status.ERROR, null, throwable.getMessage()));
                    }
                }));

        return data;
    }

    /**
     * Sends a plain BaseRequest, so no id or paging value goes with it; SUCCESS needs state 100
     * and a non-null result.
     */
    public LiveData<DataSource<BlogTagsResponse>> getBlogTags() {
        MutableLiveData<DataSource<BlogTagsResponse>> data = new SingleLiveEvent<>();

        disposable.add(blogServices.getBlogTags(new BaseRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(blogTagsResponse -> {
                    if ((blogTagsResponse.getState() == 100)
                            && (blogTagsResponse.getResult() != null)) {
                        data.postValue(new DataSource<>(Status.SUCCESS, blogTagsResponse, blogTagsResponse.getMessage()));
                    } else {
                        data.postValue(new DataSource<>(Status.API_FAIL, null, blogTagsResponse.getMessage()));
                    }
                }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        data.postValue(new DataSource<>(Status.NO_INTERNET, null, "No Internet"));
                    } else {
                        data.postValue(new DataSource<>(Status.ERROR, null, throwable.getMessage()));
                    }
                }));

        return data;
    }
}
