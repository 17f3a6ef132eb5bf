/*
 * Profile tab screen that adapts its menu to the login state, shows the user's name, image,
 * country and language, and routes every menu tap to a screen or a confirmation dialog. Setup
 * reads the injected prefs to set row visibility, the country badge and the language label, then
 * asks the view model to load the profile when logged in. View model LiveData streams carry both
 * the loaded profile and the click events, and each stream feeds one handler here. A local
 * broadcast re-runs the profile load; the receiver is registered in onStart and unregistered in
 * onDetach. Log-out results and session clearing both wipe the prefs and open sign-in.
 */
package app.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.Profile;
import com.evrivo.glamera.data.model.other.ChooserAction;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.request.LogOutRequest;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.remote.response.ProfileResponse;
import com.evrivo.glamera.ui.auth.sign_in.SignInActivity;
import com.evrivo.glamera.ui.home.HomeActivity;
import com.evrivo.glamera.ui.profile.about.AboutActivity;
import com.evrivo.glamera.ui.profile.change_city.ChangeCityActivity;
import com.evrivo.glamera.ui.profile.edit_profile.EditProfileActivity;
import com.evrivo.glamera.ui.profile.favourites.FavouritesTabsActivity;
import com.evrivo.glamera.ui.profile.invoices.InvoicesActivity;
import com.evrivo.glamera.ui.profile.offer.OfferActivity;
import com.evrivo.glamera.ui.profile.wallet.WalletActivity;
import com.evrivo.glamera.ui.shared.user_addresses.UserAddressesActivity;
import com.evrivo.glamera.utils.AnimatedDialogHelper;
import com.evrivo.glamera.utils.CommonUtils;
import com.evrivo.glamera.utils.ImageUtils;
import com.evrivo.glamera.utils.action_chooser_pop_up.ActionChooserPopUp;

