/*
 * Fetches the about content for the HTML viewer and republishes it on one long-lived
 * MediatorLiveData. fetchAbout raises the shared loading flag and attaches the repository's
 * LiveData as a source. Each emission lowers the flag and forwards the value unchanged.
 */
package com.evrivo.glamera.ui.shared.html_viewer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.AboutResponse;
import com.evrivo.glamera.data.repo.GeneralRepository;

import app.ui.BaseViewModel;

public class HtmlViewerViewModel  extends BaseViewModel {
    private GeneralRepository repository;
    public HtmlViewerViewModel(GeneralRepository repository){
        this.repository=repository;
        aboutResult=new MediatorLiveData<>();
    }

    LiveData<DataSource<AboutResponse>> getAboutResult() {
        return aboutResult;
    }

    private MediatorLiveData<DataSource<AboutResponse>> aboutResult;


    @Override
    protected void onCleared() {
        // Hands clean-up to the repository before the base class clean-up when the view model is
        // destroyed.
        repository.dispose();
        super.onCleared();
    }

    void fetchAbout(String apiKey){
        getLoadingEvent().setValue(true);
        LiveData<DataSource<AboutResponse>> result = repository.getAbout(apiKey);
        aboutResult.addSource(result,this::onAboutFetched);
    }

    private void onAboutFetched(DataSource<AboutResponse>source){
        // setValue must run on the main thread, where MediatorLiveData delivers source callbacks.
        getLoadingEvent().setValue(false);
        aboutResult.setValue(source);
    }
}
