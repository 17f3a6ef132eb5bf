/*
 * Lists the user's transactions as invoices and opens a detail screen for the one tapped. Setup
 * builds the RecyclerView with an empty adapter and asks the activity-scoped BookingViewModel to
 * load transactions; onAfterSetup observes the transactions LiveData, and each result either fills
 * the adapter or falls back to the base class error handling. The adapter holds this activity as
 * click listener only between onStart and onStop.
 */
package com.evrivo.glamera.ui.profile.invoices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.booking.BookingViewModel;
import app.databinding.ToolbarAndContentBinding;
import app.ui.BaseActivity;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Transaction;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.TransactionResponse;
import com.evrivo.glamera.ui.profile.invoices.detail.InvoicesDetailActivity;
import com.evrivo.glamera.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class InvoicesActivity extends BaseActivity<ToolbarAndContentBinding, BookingViewModel>  implements InvoicesAdapter.OnItemClickListener {

    private InvoicesAdapter adapter;

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoices;
    }

    @Override
    public BookingViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(BookingViewModel.class);
    }

    @Override
    protected void onBeforeSetup() {
        super.onBeforeSetup();
        // The adapter starts with an empty list; rows appear only once handleResult passes loaded
        // transactions to it.
        ViewUtils.setupLinearLayout(getBinding().content.recyclerView,true);
        adapter = new InvoicesAdapter(new ArrayList<>());
        getBinding().content.recyclerView.setAdapter(adapter);
        getBinding().toolbar.title.setText(getString(R.string.invoces));
        getBinding().toolbar.backButton.setOnClickListener(this::onBackClick);
        loadInvoices();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (adapter!=null)
            adapter.setOnItemClickListener(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        adapter.clearListener();
    }

    @Override
    public void onItemClick(Transaction transaction) {
        // Only the transaction's id travels to the detail screen, which loads the full invoice
        // itself.
        InvoicesDetailActivity.start(this,transaction.getId());
    }

    private void loadInvoices(){
        // Each createViewModel call yields the same BookingViewModel, so the error code, the load
        // request and both bindings all refer to one instance; code 1 is set before loading
        // starts.
        createViewModel().setErrorCode(1);
        createViewModel().loadTransactions();
        getBinding().setViewModel(createViewModel());
        getBinding().content.setViewModel(createViewModel());
    }

    @Override
    protected void onAfterSetup() {
        // With this activity as lifecycle owner, results arrive only while it is active and the
        // observer is dropped when it is destroyed.
        createViewModel().getTransactions().observe(this,this::handleResult);
    }

    private void handleResult(DataSource bookingSource) {
        // The refresh spinner is stopped first, whatever the outcome.
        getBinding().content.swipeRefresh.setRefreshing(false);
        // Success needs all three: a SUCCESS status, non-null data and a non-empty transaction
        // list; a successful but empty list takes the else branch and gets error code 3.
        if (bookingSource.status == DataSource.Status.SUCCESS && bookingSource.data != null &&
                !((TransactionResponse) bookingSource.data).getTransactions().isEmpty()) {
            createViewModel().setErrorCode(2);
            setTransactions(((TransactionResponse) bookingSource.data).getTransactions());
        } else {
            handleDataSource(bookingSource);
            createViewModel().setErrorCode(3);
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, InvoicesActivity.class));
    }

    private void setTransactions(List<Transaction> transactions){
        adapter.replaceItems(transactions);
    }
}
