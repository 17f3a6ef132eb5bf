/*
 * Shows the About screen and turns view-model events into navigation. The five events open the
 * about, privacy or terms page in the HTML viewer, or the contact-us or app-feedback screen.
 * onBeforeSetup builds the toolbar with a localized title and back button, initObservers gives the
 * view model to the layout binding, and onAfterSetup subscribes to the events. Every
 * createViewModel call returns the same AboutViewModel for this activity, so the binding and the
 * observers share the same events.
 */
package com.evrivo.glamera.ui.profile.about;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.AboutBinding;
import app.ui.BaseActivity;

import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.profile.about.app_feedback.AppFeedbackActivity;
import com.evrivo.glamera.ui.profile.about.contact_us.ContactUsActivity;
import com.evrivo.glamera.ui.shared.html_viewer.HTMLViewerActivity;

public class AboutActivity extends BaseActivity<AboutBinding, AboutViewModel> {

    private void onAboutUsClicked(Void aVoid) {
        // The title comes from resources so it follows the app language; the second argument is
        // the endpoint part passed to the HTML viewer.
        openHtmlPage(getResources().getString(R.string.about), "aboutUs");
    }

    private void onContactUsClicked(Void aVoid) {
        openContactUs();
    }

    private void onAppFeedbackClicked(Void aVoid) {
        openAppFeedback();
    }

    private void onPrivacyPolicyClicked(Void aVoid) {
        openHtmlPage(getResources().getString(R.string.privacy_and_policy), "privacyAndPolicy");
    }

    private void onTermsClicked(Void aVoid) {
        openHtmlPage(getResources().getString(R.string.terms_and_conditions), "termsOfUse");
    }

    private void onBackClicked(View view) {
        // The toolbar back button behaves exactly like the system Back key.
        onBackPressed();
    }

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, AboutActivity.class);
        activity.startActivity(starter);
    }

    private void openAppFeedback() {
        AppFeedbackActivity.start(this);
    }

    private void openContactUs() {
        ContactUsActivity.start(this);
    }

    private void openHtmlPage(String title, String endPointUrlPart) {
        HTMLViewerActivity.startWithApiKey(this, title, endPointUrlPart);
    }

    private void setupToolbar(){
        setSupportActionBar(getBinding().toolbar.toolbar);
        // The activity title is cleared so only the custom toolbar TextView shows the screen name.
        setTitle("");
        getBinding().toolbar.title.setText(getResources().getString(R.string.about));
        getBinding().toolbar.back.setOnClickListener(view -> onBackClicked(view));
    }

    @Override
    protected void onBeforeSetup() {
        setupToolbar();
    }

    @Override
    public AboutViewModel createViewModel() {
        // ViewModelProvider returns the stored instance for this activity on later calls and
        // across configuration changes, so the repeated calls below do not create new view models.
        return new ViewModelProvider(this, viewModelFactory).get(AboutViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onAfterSetup() {
        // Observing with this activity as owner delivers events only while it is at least started
        // and drops the observers when it is destroyed.
        createViewModel().getAboutUsEvent().observe(this, aVoid -> onAboutUsClicked(aVoid));
        createViewModel().getContactUsEvent().observe(this, aVoid -> onContactUsClicked(aVoid));
        createViewModel().getAppFeedbackEvent().observe(this, aVoid -> onAppFeedbackClicked(aVoid));
        createViewModel().getPrivacyEvent().observe(this, aVoid -> onPrivacyPolicyClicked(aVoid));
        createViewModel().getTermsEvent().observe(this, aVoid -> onTermsClicked(aVoid));
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        getBinding().setViewModel(createViewModel());
    }
}
