/*
 * Shows a booking's salon image, name, date and time, lets the user pick a star rating, and hands
 * that rating with the booking and account-setup ids to the view model that submits it. start
 * packs the display strings and ids into the intent, and onBeforeSetup reads them back, fills the
 * views and copies the ids into the request. ViewModelProvider returns the same activity-scoped
 * view model on every createViewModel call, so the request filled here is the one later submitted.
 * Two observed streams carry results back: a validation error code, and the submit outcome, which
 * either opens the success screen or reports the failure.
 */
package com.evrivo.glamera.ui.booking.booking_list.rate_booking;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.ui.shared.show_success_message.ShowSuccessMessageActivity;
import com.evrivo.glamera.utils.AppConstants;
import com.evrivo.glamera.utils.ImageUtils;
import com.willy.ratingbar.BaseRatingBar;

import app.databinding.RateBookingBinding;
import app.ui.BaseActivity;

public class RateBookingActivity extends BaseActivity<RateBookingBinding, RateBookingViewModel> {

    /**
     * Extra keys written by start and read by readIntentExtras. Renaming one on only one side
     * makes the read return null, or 0 for the int id.
     */
    private static String imagePathKey = "KEY_IMAGE_PATH";
    private static String dateKey = "KEY_DATE";
    private static String timeKey = "KEY_TIME";
    private static String salonNameKey = "KEY_SALON_NAME";
    private static String accountSetupIdKey = "KEY_ACCOUNT_SETUP_ID";

    private String imagePath;
    private String date;
    private String time;
    private String salonName;

    private int bookingId;
    private int rankedAccountSetupId;

    @Override
    protected void onBeforeSetup() {
        // readIntentExtras must run before bindViews and applyRequestIds, because both read the
        // fields it fills.
        setupToolbar();
        readIntentExtras();
        bindViews();
        applyRequestIds();
        setupRatingListener();
    }

    private void readIntentExtras() {
        // A missing int extra reads as 0, and that 0 is then copied into the request as the id.
        bookingId = getIntent().getIntExtra(AppConstants.KEY_BOOKING_ID, 0);
        rankedAccountSetupId = getIntent().getIntExtra(accountSetupIdKey, 0);
        salonName = getIntent().getStringExtra(salonNameKey);
        imagePath = getIntent().getStringExtra(imagePathKey);
        date = getIntent().getStringExtra(dateKey);
        time = getIntent().getStringExtra(timeKey);
    }

    private void applyRequestIds() {
        createViewModel().request.setBookingId(bookingId);
        createViewModel().request.setRankedAccountSetupId(rankedAccountSetupId);
    }

    private void onRankChanged(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        // Only the rating value is kept and fromUser is ignored, so a change made in code also
        // overwrites the request. A rating left at 0 is what makes submit fail validation.
        createViewModel().request.setRankVaue(rating);
    }

    private void onRatingError(Integer errorCode) {
        // 17: submitted without choosing a rating
        if (errorCode != null && errorCode == 17)
            showErrorMessage(getResources().getString(R.string.empty_rate));
    }

    private void onSubmitResult(DataSource<BaseResponse> result) {
        // A SUCCESS without data counts as a failure. It goes to handleDataSource and sets error
        // code 3, as does every other status except NO_INTERNET, which sets 4.
        if (result.status == DataSource.Status.SUCCESS && result.data != null) navigateToSuccess();
        else {
            handleDataSource(result);
            createViewModel().setErrorCode(result.status == DataSource.Status.NO_INTERNET ? 4 : 3);
        }
    }

    private void onNavigateBack(View view) {
        onBackPressed();
    }


    @Override
    public RateBookingViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(RateBookingViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rate_booking;
    }

    @Override
    protected void onAfterSetup() {
        createViewModel().getErrors().observe(this, this::onRatingError);
        createViewModel().getRateResult().observe(this, this::onSubmitResult);
    }

    public static void start(Activity activity, String imagePath, String dateString, String timeString, String salonNameStr, int bookingId, int accountSetupId) {
        Intent intent = new Intent(activity, RateBookingActivity.class);
        intent.putExtra(imagePathKey, imagePath);
        intent.putExtra(dateKey, dateString);
        intent.putExtra(timeKey, timeString);
        intent.putExtra(salonNameKey, salonNameStr);
        intent.putExtra(AppConstants.KEY_BOOKING_ID, bookingId);
        intent.putExtra(accountSetupIdKey, accountSetupId);
        activity.startActivity(intent);
    }

    private void navigateToSuccess() {
        ShowSuccessMessageActivity.startWithType(this, 2);
    }

    private void bindViews() {
        // Joins date, the localized R.string.at word and time with single spaces. For example,
        // date "D" and time "T" become "D <at> T".
        getBinding().dateText.setText(date + " " + getResources().getString(R.string.at) + " " + time);
        ImageUtils.loadImage(getBinding().salonImage, imagePath, null);
        getBinding().explainText.setText(salonName);
    }

    private void setupRatingListener() {
        getBinding().ratingBar.setOnRatingChangeListener((ratingBar, rating, fromUser) -> onRankChanged(ratingBar, rating, fromUser));
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // Gives the layout the same view model instance, so layout expressions act on the request
        // filled in onBeforeSetup.
        getBinding().setViewModel(createViewModel());
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbar.toolbarView);
        setTitle("");
        getBinding().toolbar.titleText.setText(getResources().getString(R.string.rate));
        getBinding().toolbar.backButton.setOnClickListener(view -> onNavigateBack(view));
    }
}
