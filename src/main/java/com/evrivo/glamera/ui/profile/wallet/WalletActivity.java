/*
 * Shows the user's wallet history as a list of months, each holding its own list of transactions.
 * Setup configures the toolbar, the placeholder text and the adapter, and then sends the load
 * request. The view model's history stream is observed in onAfterSetup. Each result either fills
 * the binding and the month adapter or goes to handleDataSource. The view model's error code is
 * the state shared along the way: 1 when a load starts, 2 after data is shown, 4 for NO_INTERNET
 * and 3 for any other outcome.
 */
package com.evrivo.glamera.ui.profile.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.GetWalletResponse;
import com.evrivo.glamera.utils.ViewUtils;

import app.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.databinding.WalletBinding;

public class WalletActivity extends BaseActivity<WalletBinding, WalletViewModel>  {


    /**
     * Code 1 is set before the request and stays until onWalletResult overwrites it with 2, 3 or
     * 4.
     */
    private void loadWalletHistory() {
        createViewModel().setErrorCode(1);
        createViewModel().loadHistory();
    }

    private List<GetWalletResponse.TransactionHistory> histories =  new ArrayList<>();
    private WalletMonthsAdapter monthsAdapter;

    /**
     * This must run before any result arrives, because showWallet calls replaceItems on
     * monthsAdapter. The adapter starts on the empty histories list.
     */
    private void setupAdapter() {
        ViewUtils.setupLinearLayout(getBinding().giftsRecyclerView, true);
        monthsAdapter = new WalletMonthsAdapter(histories);
        monthsAdapter.setHasStableIds(true);
        getBinding().giftsRecyclerView.setAdapter(monthsAdapter);
    }

    /**
     * A SUCCESS with null data counts as a failure: it goes to handleDataSource and sets code 3.
     * For example, status NO_INTERNET goes to handleDataSource and then sets code 4.
     */
    private void onWalletResult(DataSource<GetWalletResponse> source) {
        if(source.status == DataSource.Status.SUCCESS && source.data != null) {
            showWallet(source.data);
        } else {
            handleDataSource(source);
            if(source.status == DataSource.Status.NO_INTERNET) {
                createViewModel().setErrorCode(4);
            } else {
                createViewModel().setErrorCode(3);
            }
        }
    }

    private void goBack(View view) {
        onBackPressed();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, WalletActivity.class);
        activity.startActivity(intent);
    }

    private void showEmptyText() {
        getBinding().contentGeneral.title.setText(getResources().getString(R.string.no_wallet_history));
    }

    private void showWallet(GetWalletResponse response) {
        if(response != null) {
            getBinding().setWallet(response);
            monthsAdapter.replaceItems(response.getResult());
            createViewModel().setErrorCode(2);
        } else {
            createViewModel().setErrorCode(3);
        }
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbar.toolbar);
        // Clears the action bar's own title so only the toolbar's title view shows text.
        setTitle("");
        getBinding().toolbar.title.setText(getResources().getString(R.string.wallet));
        getBinding().toolbar.backButton.setOnClickListener(this::goBack);
    }

    @Override
    protected void onBeforeSetup() {
        // The order matters: the adapter exists before loadWalletHistory runs, so any later result
        // can be handed to monthsAdapter.
        setupToolbar();
        showEmptyText();
        setupAdapter();
        loadWalletHistory();
    }

    @Override
    public WalletViewModel createViewModel() {
        // ViewModelProvider returns the same instance for this activity on every call. The
        // repeated createViewModel() calls in this class therefore all reach one WalletViewModel
        // and share its error code and history stream.
        return new ViewModelProvider(this, viewModelFactory).get(WalletViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onAfterSetup() {
        // The mediator listens to its source only while it has an active observer. A load started
        // in onBeforeSetup still reaches onWalletResult once this observer attaches.
        createViewModel().getHistoryLiveData().observe(this, this::onWalletResult);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        getBinding().setViewModel(createViewModel());
        // Lets the binding observe any LiveData its layout expressions read, so those views
        // refresh when values change.
        getBinding().setLifecycleOwner(this);
        getBinding().contentGeneral.setViewModel(createViewModel());
    }
}
