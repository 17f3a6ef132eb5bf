/*
 * Lists the branches for the business id passed in the "businessID" extra and opens provider
 * details for the branch the user taps. onBeforeSetup sets up the toolbar and recycler view, then
 * starts the fetch through BranchViewModel. onAfterSetup observes the result and maps it to state
 * codes with setErrorCode. The adapter holds this activity as its listener only between onStart
 * and onStop.
 */
package com.evrivo.glamera.ui.main.branch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.Branch;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.ProviderAddressResponse;
import com.evrivo.glamera.ui.provider_details.ProviderDetailsActivity;
import com.evrivo.glamera.utils.ViewUtils;

import app.ui.BaseActivity;

import app.databinding.BranchesBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BranchActivity extends BaseActivity<BranchesBinding, BranchViewModel> implements BranchAdapter.OnBranchSelectedListener {

    private BranchAdapter branchAdapter;
    /**
     * The adapter is built over this list, and new results are handed to the adapter with
     * replaceItems.
     */
    private List<Branch> branches = new ArrayList<>();
    @Inject
    AppPreferences appPreferences;

    @Override
    public int getBindingVariable() {
        // id of the view model binding variable
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_branch;
    }

    /**
     * Branch ids are strings, so they are parsed here; a non-numeric id throws
     * NumberFormatException.
     */
    @Override
    public void onBranchSelected(Branch branch) {
        int providerId = Integer.parseInt(branch.getId());
        ProviderDetailsActivity.startWithProviderId(this, providerId, 0, false, 0);
    }

    @Override
    public BranchViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(BranchViewModel.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        if (branchAdapter != null) branchAdapter.setListener(this);
        super.onStart();
    }

    /**
     * Clearing the listener drops the adapter's reference to this activity; rows bound while it is
     * cleared get a null listener.
     */
    @Override
    public void onStop() {
        if (branchAdapter != null) branchAdapter.clearListener();
        super.onStop();
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        getBinding().setViewModel(createViewModel());
        // The lifecycle owner lets LiveData in the bindings update the views. The toolbar binding
        // receives the same view model instance.
        getBinding().setLifecycleOwner(this);
        getBinding().toolbar.setViewModel(createViewModel());
    }

    @Override
    protected void onBeforeSetup() {
        setupToolbar();
        setupRecyclerView();
        loadBranches();
    }

    @Override
    protected void onAfterSetup() {
        // The fetch started during onBeforeSetup, but LiveData hands its latest value to a new
        // active observer, so an early result is not lost.
        createViewModel().getBranchesResult().observe(this, this::handleBranchesResult);
    }

    private void loadBranches() {
        // 1: loading state
        createViewModel().setErrorCode(1);
        // launch() puts no extra, so in that case 0 is sent as the business type id.
        int businessTypeId = getIntent().getIntExtra("businessID", 0);
        createViewModel().fetchBranches(businessTypeId);
    }


    private void setupRecyclerView() {
        ViewUtils.setupLinearLayout(getBinding().toolbar.recyclerView, true);
        branchAdapter = new BranchAdapter(branches);
        getBinding().toolbar.recyclerView.setAdapter(branchAdapter);
        getBinding().toolbar.recyclerView.setPadding(0, 0, 0, 0);
        // Turning off change animations and setting the change duration to 0 lets rows redraw in
        // place when items are replaced.
        RecyclerView.ItemAnimator animator = getBinding().toolbar.recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            animator.setChangeDuration(0L);
        }
    }

    /**
     * Failures and a success with null data go to the base handleDataSource; NO_INTERNET then also
     * sets its own state code.
     */
    private void handleBranchesResult(DataSource<ProviderAddressResponse> resource) {
        if (resource.status == DataSource.Status.SUCCESS && resource.data != null) {
            showBranches(resource.data.getResult());
        } else {
            handleDataSource(resource);
            if (resource.status == DataSource.Status.NO_INTERNET) {
                // 4: no internet state
                createViewModel().setErrorCode(4);
            }
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, BranchActivity.class);
        activity.startActivity(intent);
    }

    public static void launchForBusiness(Activity activity, int businessId) {
        Intent intent = new Intent(activity, BranchActivity.class);
        intent.putExtra("businessID", businessId);
        activity.startActivity(intent);
    }

    /**
     * A null list and an empty list both lead to state 3. Items are replaced only when the list is
     * non-empty, so an empty result leaves any earlier rows in the adapter.
     */
    private void showBranches(List<Branch> branches) {
        // 2: content state, 3: empty state
        if (branches != null) {
            if (!branches.isEmpty()) {
                createViewModel().setErrorCode(2);
                branchAdapter.replaceItems(branches);
            } else {
                createViewModel().setErrorCode(3);
            }
        } else {
            createViewModel().setErrorCode(3);
        }
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().content.toolbar);
        setTitle("");
        getBinding().content.titleText.setText(getResources().getString(R.string.branches));
        getBinding().content.backButton.setOnClickListener(this::onBackClicked);
    }
}
