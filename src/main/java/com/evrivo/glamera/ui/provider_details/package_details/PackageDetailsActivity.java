/*
 * Shows one package's details (images, included services, description) and lets the user select it
 * for booking or share it. start() packs the package, its list position and a filter value into
 * the intent and opens the screen for a result. onBeforeSetup reads them back and builds each
 * section. When the bound view model fires its event, a logged-in user gets RESULT_OK with the
 * list position, and anyone else is offered sign-in. The image slider's auto-scroll and page
 * listener follow onStart and onStop.
 */
package com.evrivo.glamera.ui.provider_details.package_details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.other.ProviderSubTag;
import com.evrivo.glamera.ui.auth.sign_in.SignInActivity;
import com.evrivo.glamera.ui.shared.gallery_slider.GallerySliderActivity;
import com.evrivo.glamera.utils.AnimatedDialogHelper;
import com.evrivo.glamera.utils.AppConstants;
import com.evrivo.glamera.utils.ViewUtils;

import app.analytics.FacebookLogger;
import app.databinding.ProviderDetailsBinding;
import share.ShareHelper;
import app.analytics2.AnalyticsEvents;
import app.ui.BaseActivity;
import app.widget.ImageSliderAdapter;

import javax.inject.Inject;

import org.parceler.Parcels;

