/*
 * Holds five events with no payload for the About screen. Public trigger methods fire them, and
 * package-private getters expose them as read-only LiveData that AboutActivity observes in order
 * to navigate. AboutActivity also passes this view model to its layout binding in initObservers.
 */
package com.evrivo.glamera.ui.profile.about;

import androidx.lifecycle.LiveData;

import app.ui.BaseViewModel;

import com.evrivo.glamera.utils.SingleLiveEvent;

public class AboutViewModel extends BaseViewModel {

    /**
     * Void events carry no data, only the fact that the action happened.
     */
    private SingleLiveEvent<Void> aboutUsEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> contactUsEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> appFeedbackEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> privacyEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> termsEvent = new SingleLiveEvent<>();

    public void triggerAboutUs() {
        // Fires the event with no value; AboutActivity.onAfterSetup reacts by opening the about
        // page.
        aboutUsEvent.call();
    }

    public void triggerContactUs() {
        contactUsEvent.call();
    }

    public void triggerAppFeedback() {
        appFeedbackEvent.call();
    }

    public void triggerPrivacy() {
        privacyEvent.call();
    }

    public void triggerTerms() {
        termsEvent.call();
    }

    /**
     * Typed as LiveData so the activity can observe the event but cannot post to it.
     */
    LiveData<Void> getAboutUsEvent() {
        return aboutUsEvent;
    }

    LiveData<Void> getContactUsEvent() {
        return contactUsEvent;
    }

    LiveData<Void> getAppFeedbackEvent() {
        return appFeedbackEvent;
    }

    LiveData<Void> getPrivacyEvent() {
        return privacyEvent;
    }

    LiveData<Void> getTermsEvent() {
        return termsEvent;
    }
}
