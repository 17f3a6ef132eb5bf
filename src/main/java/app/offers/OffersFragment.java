/*
 * Shows offer categories as selectable tags above a pull-to-refresh list of offers, and shows an
 * ad pop-up when ads arrive. Loading starts with categories: a successful result marks the first
 * category selected, shows the tags and requests that category's offers. An offers result is
 * copied into the shared list and the offer adapter is rebuilt. Tapping a tag selects it and
 * requests its offers. Tapping an offer or an ad opens a detail screen or a link, or copies a
 * promo code.
 */
package app.offers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import androidx.lifecycle.ViewModelProvider;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.Ad;
import com.evrivo.glamera.data.model.api.Offer;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.GetAdsResponse;
import com.evrivo.glamera.data.remote.response.OfferCategoryResponse;
import com.evrivo.glamera.data.remote.response.OffersResponse;
import com.evrivo.glamera.ui.provider_details.ProviderDetailsActivity;
import com.evrivo.glamera.ui.shared.ads.AdsPopUp;
import com.evrivo.glamera.utils.ViewUtils;

import app.analytics.FacebookLogger;
import app.analytics2.AnalyticsEvents;
import app.databinding.RefreshListBinding2;
import app.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OffersFragment extends BaseFragment<RefreshListBinding2, OffersViewModel>
        implements OfferTagAdapter.OnTagSelectListener, OfferAdapter.OnOfferClickListener {

    /*UI*/
    private OfferTagAdapter tagAdapter;
    private OfferAdapter offerAdapter;

    /*Vars*/
    private List<OfferCategoryResponse.Category> categories = new ArrayList<>();
    /**
     * Handed by reference to each OfferAdapter, so showOffers refills this list rather than
     * replacing it.
     */
    private List<Offer> offers = new ArrayList<>();

    /**
     * Id of the last tag chosen through onTagSelected; selectSavedCategory finds the tag again by
     * this id.
     */
    private int selectedCategoryId;
    /**
     * Set when selectSavedCategory runs before any categories exist, so the next non-empty
     * categories result performs the selection.
     */
    private boolean pendingCategorySelect = false;

    AppPreferences prefs;

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_offers;
    }

    /**
     * ViewModelProvider returns one instance per fragment, so every repeated call in this class
     * shares the same loads and LiveData.
     */
    @Override
    public OffersViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(OffersViewModel.class);
    }

    @Override
    protected void onBeforeSetup() {
        setupTags();
        setupOffersList();
        loadData();
        setupRefresh();
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        getBinding().setViewModel(createViewModel());
        getBinding().setLifecycleOwner(this);
        getBinding().refreshList.setViewModel(createViewModel());
    }

    private void setupTags() {
        ViewUtils.setupLinearLayout(getBinding().recyclerView, false);
        tagAdapter = new OfferTagAdapter(categories);
        tagAdapter.setHasStableIds(true);
        getBinding().recyclerView.setAdapter(tagAdapter);
        getBinding().recyclerView.setPadding(0, 0, 0, 0);
    }

    private void setupOffersList() {
        ViewUtils.setupLinearLayout(getBinding().refreshList.offersList, true);
        offerAdapter = new OfferAdapter(offers);
        offerAdapter.setHasStableIds(true);
        getBinding().refreshList.offersList.setAdapter(offerAdapter);
        getBinding().refreshList.offersList.setPadding(0, 0, 0, 0);
    }

    private void setupRefresh() {
        // Pull-to-refresh reloads categories, not only offers, so a refresh selects the first
        // category again and fetches its offers anew.
        getBinding().refreshList.refreshLayout.setOnRefreshListener(this::loadData);
        getBinding().refreshList.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
    }

    @Override
    public void onStart() {
        // tagAdapter is null until setupTags has run, hence the check.
        if (tagAdapter != null) {
            tagAdapter.setClickListener(this);
        }
        attachAdapterListener();
        super.onStart();
    }

    @Override
    public void onStop() {
        if (tagAdapter != null) {
            tagAdapter.clearClickListener();
        }
        detachAdapterListener();
        super.onStop();
    }

    @Override
    public void onTagSelected(OfferCategoryResponse.Category tag, int position) {
        // Tapping the tag that is already selected does nothing, so no duplicate offers request is
        // made.
        if (tag.isSelect()) {
            return;
        }
        selectedCategoryId = tag.getId();
        tagAdapter.selectTag(position);
        loadOffersForCategory(tag.getId());
    }

    @Override
    protected void onAfterSetup() {
        createViewModel().getCategoriesLive().observe(this, this::onCategoriesResult);
        createViewModel().getOffersLive().observe(this, this::onOffersResult);
        createViewModel().getAds().observe(this, this::onAdsResult);
    }

    public void loadData() {
        // The fragment moves the view model's error code to 1 when a request starts, 2 once offers
        // are shown, 3 on an empty or failed result, and 4 when offers fail with NO_INTERNET.
        createViewModel().setErrorCode(1);
        createViewModel().loadCategories();
    }

    private void loadOffersForCategory(int id) {
        createViewModel().setErrorCode(1);
        createViewModel().loadOffers(id);
    }

    private void onCategoriesResult(DataSource<OfferCategoryResponse> result) {
        // Any categories result, success or not, ends the refresh spinner; a successful but empty
        // list falls through to the failure path and sets code 3.
        getBinding().refreshList.refreshLayout.setRefreshing(false);
        if (result.status == DataSource.Status.SUCCESS) {
            if (result.data != null && !result.data.getResult().getCategories().isEmpty()) {
                showCategories(result.data.getResult().getCategories());
                // showCategories has already requested the first category's offers. If the saved
                // id is found, a second request follows, and because loadOffers drops the earlier
                // source, only the saved category's offers reach the list.
                if (pendingCategorySelect) {
                    selectSavedCategory();
                }
                return;
            }
        }
        handleDataSource(result);
        createViewModel().setErrorCode(3);
    }

    private void onOffersResult(DataSource<OffersResponse> result) {
        if (result.status == DataSource.Status.SUCCESS) {
            if (result.data != null) {
                showOffers(result.data.getResult().getBasicOfferList());
                return;
            }
        }
        handleDataSource(result);
        // Only a NO_INTERNET failure gets code 4; every other failed or data-less result gets 3.
        createViewModel().setErrorCode(result.status == DataSource.Status.NO_INTERNET ? 4 : 3);
    }

    private void onAdsResult(DataSource<GetAdsResponse> result) {
        // Non-success results are ignored, so a failed ad request shows nothing and sets no error
        // code.
        if (result.status == DataSource.Status.SUCCESS) {
            if (result.data != null) {
                showAdPopUp(result.data.getResult());
            }
        }
    }

    /**
     * The parameter shadows the field; this.offers is the list the adapter holds. A null or empty
     * result leaves the previous offers on screen and only sets code 3.
     */
    private void showOffers(List<Offer> offers) {
        if (offers != null && !offers.isEmpty()) {
            this.offers.clear();
            this.offers.addAll(offers);
            // The new adapter starts with no listener and a reset animation counter, so the
            // listener moves from the old adapter to the new one.
            detachAdapterListener();
            setupOffersList();
            attachAdapterListener();
            createViewModel().setErrorCode(2);
        } else {
            createViewModel().setErrorCode(3);
        }
    }

    private void showCategories(List<OfferCategoryResponse.Category> categories) {
        if (categories != null && !categories.isEmpty()) {
            // The flag is set on the incoming list before the adapter receives it, so the first
            // tag draws as selected without a selectTag call.
            categories.get(0).setSelect(true);
            tagAdapter.replaceItems(categories);
            getBinding().recyclerView.smoothScrollToPosition(0);
            loadOffersForCategory(categories.get(0).getId());
        }
    }

    private void showAdPopUp(Ad ad) {
        AdsPopUp adsPopUp = new AdsPopUp();
        adsPopUp.setAd(ad);
        adsPopUp.setOnAdClickListener(() -> handleAdClick(ad));
        adsPopUp.show(getBaseActivity().getSupportFragmentManager(), "adsPopUp");
    }

    private void handleAdClick(Ad ad) {
        // Every click is reported through loadAd before the type is checked; a type matching none
        // of the branches below does nothing more.
        createViewModel().loadAd(ad.getAdID());
        if (ad.getAdType() == 1) {
            ProviderDetailsActivity.startWithProviderId(getBaseActivity(), ad.getRelatedItemId(), 0, false, 0);
        } else if (ad.getAdType() == 2) {
            startActivity(ProviderDetailsActivity.serviceIntent(getBaseActivity(), ad.getAccountSetupId(),
                    ad.getRelatedItemId(), ad.getDoneInHome(), false));
        } else if (ad.getAdType() == 4) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URLUtil.guessUrl(ad.getLink())));
            startActivity(webIntent);
        } else if (ad.getAdType() == 6) {
            startActivity(ProviderDetailsActivity.packageIntent(getBaseActivity(), ad.getAccountSetupId(),
                    ad.getRelatedItemId(), ad.getDoneInHome(), false));
        } else if (ad.getAdType() == 7) {
            startActivity(ProviderDetailsActivity.offerIntent(getBaseActivity(), ad.getAccountSetupId(),
                    ad.getRelatedItemId(), ad.getDoneInHome(), false));
        } else if (ad.getAdType() == 9) {
            ClipboardManager clipboard = (ClipboardManager) getBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // Only the promo code text goes on the clipboard, with "label" as the clip's
            // description; a toast then confirms the copy.
            ClipData clip = ClipData.newPlainText("label", ad.getPromoCode());
            clipboard.setPrimaryClip(clip);
            showToast(getResources().getString(R.string.promo_code_copied));
        }
    }

    /**
     * Example: with saved id 20 and categories 10, 20, 30, the loop stops at index 1 and
     * onTagSelected runs for that tag; if no id matches, nothing changes. With no categories yet,
     * the request is only remembered.
     */
    public void selectSavedCategory() {
        if (categories == null || categories.isEmpty()) {
            pendingCategorySelect = true;
            return;
        }
        pendingCategorySelect = false;
        int index = -1;
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getId() == selectedCategoryId) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            onTagSelected(categories.get(index), index);
        }
    }

    private void attachAdapterListener() {
        if (offerAdapter != null)
            offerAdapter.setClickListener(this);
    }

    private void logOfferView(int id) {
        // Both loggers get the id as text and as a one-element JSON-style array, plus the fixed
        // string offers: id 42 gives "42" and ["42"].
        FacebookLogger.logOfferView(getActivity(), String.valueOf(id), "offers", "[\"" + id + "\"]");
        AnalyticsEvents.logViewOfferVendor(getActivity(), String.valueOf(id), "offers", "[\"" + id + "\"]");
    }

    private void detachAdapterListener() {
        if (offerAdapter != null)
            offerAdapter.clearClickListener();
    }

    @Override
    public void onOfferClick(Offer offer) {
        // The logged id is the account setup id, while the intent gets both that id and the offer
        // id; isPackage picks the package or the offer screen.
        logOfferView(offer.getAccountSetupId());
        startActivity(offer.isPackage() ?
                ProviderDetailsActivity.packageIntent(getActivity(), offer.getAccountSetupId(), offer.getId(),
                        offer.getDoneInHome(), false) :
                ProviderDetailsActivity.offerIntent(getActivity(), offer.getAccountSetupId(), offer.getId(),
                        offer.getDoneInHome(), false));
    }
}