public class PackageDetailsActivity extends BaseActivity<ProviderDetailsBinding, PackageDetailsViewModel>
        implements ImageSliderAdapter.SliderPageListener {
    /**
     * Index of this package in the caller's list, put back unchanged in the result intent.
     */
    private int positionInSubTagsList;
    /**
     * Used only when building the share link.
     */
    private int filterBy;
    private ProviderSubTag providerSubTag;
    private ImageSliderAdapter sliderAdapter;

    @Inject
    AppPreferences preferences;


    /**
     * The package is wrapped with Parceler inside a nested Bundle under "providerSubTag", and
     * readIntentExtras unwraps it with the same keys. The result comes back under
     * AppConstants.secondRequestCode.
     */
    public static void start(Activity activity, ProviderSubTag providerSubTag, int positionInSubTagsList, int filterBy) {
        Intent intent = new Intent(activity, PackageDetailsActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelable("providerSubTag", Parcels.wrap(providerSubTag));

        intent.putExtra("providerSubTag", bundle);
        intent.putExtra("positionInSubTagsList", positionInSubTagsList);
        intent.putExtra("filterBy", filterBy);

        activity.startActivityForResult(intent, AppConstants.secondRequestCode);
        activity.overridePendingTransition(R.anim.activity_slide_up, R.anim.stay);
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_package_details;
    }

    @Override
    protected void onStart() {
        // startSlider does nothing until setupImages has created the adapter.
        startSlider();
        super.onStart();
    }

    @Override
    protected void onStop() {
        stopSlider();
        super.onStop();
    }

    @Override
    protected void onBeforeSetup() {
        // readIntentExtras must run before every later step, since each of them dereferences
        // providerSubTag. setupToolbar does not use it, so it can run first.
        setupToolbar();
        readIntentExtras();
        updateSelectButton();
        setupPackageServices();
        bindDescription();
        setupImages();
        logViewEvents();
    }

    @Override
    protected void onAfterSetup() {
        // ViewModelProvider returns the same instance for this activity on each call, so this
        // observes the same view model that initObservers sets as the binding's handler.
        createViewModel().getEvents().observe(this, this::handleLoginClick);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        getBinding().setHandler(createViewModel());
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, so the caller receives RESULT_CANCELED.
        finish();
        overridePendingTransition(R.anim.stay, R.anim.activity_slide_down);
    }

    @Override
    public PackageDetailsViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory)
                .get(PackageDetailsViewModel.class);
    }

    private void logViewEvents() {
        // The item list is a one-element JSON array string; id 42 becomes ["42"].
        AnalyticsEvents.logViewPackageVendor(this, String.valueOf(providerSubTag.getId()), "package details",
                "[\"" + providerSubTag.getId() + "\"]", preferences.getCountryInfo().getCountryCode());
        FacebookLogger.logPackageView(this, String.valueOf(providerSubTag.getId()), "package details",
                "[\"" + providerSubTag.getId() + "\"]", preferences.getCountryInfo().getCountryCode());
    }

    private void setupImages() {
        sliderAdapter = new ImageSliderAdapter(providerSubTag.getImages(), getBinding().imagesSlider);
        getBinding().pageIndicatorView.setViewPager(getBinding().imagesSlider);
        // With zero images the slider is hidden, but the adapter still exists, so startSlider and
        // stopSlider still act on it.
        getBinding().pageIndicatorView.setCount(providerSubTag.getImages().size());
        if (providerSubTag.getImages().size() == 0)
            getBinding().imagesSlider.setVisibility(View.GONE);
        else {
            getBinding().imagesSlider.setVisibility(View.VISIBLE);
            getBinding().imagesSlider.setAdapter(null);
            // Clearing the adapter first means the new adapter is attached fresh, even if one was
            // set before.
            getBinding().imagesSlider.setAdapter(sliderAdapter);
            sliderAdapter.startAutoScroll();
            // Also registers this activity as the page listener, so tapping an image opens the
            // gallery.
            startSlider();
        }
    }

    private void bindDescription() {
        getBinding().setProviderSubTag(providerSubTag);
        // The description section is shown only when the text is non-null and non-empty.
        getBinding().descriptionView.setVisibility((providerSubTag.getDescription() != null && !providerSubTag.getDescription().isEmpty()) ? View.VISIBLE : View.GONE);
    }

    private void setupPackageServices() {
        ViewUtils.setupLinearLayout(getBinding().servicesRecyclerView, true);
        PackageServicesAdapter adapter = new PackageServicesAdapter(providerSubTag.getPackageServices(), providerSubTag.getCurrency());
        getBinding().servicesRecyclerView.setAdapter(adapter);

    }

    private void updateSelectButton() {
        // The label reflects the selection state read from the package. Returning a result does
        // not change it here.
        getBinding().actionButton.setText(providerSubTag.isSelected() ? getResources().getString(R.string.un_select_package)
                : getResources().getString(R.string.select_package));
    }

    private void readIntentExtras() {
        // Missing extras default to 0.
        this.positionInSubTagsList = getIntent().getIntExtra("positionInSubTagsList", 0);
        this.filterBy = getIntent().getIntExtra("filterBy", 0);

        Bundle args = getIntent().getBundleExtra("providerSubTag");
        // Unwraps with the same bundle and parcel keys that start() used.
        if (args != null)
            providerSubTag = Parcels.unwrap(args.getParcelable("providerSubTag"));
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbar.toolbar);
        setTitle("");
        getBinding().toolbar.backButton.setOnClickListener(this::onBackClicked);
        getBinding().toolbar.backButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_black));
        getBinding().toolbar.backButton.setColorFilter(getResources().getColor(R.color.white));
        getBinding().toolbar.secondaryView.setVisibility(View.GONE);
        getBinding().toolbar.shareButton.setOnClickListener(this::onShareClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Observer for the view-model event. The Void payload carries nothing.
     */
    private void handleLoginClick(Void aVoid) {
        if (preferences.isLoggedIn())
            returnResult();
        else
            showLoginPrompt(getResources().getString(R.string.sign_in_to_book_now));
    }

    private void showLoginPrompt(String message) {
        new AnimatedDialogHelper.Builder(this)
                .setTitle(getResources().getString(R.string.log_in))
                .setMessage(message)
                .setMessageColor(getResources().getColor(R.color.darkGray))
                .setPositiveButton(R.string.log_in, this::onLoginDialogConfirmed)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setCancelable(true)
                .show();
    }

    private void onLoginDialogConfirmed(AnimatedDialogHelper.DialogFragment dialogFragment) {
        // The dialog is dismissed before sign-in opens.
        dialogFragment.dismiss();
        openSignIn();
    }

    private void onShareClicked(View view) {
        sharePackage();
    }

    private void sharePackage() {
        // The message joins resource strings with the names. For title "Spa Day" and provider
        // "Luna" it reads can_you_try + " Spa Day " + from + " Luna".
        new ShareHelper.Builder(this)
                .setPath("package/")
                .setProviderId(providerSubTag.getProviderID())
                .setItemId(providerSubTag.getId())
                .setFilterBy(filterBy)
                .setTitle(providerSubTag.getTitle())
                .setImage(providerSubTag.getSingleImage())
                .setMessage(getResources().getString(R.string.can_you_try) + " " + providerSubTag.getTitle() + " "
                        + getResources().getString(R.string.from) + " " + providerSubTag.getProviderName())
                .setCountryCode(preferences.getCountryInfo().getCountryNameCode())
                .share();
    }

    /**
     * Only the list position goes back. The caller tells this result apart by secondRequestCode.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("positionInSubTagsList", positionInSubTagsList);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void openSignIn() {
        SignInActivity.start(this);
    }

    private void startSlider() {
        // The null check covers calls made before setupImages has created the adapter.
        if (sliderAdapter != null) {
            sliderAdapter.setPageListener(this);
            sliderAdapter.resumeAutoScroll();
        }
    }

    private void stopSlider() {
        // Paused in onStop so auto-scroll and page callbacks stop while the screen is hidden.
        if (sliderAdapter != null) {
            sliderAdapter.clearPageListener();
            sliderAdapter.pauseAutoScroll();
        }
    }

    @Override
    public void onPageSelected(int position) {
        GallerySliderActivity.start(this, providerSubTag.getImages(), position);
    }
}
