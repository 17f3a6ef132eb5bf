/*
 * Opens support and social channels from the feedback screen, choosing the regional account from
 * the stored country code. Each of the five view-model events leads to one MapUtils call. The
 * Facebook, Instagram and social-channel handlers compare the code from AppPreferences with the eg
 * and ksa codes in resources: a match picks that region's ids, a missing or empty code falls back
 * to the eg ids, and any other code opens nothing. appPreferences is injected and is read on every
 * such event.
 */
package com.evrivo.glamera.ui.profile.about.app_feedback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.AppFeedbackBinding;
import app.ui.BaseActivity;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.utils.MapUtils;

import javax.inject.Inject;

public class AppFeedbackActivity extends BaseActivity<AppFeedbackBinding, AppFeedbackViewModel> {

    /**
     * Per-region identifiers: the id and page name go to openFacebook, and the slug goes to
     * openInstagram.
     */
    public static String egFacebookId = "100000000000001";
    public static String egPageName = "Examplebeauty.north";
    public static String egPageSlug = "examplebeauty.north";

    public static String ksaFacebookId = "100000000000002";
    public static String ksaPageName = "Examplebeauty.south";
    public static String ksaPageSlug = "examplebeauty.south";

    /**
     * Set through AppFeedbackActivity_MembersInjector and read by the three country-dependent
     * handlers.
     */
    @Inject
    AppPreferences appPreferences;

    private void onSupportClicked(Void aVoid) {
        MapUtils.openSupport(this);
    }

    private void onFacebookClicked(Void aVoid) {
        // These defaults are overwritten in every branch that goes on to openFacebook.
        String fbId = "";
        String fbLink = "";
        // The null and empty checks come before equals, so a missing code falls through to the
        // final branch instead of throwing; for example, the eg resource code selects egFacebookId
        // and egPageName.
        if (appPreferences.getCountryInfo() != null && appPreferences.getCountryInfo().getCountryCode() != null &&
                !appPreferences.getCountryInfo().getCountryCode().isEmpty() && appPreferences.getCountryInfo().getCountryCode().equals(getResources().getString(R.string.eg_country_code))) {
            fbId = egFacebookId;
            fbLink = egPageName;
        } else if (appPreferences.getCountryInfo() != null && appPreferences.getCountryInfo().getCountryCode() != null
                && !appPreferences.getCountryInfo().getCountryCode().isEmpty() &&
                appPreferences.getCountryInfo().getCountryCode().equals(getResources().getString(R.string.ksa_country_code))) {
            fbId = ksaFacebookId;
            fbLink = ksaPageName;
        } else if (appPreferences.getCountryInfo() != null && appPreferences.getCountryInfo().getCountryCode() != null
                && !appPreferences.getCountryInfo().getCountryCode().isEmpty()) {
            // No page for other countries
            return;
        } else {
            // Reached only when the country info or its code is null or empty: the eg page is the
            // fallback.
            fbId = egFacebookId;
            fbLink = egPageName;
        }
        // Reached only with one of the two regional ids; other known countries returned earlier.
        MapUtils.openFacebook(this, fbId, fbLink);
    }

    private void onInstagramClicked(Void aVoid) {
        String instaName = "";
        // Same country selection as onFacebookClicked, but it picks the slug.
        if (appPreferences.getCountryInfo() != null && appPreferences.getCountryInfo().getCountryCode() != null &&
                !appPreferences.getCountryInfo().getCountryCode().isEmpty() && appPreferences.getCountryInfo().getCountryCode().equals(getResources().getString(R.string.eg_country_code))) {
            instaName = egPageSlug;
        } else if (appPreferences.getCountryInfo() != null && appPreferences.getCountryInfo().getCountryCode() != null
                && !appPreferences.getCountryInfo().getCountryCode().isEmpty() &&
                appPreferences.getCountryInfo().getCountryCode().equals(getResources().getString(R.string.ksa_country_code))) {
            instaName = ksaPageSlug;
        } else if (appPreferences.getCountryInfo() != null && appPreferences.getCountryInfo().getCountryCode() != null
                && !appPreferences.getCountryInfo().getCountryCode().isEmpty()) {
            // No page for other countries
            return;
        } else {
            // A missing or empty code falls back to the eg slug.
            instaName = egPageSlug;
        }
        MapUtils.openInstagram(this, instaName);
    }

    private void onSocialChannelClicked(Void aVoid){
        // Same country rule with the ids passed inline. The last branch tests only the
        // missing-code case, so a known code that is neither eg nor ksa matches no branch and
        // nothing opens.
        if (appPreferences.getCountryInfo() != null && appPreferences.getCountryInfo().getCountryCode() != null &&
                !appPreferences.getCountryInfo().getCountryCode().isEmpty() && appPreferences.getCountryInfo().getCountryCode().equals(getResources().getString(R.string.eg_country_code))) {
            MapUtils.openSocialChannel(this, "1000000000000000001", "examplebeauty_north");
        } else if (appPreferences.getCountryInfo() != null && appPreferences.getCountryInfo().getCountryCode() != null
                && !appPreferences.getCountryInfo().getCountryCode().isEmpty() &&
                appPreferences.getCountryInfo().getCountryCode().equals(getResources().getString(R.string.ksa_country_code))) {
            MapUtils.openSocialChannel(this, "1000000000000000002", "examplebeauty_south");
        } else if (appPreferences.getCountryInfo() == null || appPreferences.getCountryInfo().getCountryCode() == null
                || appPreferences.getCountryInfo().getCountryCode().isEmpty()) {
            MapUtils.openSocialChannel(this, "1000000000000000001", "examplebeauty_north");
        }
    }

    private void onYouTubeClicked(Void aVoid) {
        // No country check: every user gets the same channel id.
        MapUtils.openYouTube(this, "UC0000000000000000000000");
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, AppFeedbackActivity.class);
        activity.startActivity(starter);
    }

    private void setupToolbar(){
        setSupportActionBar(getBinding().toolbar.toolbar);
        setTitle("");
        getBinding().toolbar.title.setText(getResources().getString(R.string.app_feedback));
        getBinding().toolbar.back.setOnClickListener(view -> onBackClicked(view));
    }

    @Override
    protected void onBeforeSetup() {
        setupToolbar();
    }

    @Override
    public AppFeedbackViewModel createViewModel() {
        // Returns the same view model instance for this activity on each call, so all observers
        // below share its events.
        return new ViewModelProvider(this, viewModelFactory).get(AppFeedbackViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_feedback;
    }

    @Override
    protected void onAfterSetup() {
        // Observers are tied to this activity's lifecycle and are removed when it is destroyed.
        createViewModel().getSupportEvent().observe(this, aVoid -> onSupportClicked(aVoid));
        createViewModel().getFacebookEvent().observe(this, aVoid -> onFacebookClicked(aVoid));
        createViewModel().getInstagramEvent().observe(this, aVoid -> onInstagramClicked(aVoid));
        createViewModel().getSocialChannelEvent().observe(this, aVoid -> onSocialChannelClicked(aVoid));
        createViewModel().getYouTubeEvent().observe(this, aVoid -> onYouTubeClicked(aVoid));
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        getBinding().setViewModel(createViewModel());
    }
}
