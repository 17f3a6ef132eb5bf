/*
 * Lets the user pick a reason for cancelling a booking and submit the cancellation, then shows a
 * success screen when the status update succeeds. In onBeforeSetup, the booking id from the intent
 * goes into the view model's request, the reason list is wired to a RecyclerView and the reasons
 * are requested. In onAfterSetup, the activity observes the reason list, the cancel result and the
 * validation error. Every createViewModel call returns the same view model, since
 * ViewModelProvider keeps one instance per activity.
 */
package com.evrivo.glamera.ui.booking.booking_list.cancel_booking.cancel_booking;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.CancellationReason;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.remote.response.GetCancellationReasonsResponse;
import com.evrivo.glamera.ui.home.HomeActivity;
import com.evrivo.glamera.ui.shared.show_success_message.ShowSuccessMessageActivity;
import com.evrivo.glamera.utils.AppConstants;
import com.evrivo.glamera.utils.ViewUtils;

import app.ui.BaseActivity;
import app.databinding.CancelBookingBinding;

import java.util.ArrayList;
import java.util.List;

public class CancelBookingActivity extends BaseActivity<CancelBookingBinding, CancelBookingViewModel> implements CancellationReasonAdapter.OnReasonSelectedListener {

    /**
     * Defaults to 0 when the launching intent carries no booking id.
     */
    private int bookingId;
    private boolean fromDynamicLink;
    private CancellationReasonAdapter adapter;
    /**
     * The adapter is built on this same list instance.
     */
    private List<CancellationReason> reasons;

    public CancelBookingActivity() {
        reasons = new ArrayList<>();
    }

    private void readIntentExtras() {
        bookingId = getIntent().getIntExtra(AppConstants.bookingIdKey, 0);
        fromDynamicLink = getIntent().getBooleanExtra("fromDynamicLink", false);
    }

    /**
     * Only starts the request. The reasons arrive later through getReasonsResult, which
     * onAfterSetup observes.
     */
    private void fetchCancellationReasons() {
        createViewModel().setErrorCode(1);
        createViewModel().loadCancellationReasons();
    }

    private void applyBookingId() {
        createViewModel().updateRequest.setId(bookingId);
    }

    private void setupRecyclerView() {
        ViewUtils.setupLinearLayout(getBinding().recyclerView, true);
        adapter = new CancellationReasonAdapter(reasons);
        // Stable ids come from each reason's database id through the adapter's getItemId, so
        // reasons must have distinct ids.
        adapter.setHasStableIds(true);
        getBinding().recyclerView.setAdapter(adapter);
    }

    private void handleValidationError(Integer errorCode) {
        // 18 is posted by the view model when no cancellation reason was chosen
        if (errorCode != null && errorCode == 18) {
            showErrorMessage(getResources().getString(R.string.empty_cancellation_reason));
        }
    }

    private void handleReasonsResult(DataSource<GetCancellationReasonsResponse> source) {
        // A success that carries no data goes to the base class's handleDataSource, like any other
        // non-success result.
        if (source.status == DataSource.Status.SUCCESS && source.data != null) {
            showReasons(source.data.getResult());
        } else {
            handleDataSource(source);
        }
    }

    private void handleCancelResult(DataSource<BaseResponse> source) {
        if (source.status == DataSource.Status.SUCCESS && source.data != null) {
            showSuccessScreen();
        } else {
            handleDataSource(source);
        }
    }

    private void onBackClicked(View view){
        onBackPressed();
    }

    /**
     * Entry point for other screens. fromDynamicLink decides what the back button does here.
     */
    public static void start(Activity activity, int bookingId, boolean fromDynamicLink) {
        Intent intent = new Intent(activity, CancelBookingActivity.class);
        intent.putExtra(AppConstants.bookingIdKey, bookingId);
        intent.putExtra("fromDynamicLink", fromDynamicLink);
        activity.startActivity(intent);
    }

    private void showSuccessScreen() {
        ShowSuccessMessageActivity.startWithType(this, 1);
    }

    private void showReasons(List<CancellationReason> reasons) {
        // A null or empty result leaves the current list, which starts empty, unchanged.
        if (reasons != null && !reasons.isEmpty()) {
            adapter.replaceItems(reasons);
        }
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbar.toolbar);
        setTitle("");
        getBinding().toolbar.tvTitle.setText(getResources().getString(R.string.reason_of_cancellation));
        getBinding().toolbar.btnBack.setOnClickListener(view->onBackClicked(view));
    }

    @Override
    protected void onBeforeSetup() {
        setupToolbar();
        // Extras are read before applyBookingId copies bookingId into the request. The adapter is
        // created before the reasons are fetched, so a result always finds it.
        readIntentExtras();
        applyBookingId();
        setupRecyclerView();
        fetchCancellationReasons();
    }

    @Override
    public CancelBookingViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(CancelBookingViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_booking;
    }

    @Override
    public void onReasonSelected(CancellationReason reason, int position) {
        adapter.selectReason(position);
        // Overwrites the reason id that cancelBooking checks, which lets a cancellation be
        // submitted.
        createViewModel().updateRequest.setCancellationReasonId(reason.getDbId());
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened from a dynamic link, back launches HomeActivity instead of
        // the default back handling.
        if (fromDynamicLink){
            HomeActivity.launch(this);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        // The adapter holds this activity as its listener only between onStart and onStop, so rows
        // bound while the activity is stopped get a null handler.
        if (adapter != null) {
            adapter.setListener(this);
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (adapter != null) {
            adapter.clearListener();
        }
        super.onStop();
    }

    @Override
    protected void onAfterSetup() {
        // The reasons and cancel results are held in MediatorLiveData, so a value set before these
        // observers attach is delivered when they do.
        createViewModel().getErrorCode().observe(this, errorCode -> handleValidationError(errorCode));
        createViewModel().getReasonsResult().observe(this, source -> handleReasonsResult(source));
        createViewModel().getCancelResult().observe(this, source -> handleCancelResult(source));
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // Hands the same view model instance to the layout binding.
        getBinding().setViewModel(createViewModel());
    }
}
