/*
 * Shows one service of a provider with its price, images and favourite state, and lets the user
 * select, share or favourite it. start() passes the service id, currency, a filterBy value, a
 * wrapped ProviderSubTag and a list position. onBeforeSetup reads these, sets up the toolbar and
 * button text, and asks the view model for details. onServiceLoaded fills the price, binding,
 * favourite icon, title and image slider. Favourite responses update the bound Service, and a
 * removal also sends a local broadcast. Selecting returns the list position with RESULT_OK when
 * the user is logged in; otherwise a sign-in dialog appears.
 */
package com.evrivo.glamera.ui.provider_details.service_details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.Image;
import com.evrivo.glamera.data.model.api.Service;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.model.other.ProviderSubTag;
import com.evrivo.glamera.data.remote.response.ServiceDetailsResponse;
import com.evrivo.glamera.ui.auth.sign_in.SignInActivity;
import com.evrivo.glamera.ui.shared.gallery_slider.GallerySliderActivity;
import com.evrivo.glamera.utils.AnimatedDialogHelper;
import com.evrivo.glamera.utils.AppConstants;

import app.databinding.ServiceDetailsBinding;
import app.ui.BaseActivity;
import app.widget.ImageSliderAdapter;
import share.ShareHelper;
import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ServiceDetailsActivity extends BaseActivity<ServiceDetailsBinding, ServiceDetailsViewModel> implements ImageSliderAdapter.SliderPageListener {
    private int serviceId;
    private String currency;
    /**
     * In showPrice, 0 chooses salon prices and 2 home prices. The value is also stored on the
     * Service via setDoneInHome and passed to the share builder.
     */
    private int filterBy;
    /**
     * Unwrapped from the Parceler bundle. setupToolbar, updateSelectButton, addToFavourites and
     * shareService all read it, so start() must supply it.
     */
    private ProviderSubTag subTag;
    /**
     * Sent back unchanged in finishWithResult.
     */
    private int positionInSubTags;

    @Inject
    AppPreferences appPreferences;

    private ImageSliderAdapter galleryAdapter;
    /**
     * Filled by collectImagePaths and shared with the slider adapter and GallerySliderActivity.
     */
    private List<String> imagePaths = new ArrayList<>();


    @Override
    public ServiceDetailsViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(ServiceDetailsViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_details;
    }

    @Override
    protected void onBeforeSetup() {
        // readIntentExtras runs first because setupToolbar and updateSelectButton dereference
        // subTag.
        readIntentExtras();
        setupToolbar();
        updateSelectButton();
        loadServiceDetails();
    }

    @Override
    protected void onAfterSetup() {
        // The four observers are attached after the load starts; LiveData still delivers the
        // latest value to each one on registration.
        getViewModel().getServiceDetailsLiveData().observe(this,this::onServiceLoaded);
        getViewModel().getFavouriteAddLiveData().observe(this,this::onFavouriteAdded);
        getViewModel().getFavouriteRemoveLiveData().observe(this,this::onFavouriteRemoved);
        getViewModel().getBookClickEvent().observe(this,this::onBookClicked);
    }


    private void readIntentExtras(){
        serviceId = getIntent().getIntExtra("serviceID",0);
        currency = getIntent().getStringExtra("currency");
        filterBy = getIntent().getIntExtra("filterBy",0);
        Bundle b = getIntent().getBundleExtra("providerSubTag");
        if (b != null)
            subTag = (ProviderSubTag) Parcels.unwrap(b.getParcelable("providerSubTag"));
        positionInSubTags = getIntent().getIntExtra("positionInSubTagsList",0);
    }

    private void updateSelectButton(){
        // The label follows the selection state passed in at launch and is not changed on this
        // screen.
        if (subTag.isSelected()){
            getViewDataBinding().bookButton.setText(getResources().getString(R.string.un_select_service));
        }else{
            getViewDataBinding().bookButton.setText(getResources().getString(R.string.select_service));
        }
    }

    private void updateServiceState(Service service){
        getViewDataBinding().setService(service);
    }

    private void loadServiceDetails(){
        getViewModel().setErrorCode(1);
        getViewModel().loadServiceDetails(serviceId);
    }

    private void onServiceLoaded(DataSource<ServiceDetailsResponse> response){
        if (response.status == DataSource.Status.SUCCESS && response.data != null){
            // The launch currency and filterBy are stored on the Service before anything reads it,
            // and showPrice takes the currency name from it.
            response.data.getResult().setCurrencyName(currency);
            response.data.getResult().setDoneInHome(filterBy);
            showPrice(response.data.getResult());
            updateServiceState(response.data.getResult());
            updateFavouriteIcon(response.data.getResult());
            getViewDataBinding().toolbarLayout.titleView.setText(response.data.getResult().getName());
            // collectImagePaths must run before setupImageSlider, which hands the same list to the
            // new adapter.
            collectImagePaths(response.data.getResult().getServiceImages());
            setupImageSlider();
            getViewModel().setErrorCode(2);
        }else {
            handleDataSource(response);
            if (response.status == DataSource.Status.NO_INTERNET){
                getViewModel().setErrorCode(4);
            }else {
                getViewModel().setErrorCode(3);
            }
        }
    }


    private void collectImagePaths(List<Image> images){
        // Clearing first keeps a repeated load from duplicating paths.
        imagePaths.clear();
        // An empty list still yields one entry, so the indicator count is 1.
        if (images.isEmpty()){
            imagePaths.add(""); // an empty path stands for a service without images
        }else {
            for (Image image : images){
                // A main-flag image is inserted at the front, so A, B(main), C becomes B, A, C.
                // With several main images, the last one ends up first.
                if (image.isMainFlag()){
                 imagePaths.add(0,image.getImagePath());
                }else {
                    imagePaths.add(image.getImagePath());
                }
            }
        }
    }


    private void showPrice(Service service){
        // With an offer, priceView gets the after-offer price and nameView the regular price;
        // without one, only priceView is set. For example, filterBy 2 with an offer reads
        // getExactHomePriceAfterOffer and getExactHomePrice. Any filterBy other than 0 or 2 leaves
        // both texts untouched, although pagerContainer visibility is still toggled.
        if (service.isHasOffer()){
            if (filterBy == 0){
                getViewDataBinding().priceView.setText(getString(R.string.service_price,
                        String.valueOf(service.getExactSalonPriceAfterOffer()),service.getCurrencyName()));
                getViewDataBinding().nameView.setText(getString(R.string.service_price,
                        String.valueOf(service.getExactSalonPrice()),service.getCurrencyName()));
            }else if (filterBy == 2){
                getViewDataBinding().priceView.setText(getString(R.string.service_price,
                        String.valueOf(service.getExactHomePriceAfterOffer()),service.getCurrencyName()));
                getViewDataBinding().nameView.setText(getString(R.string.service_price,
                        String.valueOf(service.getExactHomePrice()),service.getCurrencyName()));
            }
            showOfferBadge();
        }else{
            if (filterBy == 0){
                getViewDataBinding().priceView.setText(getString(R.string.service_price,
                        String.valueOf(service.getExactSalonPrice()),service.getCurrencyName()));
            }else if (filterBy == 2){
                getViewDataBinding().priceView.setText(getString(R.string.service_price,
                        String.valueOf(service.getExactHomePrice()),service.getCurrencyName()));
            }
            hideDiscountView();
        }
    }


    private void setupToolbar() {
        setSupportActionBar(getViewDataBinding().toolbarLayout.toolbar);
        setTitle("");
        getViewDataBinding().toolbarLayout.closeButton.setOnClickListener(this::onBackClicked);
        getViewDataBinding().toolbarLayout.closeButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_black));
        getViewDataBinding().toolbarLayout.shareButton.setOnClickListener(this::onShareClicked);
        getViewDataBinding().toolbarLayout.shareButton.setColorFilter(getResources().getColor(R.color.gray));
        getViewDataBinding().toolbarLayout.closeButton.setColorFilter(getResources().getColor(R.color.gray));
        // The favourite button is hidden for offer sub-tags, but its click listener is still
        // attached below.
        if (subTag.isOffer()){
            getViewDataBinding().toolbarLayout.favouriteButton.setVisibility(View.GONE);
        }else {
            getViewDataBinding().toolbarLayout.favouriteButton.setVisibility(View.VISIBLE);
        }
        getViewDataBinding().toolbarLayout.favouriteButton.setOnClickListener(this::onFavouriteClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onShareClicked(View view) {
        shareService();
    }

    private void onFavouriteClicked(View view) {
        // This reads the favourite state from the Service bound by onServiceLoaded, so it relies
        // on details having loaded. Logged-out users get the sign-in dialog instead.
        if (appPreferences.isLoggedIn()){
            if (getViewDataBinding().getService().isFavorite()){
                removeFromFavourites();
            }else {
                addToFavourites();
            }
        }else {
            showSignInPrompt(getResources().getString(R.string.sign_in_to_add_service_favourite));
        }
    }

    private void updateFavouriteIcon(Service service){
        if (service.isFavorite()){
            getViewDataBinding().toolbarLayout.favouriteButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_favourite_filled));
        }else {
            getViewDataBinding().toolbarLayout.favouriteButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_favourite_empty));
        }
    }

    @Override
    public void onPageSelected(int position) {
        GallerySliderActivity.start(this,imagePaths,position);
    }

    /**
     * Adding sends the sub-tag's id while removing sends serviceId. onFavouriteAdded applies a
     * result only when the returned id equals serviceId.
     */
    private void addToFavourites(){getViewModel().addToFavourites(subTag.getId());}

    private void removeFromFavourites(){getViewModel().removeFromFavourites(serviceId);}

    private void onFavouriteAdded(DataSource<Integer> response){
        if (response.status == DataSource.Status.SUCCESS && response.data != null){
            // The Integer is unboxed for the comparison, and a response for any other id is
            // ignored.
            if (response.data == serviceId){
                Service service = getViewDataBinding().getService();
                service.setFavorite(true);
                updateServiceState(service);
                updateFavouriteIcon(service);
            }
        }else {
            handleDataSource(response);
        }
    }


    private void onFavouriteRemoved(DataSource<Integer> response){
        if (response.status == DataSource.Status.SUCCESS && response.data != null){
            if (response.data == serviceId){
                Service service = getViewDataBinding().getService();
                service.setFavorite(false);
                updateServiceState(service);
                updateFavouriteIcon(service);
                // Only removal broadcasts; adding changes this screen alone.
                broadcastFavouriteChange(serviceId);
            }
        }else {
            handleDataSource(response);
        }
    }



    private void setupImageSlider(){
        // A new adapter is built on every load.
        galleryAdapter = new ImageSliderAdapter(imagePaths, getViewDataBinding().pager);
        getViewDataBinding().pageIndicator.setViewPager(getViewDataBinding().pager);
        // The indicator count equals the number of paths.
        getViewDataBinding().pageIndicator.setCount(imagePaths.size());
        if (imagePaths.size() == 0)
            getViewDataBinding().pager.setVisibility(View.GONE);
        else{
            getViewDataBinding().pager.setVisibility(View.VISIBLE);
            // The old adapter is detached before the new one is set. Auto-scroll is then started,
            // and startSlider attaches the page listener.
            getViewDataBinding().pager.setAdapter(null);
            getViewDataBinding().pager.setAdapter(galleryAdapter);
            galleryAdapter.startAutoScroll();
            startSlider();
        }
    }


    @Override
    public void onBackPressed() {
        // No result is set, so the caller receives RESULT_CANCELED. The slide-down exit pairs with
        // the slide-up used in start().
        finish();
        overridePendingTransition(R.anim.stay,R.anim.activity_slide_down);
    }


    public static void start(Activity activity, int serviceId, String currency, int filterBy, ProviderSubTag subTag,int positionInSubTagsList) {
        Intent intent = new Intent(activity, ServiceDetailsActivity.class);
        intent.putExtra("serviceID",serviceId);
        intent.putExtra("currency",currency);
        intent.putExtra("filterBy",filterBy);
        Bundle b = new Bundle();
        b.putParcelable("providerSubTag",Parcels.wrap(subTag));
        intent.putExtra("providerSubTag",b);
        intent.putExtra("positionInSubTagsList",positionInSubTagsList);
        // The activity is launched for a result under AppConstants.secondRequestCode. The sub-tag
        // travels Parceler-wrapped inside a Bundle under the key readIntentExtras reads.
        activity.startActivityForResult(intent, AppConstants.secondRequestCode);
        activity.overridePendingTransition(R.anim.activity_slide_up,R.anim.stay);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        getViewDataBinding().setViewModel(getViewModel());
        getViewDataBinding().setLifecycleOwner(this);
        // The included actionLayout gets the view model as well as the root binding.
        getViewDataBinding().actionLayout.setViewModel(getViewModel());
    }

    /**
     * The one-shot event carries no value, so the argument is ignored.
     */
    private void onBookClicked(Void request){
        if (appPreferences.isLoggedIn()){
            finishWithResult();
        }else {
            showSignInPrompt(getResources().getString(R.string.sign_in_to_book_now));
        }
    }

    private void showSignInPrompt(String message){
        // The positive button dismisses the dialog and then opens SignInActivity. The negative
        // button has no listener and only closes it.
        new AnimatedDialogHelper.Builder(this)
                .setTitle(getResources().getString(R.string.log_in))
                .setMessage(message)
                .setMessageColor(getResources().getColor(R.color.darkGray))
                .setPositiveButton(R.string.log_in, this::onSignInDialogLogin)
                .setNegativeButton(getResources().getString(R.string.cancel),null)
                .setCancelable(true)
                .show();
    }

    private void onSignInDialogLogin(AnimatedDialogHelper.DialogFragment dialog) {
        dialog.dismiss();
        openSignIn();
    }

    private void openSignIn(){
        SignInActivity.start(this);
    }

    private void startSlider(){
        // The null check covers onStart before the first successful load has created the adapter.
        if (galleryAdapter != null){
            galleryAdapter.setPageListener(this);
            galleryAdapter.resumeAutoScroll();
        }
    }

    private void stopSlider(){
        if (galleryAdapter != null){
            // Clearing the listener on stop keeps a page change from opening the gallery while the
            // screen is hidden.
            galleryAdapter.clearPageListener();
            galleryAdapter.pauseAutoScroll();
        }
    }

    @Override
    protected void onStart() {
        startSlider();
        super.onStart();
    }

    @Override
    protected void onStop() {
        stopSlider();
        super.onStop();
    }

    private void finishWithResult(){
        Intent intent = new Intent();
        // Only the list position is returned, together with RESULT_OK.
        intent.putExtra("positionInSubTagsList",positionInSubTags);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void hideDiscountView(){
        // pagerContainer is hidden for services without an offer and shown by showOfferBadge for
        // offers.
        getViewDataBinding().pagerContainer.setVisibility(View.GONE);
    }

    private void showOfferBadge(){getViewDataBinding().pagerContainer.setVisibility(View.VISIBLE);}


    private void shareService(){
        // The share text joins two string resources with the sub-tag title and provider name, each
        // separated by a single space.
        new ShareHelper.Builder(this)
                .setType("service/")
                .setProviderId(subTag.getProviderID())
                .setId(serviceId)
                .setFilterBy(filterBy)
                .setTitle(subTag.getTitle())
                .setImage(subTag.getSingleImage())
                .setText(getResources().getString(R.string.can_you_try) + " " + subTag.getTitle() + " " +
                        getResources().getString(R.string.from) + " " + subTag.getProviderName())
                .setCountryCode(appPreferences.getCountryInfo().getCountryNameCode())
                .share();
    }

    private void broadcastFavouriteChange(int serviceId) {
        // This is a local broadcast within the app. favouriteID carries the service id, and
        // saveProvider is always false.
        Intent intent = new Intent("ACTION_UPDATE_FAVOURITES_SERVICES");
        intent.putExtra("favouriteID",serviceId);
        intent.putExtra("saveProvider",false);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
}
