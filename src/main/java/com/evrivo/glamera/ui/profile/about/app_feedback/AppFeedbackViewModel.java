/*
 * Holds five events with no payload for the app-feedback screen. Public trigger methods fire them,
 * and package-private getters expose them as read-only LiveData that AppFeedbackActivity observes
 * to open support, the two social profiles, the social channel or the video channel.
 */
package com.evrivo.glamera.ui.profile.about.app_feedback;

import androidx.lifecycle.LiveData;

import app.ui.BaseViewModel;

import com.evrivo.glamera.utils.SingleLiveEvent;

public class AppFeedbackViewModel extends BaseViewModel {

    /**
     * One event per action; Void because only the fact of the tap matters.
     */
    private SingleLiveEvent<Void> supportEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> facebookEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> instagramEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> socialChannelEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> youtubeEvent = new SingleLiveEvent<>();

    public void triggerSupport() {
        // Fires with no value; AppFeedbackActivity.onAfterSetup opens support in response.
        supportEvent.call();
    }

    public void triggerFacebook() {
        facebookEvent.call();
    }

    public void triggerInstagram() {
        instagramEvent.call();
    }

    public void triggerSocialChannel(){
        socialChannelEvent.call();
    }

    public void triggerYouTube(){
        youtubeEvent.call();
    }

    /**
     * Typed as LiveData so the activity can observe the event but cannot post to it.
     */
    LiveData<Void> getSupportEvent() {
        return supportEvent;
    }

    LiveData<Void> getFacebookEvent() {
        return facebookEvent;
    }

    LiveData<Void> getInstagramEvent() {
        return instagramEvent;
    }

    LiveData<Void> getSocialChannelEvent() {
        return socialChannelEvent;
    }

    LiveData<Void> getYouTubeEvent(){
        return youtubeEvent;
    }
}
