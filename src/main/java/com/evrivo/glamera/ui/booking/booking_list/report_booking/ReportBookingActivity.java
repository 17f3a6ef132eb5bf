/*
 * Lets the user report a booking by choosing one reason from a server-supplied list and submitting
 * it. onBeforeSetup copies the booking id into the view model's request, builds the reasons list
 * and asks the view model to load the reasons. The loaded list fills the adapter, and tapping a
 * row both marks it and writes that reason's id into the request. Three observed streams drive the
 * screen: the validation error, the reasons load, and the report outcome, which opens the success
 * screen on success. The adapter's click listener is attached in onStart and cleared in onStop.
 */
package com.evrivo.glamera.ui.booking.booking_list.report_booking;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.ReportBookingReasons;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.remote.response.GetReportBookingResponse;
import com.evrivo.glamera.ui.shared.show_success_message.ShowSuccessMessageActivity;
import com.evrivo.glamera.utils.AppConstants;
import com.evrivo.glamera.utils.ViewUtils;

import app.databinding.ReportBookingBinding;
import app.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ReportBookingActivity extends BaseActivity<ReportBookingBinding, ReportBookingViewModel> implements ReportBookingReasonsAdapter.OnReasonSelectedListener {

    private int bookingId;

    private ReportBookingReasonsAdapter reasonsAdapter;
    /**
     * This same list object becomes the adapter's backing list.
     */
    private List<ReportBookingReasons> reasons = new ArrayList<>();


    private void onReportError(Integer errorCode) {
        // 19: submitted without choosing a reason
        if (errorCode != null && errorCode == 19)
            showErrorMessage(getResources().getString(R.string.empty_reports_reason));
    }

    private void onReasonsResult(DataSource<GetReportBookingResponse> result) {
        // A SUCCESS with data goes to showReasons. Anything else, including a SUCCESS without
        // data, is reported with code 4 for NO_INTERNET and 3 otherwise.
        if (result.status == DataSource.Status.SUCCESS && result.data != null) {
            showReasons(result.data.getResult());
        } else {
            handleDataSource(result);
            createViewModel().setErrorCode(result.status == DataSource.Status.NO_INTERNET ? 4 : 3);
        }
    }

    private void onReportResult(DataSource<BaseResponse> result) {
        // Uses the same success and failure split as onReasonsResult, but success opens the
        // success screen.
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
    protected void onBeforeSetup() {
        // readIntentExtras must come before applyBookingId, and the adapter is built before
        // loadData because showReasons writes into it.
        setupToolbar();
        readIntentExtras();
        applyBookingId();
        setupReasonsList();
        loadData();
    }

    private void readIntentExtras() {
        bookingId = getIntent().getIntExtra(AppConstants.KEY_BOOKING_ID, 0);
    }

    private void loadData() {
        // Code 1 is set before loading starts. showReasons later replaces it with 2 or 3.
        createViewModel().setErrorCode(1);
        createViewModel().loadReportingReasons();
    }

    private void applyBookingId() {
        createViewModel().request.setId(bookingId);
    }

    private void setupReasonsList() {
        ViewUtils.setupLinearLayout(getBinding().recyclerView, true);
        reasonsAdapter = new ReportBookingReasonsAdapter(reasons);
        // Stable ids depend on getItemId, which returns each reason's db id.
        reasonsAdapter.setHasStableIds(true);
        getBinding().recyclerView.setAdapter(reasonsAdapter);
    }

    @Override
    public ReportBookingViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(ReportBookingViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_booking;
    }

    @Override
    protected void onStart() {
        // The null check skips attaching when the adapter has not been built yet.
        if (reasonsAdapter != null) reasonsAdapter.setListener(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (reasonsAdapter != null) reasonsAdapter.clearListener();
        super.onStop();
    }

    @Override
    public void onReasonSelected(ReportBookingReasons reason, int position) {
        // Marks the row first, then stores its db id in place of the -1 that blocks submission.
        reasonsAdapter.selectReason(position);
        createViewModel().request.setReportProblemId(reason.getDbId());
    }

    @Override
    protected void onAfterSetup() {
        createViewModel().getErrors().observe(this, this::onReportError);
        createViewModel().getReasons().observe(this, this::onReasonsResult);
        createViewModel().getReportResult().observe(this, this::onReportResult);
    }

    public static void start(Activity activity, int bookingId) {
        Intent intent = new Intent(activity, ReportBookingActivity.class);
        intent.putExtra(AppConstants.KEY_BOOKING_ID, bookingId);
        activity.startActivity(intent);
    }

    private void navigateToSuccess() {
        ShowSuccessMessageActivity.startWithType(this, 3);
    }

    private void showReasons(List<ReportBookingReasons> reasons) {
        // A null or empty list is treated like a failed load and sets code 3.
        if (reasons != null && !reasons.isEmpty()) {
            reasonsAdapter.replaceItems(reasons);
            createViewModel().setErrorCode(2);
        } else createViewModel().setErrorCode(3);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        getBinding().setViewModel(createViewModel());
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbar.toolbarView);
        setTitle("");
        getBinding().toolbar.titleText.setText(getResources().getString(R.string.report));
        getBinding().toolbar.backButton.setOnClickListener(view -> onNavigateBack(view));
    }
}