import app.databinding.ProfileBinding;
import app.share.ShareDialog;
import app.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ProfileFragment extends BaseFragment<ProfileBinding, ProfileViewModel> {

    //--------------- Fields -----------------

    AppPreferences prefs;


    /**
     * Any broadcast matching the filter set in registerProfileReceiver reloads the profile; the
     * intent contents are ignored.
     */
    private BroadcastReceiver profileReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshProfile();
        }
    };
    /**
     * Keeps repeated onStart calls from registering the same receiver more than once.
     */
    private boolean receiverRegistered = false;

    //-------------- Abstract Implementations --------------

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    /**
     * Logged in: sets error code 1, then requests the profile, whose result reaches
     * onProfileLoaded. Logged out: sets error code 2 and sends no request. Every createViewModel
     * call here yields the same view model instance.
     */
    public void refreshProfile() {
        if (prefs.isLoggedIn()) {
            createViewModel().setErrorCode(1);
            createViewModel().loadProfile();
        } else {
            createViewModel().setErrorCode(2);
        }
    }

    /**
     * The name is always written. The badge is swapped for the loaded image only when the path is
     * non-empty; a null or empty path leaves both views as they were.
     */
    private void showProfile(Profile profile) {
        getBinding().countText.setText(profile.getName());

        if (profile.getImagePath() != null && !profile.getImagePath().isEmpty()) {
            getBinding().badgeImage.setVisibility(View.GONE);
            getBinding().profileImage.setVisibility(View.VISIBLE);
            ImageUtils.loadProfileImage(getBinding().profileImage, profile.getImagePath());
        }
    }
    /**
     * ViewModelProvider caches per owner and class, so repeated calls return the first instance
     * and the factory builds it only once; all observers and bindings therefore share one view
     * model.
     */
    @Override
    public ProfileViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(ProfileViewModel.class);
    }

    /**
     * Observers are tied to this fragment's lifecycle, so callbacks stop once it is destroyed.
     * Each event stream carries no payload and maps to exactly one handler below.
     */
    @Override
    protected void onAfterSetup() {
        createViewModel().getProfileData().observe(this, this::onProfileLoaded);
        createViewModel().getLogOutData().observe(this, this::onLogOutResult);
        createViewModel().getSessionClearedData().observe(this, this::onSessionCleared);
        createViewModel().getEditProfileEvent().observe(this, this::onEditProfileClicked);
        createViewModel().getFavouritesEvent().observe(this, this::onFavouritesClicked);
        createViewModel().getAddressesEvent().observe(this, this::onAddressesClicked);
        createViewModel().getWalletEvent().observe(this, this::onWalletClicked);
        createViewModel().getAboutEvent().observe(this, this::onAboutClicked);
        createViewModel().getOfferEvent().observe(this, this::onOfferClicked);
        createViewModel().getChangeCityEvent().observe(this, this::onChangeCityClicked);
        createViewModel().getLanguageEvent().observe(this, this::onLanguageClicked);
        createViewModel().getShareEvent().observe(this, this::onShareClicked);
        createViewModel().getDeleteAccountEvent().observe(this, this::onDeleteAccountClicked);
        createViewModel().getLogOutEvent().observe(this, this::onLogOutClicked);
        createViewModel().getSignInEvent().observe(this, this::onSignInClicked);
        createViewModel().getInvoicesEvent().observe(this, this::onInvoicesClicked);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // Binds the view model into both the main layout and the included content layout.
        getBinding().setViewModel(createViewModel());
        // Gives the binding a lifecycle owner so LiveData used in layout expressions updates the
        // views.
        getBinding().setLifecycleOwner(this);
        getBinding().contentInclude.setViewModel(createViewModel());
    }


    //--------------- Private -----------------

    private void shareApp() {
        // Dereferences getCountryInfo() directly, so stored country info must exist when sharing.
        new ShareDialog.ShareDialogBuilder(getBaseActivity())
                .setKey("share_app")
                .setTitle(getResources().getString(R.string.share_app_title))
                .setBody(getResources().getString(R.string.share_app_body))
                .setCountryCode(prefs.getCountryInfo().getCountryNameCode())
                .show();
    }

    private void showLanguageChooser() {
        // The ids 1 and 2 given here come back as the argument of onLanguageSelected, which maps
        // them to "en" and "ar".
        List<ChooserAction> actions = new ArrayList<>();
        actions.add(new ChooserAction(getResources().getString(R.string.english), 1));
        actions.add(new ChooserAction(getResources().getString(R.string.arabic), 2));

        ActionChooserPopUp actionChooserPopUp = new ActionChooserPopUp();
        actionChooserPopUp.setTitle(getResources().getString(R.string.change_language));
        actionChooserPopUp.setHint(getResources().getString(R.string.select_language));
        actionChooserPopUp.setActions(actions);

        actionChooserPopUp.setSelectionListener(this::onLanguageSelected);
        // Shown on the child fragment manager, so the pop-up belongs to this fragment.
        actionChooserPopUp.show(getChildFragmentManager(), "actionChooserPopUp");
    }

    private void showDeleteAccountDialog() {
        // The positive button dismisses the dialog and then asks the view model to delete the
        // account; cancel has no listener and just closes it.
        new AnimatedDialogHelper.Builder(getBaseActivity())
                .setTitle(R.string.delete_account)
                .setMessage(R.string.delete_account_hint)
                .setMessageColor(getResources().getColor(R.color.darkGray))
                .setPositiveButton(R.string.delete, this::onDeleteConfirmed)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setCancelable(true)
                .show();
    }

    private void showLogOutDialog() {
        // Confirming builds and sends a log-out request through onLogOutConfirmed; "stay" only
        // closes the dialog.
        new AnimatedDialogHelper.Builder(getBaseActivity())
                .setTitle(R.string.log_out)
                .setMessage(R.string.log_out_hint)
                .setMessageColor(getResources().getColor(R.color.darkGray))
                .setPositiveButton(R.string.log_out, this::onLogOutConfirmed)
                .setNegativeButton(getResources().getString(R.string.stay), null)
                .setCancelable(true)
                .show();
    }

    private void showSignInDialog(String message) {
        // The caller supplies the message, so each gated screen can explain why sign-in is needed.
        new AnimatedDialogHelper.Builder(getBaseActivity())
                .setTitle(getResources().getString(R.string.log_in))
                .setMessage(message)
                .setMessageColor(getResources().getColor(R.color.darkGray))
                .setPositiveButton(R.string.log_in, this::onSignInConfirmed)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setCancelable(true)
                .show();
    }

    private void unregisterProfileReceiver() {
        // Uses the same LocalBroadcastManager instance as registerProfileReceiver, so the
        // registered receiver is removed.
        LocalBroadcastManager.getInstance(getBaseActivity()).unregisterReceiver(profileReceiver);
    }

    private void clearPreferences() {
        prefs.clearPreferences();
    }

    /**
     * Views are only ever set to VISIBLE here, never hidden. Logged in shows the account rows and
     * dividers; logged out shows only fifthRow. Anything not touched keeps the visibility from the
     * layout.
     */
    private void updateMenuVisibility() {
        if (prefs.isLoggedIn()) {
            getBinding().titleText.setVisibility(View.VISIBLE);
            getBinding().firstRow.setVisibility(View.VISIBLE);
            getBinding().secondRow.setVisibility(View.VISIBLE);
            getBinding().firstDivider.setVisibility(View.VISIBLE);
            getBinding().thirdRow.setVisibility(View.VISIBLE);
            getBinding().divider.setVisibility(View.VISIBLE);
            getBinding().fourthRow.setVisibility(View.VISIBLE);
            getBinding().secondDivider.setVisibility(View.VISIBLE);
        } else {
            getBinding().fifthRow.setVisibility(View.VISIBLE);
        }
    }

    private void doNothing() {

    }


    //----------------- Observers ---------------------

    private void onOfferClicked(Void unused) {
        openOffer();
    }

    private void onChangeCityClicked(Void unused) {
        openChangeCity();
    }

    private void onLanguageClicked(Void unused) {
        showLanguageChooser();
    }

    private void onShareClicked(Void unused) {
        shareApp();
    }

    private void onDeleteAccountClicked(Void unused) {
        showDeleteAccountDialog();
    }

    private void onLogOutClicked(Void unused) {
        showLogOutDialog();
    }

    private void onSignInClicked(Void unused) {
        openSignIn();
    }

    private void onInvoicesClicked(Void unused) {
        openInvoices();
    }


    private void onProfileLoaded(DataSource data) {
        // The cast assumes the payload is a ProfileResponse. The profile is shown whenever a
        // result is present, even if the status is not SUCCESS.
        if (data.data != null && ((ProfileResponse) data.data).getResult() != null) {
            showProfile(((ProfileResponse) data.data).getResult());
        }

        // Any non-success status goes to the base fragment's handler, which may also apply when a
        // profile was just shown.
        if (data.status != DataSource.Status.SUCCESS) {
            handleDataSource(data);
        }

        // Runs for every result, success or not, replacing the 1 that refreshProfile set before
        // loading.
        createViewModel().setErrorCode(2);
    }

    /**
     * The response contents are ignored; any emitted value logs the user out locally.
     */
    private void onLogOutResult(BaseResponse response) {
        clearPreferences();
        openSignIn();
    }

    /**
     * Same cleanup as a log-out result: prefs are wiped before sign-in opens.
     */
    private void onSessionCleared(DataSource data) {
        clearPreferences();
        openSignIn();
    }

    private void onEditProfileClicked(Void unused) {
        openEditProfile();
    }

    private void onFavouritesClicked(Void unused) {
        openFavourites();
    }

    private void onAddressesClicked(Void unused) {
        openAddresses();
    }

    private void onWalletClicked(Void unused) {
        openWallet();
    }

    private void onAboutClicked(Void unused) {
        openAbout();
    }


    //---------------- Listeners ------------------

    private void onLanguageSelected(int position) {
        // An empty string marks an unknown id, and only ids 1 and 2 set a code. For example, id 2
        // gives "ar", the code is shown as a message, and home is relaunched.
        String lang = "";
        switch (position) {
            case 1:
                lang = "en";
                break;
            case 2:
                lang = "ar";
                break;
        }
        if (!lang.isEmpty()) {
            showMessage(lang);
            openHome();
        }
    }

    private void onDeleteConfirmed(AnimatedDialogHelper.DialogFragment dialogFragment) {
        // Dismisses first so the dialog is gone before the delete request starts.
        dialogFragment.dismiss();
        createViewModel().deleteAccount();
    }

    private void onLogOutConfirmed(AnimatedDialogHelper.DialogFragment dialogFragment) {
        dialogFragment.dismiss();
        LogOutRequest request = new LogOutRequest();
        // Assumes a logged-in user is stored in prefs, since getLoggedInUser() is dereferenced
        // directly; the device id comes from CommonUtils.getAndroidId().
        request.setUserId(prefs.getLoggedInUser().getUserId());
        request.setDeviceId(CommonUtils.getAndroidId());
        createViewModel().logOut(request);
    }

    private void onSignInConfirmed(AnimatedDialogHelper.DialogFragment dialogFragment) {
        dialogFragment.dismiss();
        openSignIn();
    }


    //----------------- Navigation ---------------

    private void openAbout() {
        AboutActivity.start(getBaseActivity());
    }

    private void openAddresses() {
        UserAddressesActivity.start(getBaseActivity(), false);
    }

    private void openChangeCity() {
        ChangeCityActivity.start(getBaseActivity());
    }

    private void openEditProfile() {
        EditProfileActivity.start(getBaseActivity());
    }

    private void openFavourites() {
        // Favourites need a session; when logged out, a sign-in prompt appears instead of the
        // screen.
        if (prefs.isLoggedIn()) {
            FavouritesTabsActivity.start(getBaseActivity());
        } else {
            showSignInDialog(getResources().getString(R.string.sign_in_to_open_favourites));
        }
    }

    private void openHome() {
        HomeActivity.launch(getBaseActivity());
        // Starts home first, then finishes this activity and those below it in the task that share
        // its affinity, so back does not return to the old screens.
        getBaseActivity().finishAffinity();
    }

    private void openInvoices() {
        // Same login gate as favourites, using the same prompt string.
        if (prefs.isLoggedIn()) {
            InvoicesActivity.start(getActivity());
        } else {
            showSignInDialog(getResources().getString(R.string.sign_in_to_open_favourites));
        }
    }

    private void openOffer() {
        OfferActivity.start(getActivity());
    }

    private void openSignIn() {
        SignInActivity.start(getBaseActivity());
    }

    private void openWallet() {
        WalletActivity.start(getBaseActivity());
    }

    private void registerProfileReceiver() {
        if (!receiverRegistered) {
            // The action string must match the one broadcasters send, or the receiver never fires.
            LocalBroadcastManager.getInstance(getBaseActivity()).registerReceiver((profileReceiver),
                    new IntentFilter("ACTION_UPDATE_PROFILE_INFO"));
            receiverRegistered = true;
        }
    }

    private void updateCountry() {
        // A missing info object, a null code or an empty code shows the language icon and the
        // choose-country prompt.
        if (prefs.getCountryInfo() == null
                || prefs.getCountryInfo().getCountryCode() == null
                || prefs.getCountryInfo().getCountryCode().isEmpty()) {
            getBinding().avatarImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_language));
            getBinding().infoText.setText(getResources().getString(R.string.choose_country));
        } else {
            // Codes are compared with string resources. A code matching neither keeps the current
            // avatar image, but its localized name is still shown.
            if (prefs.getCountryInfo().getCountryCode().equals(getResources().getString(R.string.eg_country_code))) {
                getBinding().avatarImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_egypt));
            } else if (prefs.getCountryInfo().getCountryCode().equals(getResources().getString(R.string.ksa_country_code))) {
                getBinding().avatarImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_ksa));
            }

            getBinding().infoText.setText(prefs.getCountryInfo().getCountryNameLocalized());
        }
    }

    private void updateLanguageLabel() {
        String lang = getLanguageCode();
        // Only "en" maps to English; any other code, including an empty one, is labelled Arabic.
        String label = lang.equals("en") ?
                getResources().getString(R.string.english)
                : getResources().getString(R.string.arabic);

        getBinding().valueText.setText(label);
    }


    //----------------- Lifecycle ---------------

    @Override
    protected void onBeforeSetup() {
        // The menu, country and language views are set from prefs before the profile load starts.
        updateMenuVisibility();
        updateCountry();
        updateLanguageLabel();
        refreshProfile();
        doNothing();
    }

    @Override
    public void onDetach() {
        // Unregisters before super.onDetach(), while getBaseActivity() can still be reached for
        // the broadcast manager.
        unregisterProfileReceiver();
        super.onDetach();
    }

    @Override
    public void onStart() {
        // Registers before super.onStart(); the flag makes repeat starts skip registration.
        registerProfileReceiver();
        super.onStart();
    }
}
