/*
 * Hosts three tab fragments (home, booking, profile) in a view pager whose swiping is turned off,
 * so the bottom navigation is the only way to change tabs. onBeforeSetup reads the launch extras,
 * asks Firebase for a push token if one has not been sent, builds the fragments, wires the pager
 * and navigation, and may queue a follow-up action on the navigation view. The static launch
 * helpers start this activity with FLAG_ACTIVITY_CLEAR_TOP and finish the caller. Back presses use
 * a two-second double-press window before the task moves to the background.
 */
package com.evrivo.glamera.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.enums.UserFlowActionTypes;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.remote.request.PushDeviceTokenRequest;
import com.evrivo.glamera.ui.booking.booking_details.BookingDetailsActivity;
import com.evrivo.glamera.utils.AppConstants;
import com.evrivo.glamera.utils.CommonUtils;
import com.evrivo.glamera.utils.FragmentUtils;
import com.evrivo.glamera.utils.TabFragmentAdapter;

import app.ui.BaseActivity;

import app.home.HomeFragment;

import booking.BookingFragment;

import app.profile.ProfileFragment;

import tracking.UserFlowTracker;

import analytics.Analytics;

import app.databinding.HomeBinding;

import javax.inject.Inject;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

public class HomeActivity extends BaseActivity<HomeBinding, HomeViewModel> {

    /**
     * Static, so every instance in the process shares it; 0 means no earlier press. Example: a
     * press at 10000 ms stores 10000, and a second press at 11500 ms passes 10000 + 2000 > 11500
     * and exits.
     */
    private static long lastBackPressTime = 0;
    private HomeFragment homeFragment;
    /**
     * Read from the "offerTagID" extra that launchWithOfferTag puts; 0 when the extra is absent.
     */
    private int offerTagId;
    private BookingFragment bookingFragment;
    private ProfileFragment profileFragment;
    /**
     * Passed to BookingDetailsActivity after a confirmed booking; 0 when the extra is absent.
     */
    private int bookingId;
    /**
     * Menu item id to select once setup is done; 0 means none, and selectSavedPage resets it to 0
     * after use.
     */
    private int selectedPageId;
    private boolean afterBookingConfirmed;
    /**
     * Package-private so HomeActivityMembersInjector can assign these fields; appPreferences must
     * be set before onBeforeSetup, because requestPushToken reads it there.
     */
    @Inject
    Analytics analyticsTracker ;
    @Inject
    AppPreferences appPreferences;

    @Override
    public int getBindingVariable() {
        // id of the view model binding variable
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public HomeViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
    }


