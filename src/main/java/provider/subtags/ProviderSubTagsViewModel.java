/*
 * Holds two one-shot events fired from the layout, for opening reviews and starting navigation;
 * the fragment observes them and performs the action, and they are exposed only as read-only
 * LiveData.
 */
package provider.subtags;

import androidx.lifecycle.LiveData;

import com.evrivo.glamera.utils.SingleLiveEvent;

import app.ui.BaseViewModel;

public class ProviderSubTagsViewModel extends BaseViewModel {

    private SingleLiveEvent<Void> reviewsEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> navigateEvent = new SingleLiveEvent<>();

    LiveData<Void> getNavigateEvent() {
        return navigateEvent;
    }

    public void requestReviews() {
        reviewsEvent.call();
    }

    public void requestNavigation() {
        navigateEvent.call();
    }

    LiveData<Void> getReviewsEvent() {
        return reviewsEvent;
    }
}
