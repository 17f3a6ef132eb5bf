/*
 * Shows a provider's branches and weekly working times in two RecyclerViews. `onBeforeSetup` sets
 * up the toolbar, reads the provider and company ids, builds both lists, then asks the view model
 * to fetch data and sets the loading code. `onAfterSetup` observes the result: on success it fills
 * both adapters, otherwise it hands the result to `handleDataSource` and sets a failure code. The
 * branch click listener is attached only between `onStart` and `onStop`. Back always reopens
 * `ProviderDetailsActivity` for the same provider and company.
 */
package com.evrivo.glamera.ui.provider_details.working_times;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;
import app.databinding.BranchTimesBinding;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.ProviderBranch;
import com.evrivo.glamera.data.model.api.WorkingTime;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.ProviderWorkingTimesResponse;
import com.evrivo.glamera.ui.provider_details.ProviderDetailsActivity;
import com.evrivo.glamera.utils.AppConstants;
import com.evrivo.glamera.utils.MapUtils;
import com.evrivo.glamera.utils.ViewUtils;

import workingtimes.ProviderInfoListener;
import workingtimes.WorkingTimesAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProviderWorkingTimesActivity extends BaseActivity<BranchTimesBinding, ProviderInfoListener>
        implements BranchAdapter.BranchClickListener {


    /**
     * Both ids default to 0 when the extra is missing.
     */
    private int providerId, companyId;
    private BranchAdapter branchAdapter;
    /**
     * These start empty so the adapters can be created in `onBeforeSetup`, before any data has
     * arrived.
     */
    private List<ProviderBranch> branches = new ArrayList<>();
    private WorkingTimesAdapter workingTimesAdapter;
    private List<WorkingTime> workingTimes = new ArrayList<>();

    private void readIntentExtras() {
        providerId = getIntent().getIntExtra(AppConstants.providerIdKey, 0);
        companyId = getIntent().getIntExtra("companyID", 0);
    }

    private void loadWorkingTimes() {
        // 1: loading
        createViewModel().setErrorCode(1);
        createViewModel().fetchWorkingTimes(providerId);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void showBranches(List<ProviderBranch> branches) {
        // A null list leaves the rows already shown unchanged.
        if (branches != null)
            branchAdapter.replaceItems(branches);
    }

    private void setupBranchList() {
        ViewUtils.setupLinearLayout(getBinding().rvBranches, true);
        branchAdapter = new BranchAdapter(branches, providerId);
        getBinding().rvBranches.setAdapter(branchAdapter);
    }

    private void showWorkingTimes(List<WorkingTime> workingTimes) {
        // Only a list of exactly seven entries is accepted. Index 0 is labelled Sunday through
        // index 6 Saturday, writing the label into each model object. A list of any other size, or
        // null, is not shown at all.
        if (workingTimes != null && workingTimes.size() == 7) {
            workingTimes.get(0).setDay(getResources().getString(R.string.sunday));
            workingTimes.get(1).setDay(getResources().getString(R.string.monday));
            workingTimes.get(2).setDay(getResources().getString(R.string.tuesday));
            workingTimes.get(3).setDay(getResources().getString(R.string.wednesday));
            workingTimes.get(4).setDay(getResources().getString(R.string.thursday));
            workingTimes.get(5).setDay(getResources().getString(R.string.friday));
            workingTimes.get(6).setDay(getResources().getString(R.string.saturday));
            workingTimesAdapter.replaceItems(workingTimes);
        }
    }

    private void setupWorkingTimesList() {
        ViewUtils.setupLinearLayout(getBinding().rvWorkingTimes, true);
        workingTimesAdapter = new WorkingTimesAdapter(workingTimes);
        getBinding().rvWorkingTimes.setAdapter(workingTimesAdapter);
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().layoutToolbar.toolbar);
        setTitle("");
        getBinding().layoutToolbar.ivBack.setOnClickListener(this::onBackClicked);
        getBinding().layoutToolbar.tvTitle.setText(getResources().getString(R.string.salon_details));
    }

    @Override
    protected void onBeforeSetup() {
        setupToolbar();

        readIntentExtras();
        // `readIntentExtras` must run before this, because the adapter is given `providerId` when
        // it is constructed.
        setupBranchList();
        setupWorkingTimesList();

        // The fetch comes last, so both adapters already exist when the results are delivered.
        loadWorkingTimes();
    }

    @Override
    public ProviderInfoListener createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(ProviderInfoListener.class);
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_provider_working_times;
    }

    @Override
    public void onBackPressed() {
        // Starts the details screen for the same provider and company, then finishes this screen
        // instead of popping back.
        ProviderDetailsActivity.startWithProviderId(this, providerId, companyId, false, 0);
        finish();
    }

    @Override
    protected void onStart() {
        // The null check covers `onStart` running before the adapter has been created. Pairing
        // this with `onStop` means rows bound while the activity is stopped get no listener.
        if (branchAdapter != null) {
            branchAdapter.setListener(this);
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (branchAdapter != null) {
            branchAdapter.clearListener();
        }
        super.onStop();
    }

    @Override
    public void onBranchClicked(ProviderBranch branch) {
        // A branch with the current provider's id opens a map at its coordinates. Any other branch
        // opens its details as a provider, keeping the company id, and this screen stays open
        // underneath.
        if (branch.getId() == providerId) {
            MapUtils.openMap(this, branch.getLatitude(), branch.getLongitude());
        } else{
            ProviderDetailsActivity.startWithProviderId(this, branch.getId(), companyId, false,  0);
        }
    }

    @Override
    protected void onAfterSetup() {
        createViewModel().getWorkingTimesLiveData().observe(this, this::handleWorkingTimesData);
    }

    private void handleWorkingTimesData(DataSource dataSource) {
        // Both lists are read from the same response. A success whose data is null goes to the
        // failure branch.
        if (dataSource.status == DataSource.Status.SUCCESS && dataSource.data != null) {
            showBranches(((ProviderWorkingTimesResponse) dataSource.data).getResult().getBranches());
            showWorkingTimes(((ProviderWorkingTimesResponse) dataSource.data).getResult().getWorkingTime());
            // 2: data loaded
            createViewModel().setErrorCode(2);
        } else {
            handleDataSource(dataSource);
            // 4: no internet, 3: other failure
            if (dataSource.status == DataSource.Status.NO_INTERNET)
                createViewModel().setErrorCode(4);
            else
                createViewModel().setErrorCode(3);
        }
    }

    @Override
    protected void initObservers() {
        super.initObservers();

        // The same view model is bound to the main layout and to the status layout. Setting a
        // lifecycle owner lets LiveData-based binding expressions refresh.
        getBinding().setViewModel(createViewModel());
        getBinding().setLifecycleOwner(this);
        getBinding().layoutStatus.setViewModel(createViewModel());
    }
}