    /**
     * Only fourthRequestCode results with RESULT_OK reach homeFragment; it relies on initFragments
     * having already created that fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.fourthRequestCode && resultCode == Activity.RESULT_OK) {
            homeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        handleExitPress();
    }

    /**
     * The timestamp is updated on both branches, so each press starts a new two-second window even
     * when no toast was shown.
     */
    private void handleExitPress() {
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            logCloseSession();
            // The task is sent to the background rather than finished, so this activity instance
            // stays alive.
            moveTaskToBack(true);
        } else {
            showToast(getResources().getString(R.string.press_again_to_exit));
        }
        lastBackPressTime = System.currentTimeMillis();
    }
    private void logCloseSession(){
        UserFlowTracker.track(appPreferences.getLoggedInUser().getUserId(),analyticsTracker,UserFlowActionTypes.CLOSE_SESSION,new JSONObject());
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // ViewModelProvider returns the same HomeViewModel for this activity on every
        // createViewModel call, so all callers share one instance.
        getBinding().setViewModel(createViewModel());
    }

    /**
     * Order matters: the extras must be read before steps that use them, and the fragments must
     * exist before setupViewPager adds them. The listeners must be registered before the posted
     * selections fire, because those selections move the pager.
     */
    @Override
    protected void onBeforeSetup() {
        readIntentExtras();
        requestPushToken();
        initFragments();
        setupViewPager();
        setupNavigationListeners();
        handleBookingConfirmed();
        reservedEmptyStep();
        restoreSelectedPageIfNeeded();
    }

    private void readIntentExtras() {
        afterBookingConfirmed = getIntent().getBooleanExtra("afterBookingConfirmed", false);
        bookingId = getIntent().getIntExtra(AppConstants.bookingIdKey, 0);
        offerTagId = getIntent().getIntExtra("offerTagID", 0);
        selectedPageId = getIntent().getIntExtra("selectedPageID", 0);
    }

    private void handleBookingConfirmed() {
        if (afterBookingConfirmed) {
            postOpenBookingDetails();
        }
    }

    private void reservedEmptyStep() {
    }

    private void initFragments() {
        homeFragment = new HomeFragment();
        bookingFragment = new BookingFragment();
        profileFragment = new ProfileFragment();
    }

    /**
     * Selecting nav_booking fires onNavigationItemSelected, which moves the pager to page 1 before
     * the details screen opens on top.
     */
    private void openBookingDetails() {
        getBinding().bottomNavigation.setSelectedItemId(R.id.nav_booking);
        Intent intent = BookingDetailsActivity.createIntent(HomeActivity.this, bookingId, false);
        startActivity(intent);
    }

    private void selectSavedPage() {
        getBinding().bottomNavigation.setSelectedItemId(selectedPageId);
        selectedPageId = 0;
    }

    /**
     * A failed token task is dropped. userId is null when no user is logged in.
     */
    private void onPushTokenReceived(Task task) {
        if (task.isSuccessful()) {
            String token = (String) task.getResult();
            PushDeviceTokenRequest request = new PushDeviceTokenRequest();
            request.setUserId(appPreferences.isLoggedIn()? appPreferences.getLoggedInUser().getUserId():null);
            request.setDeviceId(CommonUtils.getAndroidId());
            request.setToken(token);
            request.setDeviceType("Android");
            request.setDeviceVersion(CommonUtils.getAndroidVersionInfo());
            request.setVersionCode(7);
            createViewModel().pushDeviceToken(request);
        }
    }

    /**
     * The page indexes match the order the adapter got its fragments in setupViewPager: 0 home, 1
     * booking, 2 profile. The back stack is cleared first so screens pushed over the old tab do
     * not remain. Returning true for every id keeps the tapped item shown as selected.
     */
    private boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.nav_main) {
            FragmentUtils.clearBackStack(this);
            getBinding().viewPager.setCurrentItem(0, false);
        } else if (itemId == R.id.nav_booking) {
            FragmentUtils.clearBackStack(this);
            getBinding().viewPager.setCurrentItem(1, false);
        } else if (itemId == R.id.nav_profile) {
            FragmentUtils.clearBackStack(this);
            getBinding().viewPager.setCurrentItem(2, false);
        }
        return true;
    }

    /**
     * The booking refresh goes out as a local broadcast, so it reaches only receivers in this
     * process that listen for that action.
     */
    private void onNavigationItemReselected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.nav_main) {
            homeFragment.loadHome();
        } else if (itemId == R.id.nav_booking) {
            // Refresh booking tabs
            Intent intent = new Intent("ACTION_REFRESH_BOOKINGS");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        } else if (itemId == R.id.nav_profile) {
            profileFragment.refreshProfile();
        }
    }

    /**
     * View.post runs openBookingDetails later on the UI thread, after onBeforeSetup has returned
     * and the navigation listeners are in place.
     */
    private void postOpenBookingDetails() {
        getBinding().bottomNavigation.post(this::openBookingDetails);
    }

    /**
     * If a HomeActivity is already in the task, CLEAR_TOP removes the activities above it;
     * finishing the caller keeps it off the back stack.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void launchAfterBookingConfirmed(Activity activity, int bookingId) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("afterBookingConfirmed", true);
        intent.putExtra(AppConstants.bookingIdKey, bookingId);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void launchWithOfferTag(Activity activity, int offerTagId) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("offerTagID", offerTagId);
        activity.startActivity(intent);
        activity.finish();
    }

    private void restoreSelectedPageIfNeeded() {
        if (selectedPageId != 0) {
            getBinding().bottomNavigation.post(this::selectSavedPage);
        }
    }

    /**
     * The token request is asynchronous; onPushTokenReceived runs when the Firebase task
     * completes.
     */
    private void requestPushToken() {
        if (!appPreferences.isTokenSentBefore()) {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(this::onPushTokenReceived);
        }
    }

    private void setupNavigationListeners() {
        getBinding().bottomNavigation.setOnNavigationItemSelectedListener(this::onNavigationItemSelected);
        getBinding().bottomNavigation.setOnNavigationItemReselectedListener(this::onNavigationItemReselected);
    }

    /**
     * With paging off, swipes cannot change tabs. The offscreen limit is the count minus one (3 −
     * 1 = 2), which keeps all three fragments alive, so reselect refreshes act on live fragments.
     */
    private void setupViewPager() {
        getBinding().viewPager.setPagingEnabled(false);
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(homeFragment, getString(R.string.home));
        adapter.addFragment(bookingFragment, getString(R.string.booking));
        adapter.addFragment(profileFragment, getString(R.string.profile));
        getBinding().viewPager.setAdapter(adapter);
        getBinding().viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
    }
}
