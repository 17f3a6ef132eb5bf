/*
 * Lists the user's saved addresses and lets the user delete one after confirmation or open the add
 * screen. When launched for selection, it returns the chosen address to the caller. The view model
 * loads and deletes through the repository and exposes results and click events, which the
 * observers in onAfterSetup route to the handlers below. The list reloads on every onResume. The
 * adapter is built on this activity's addresses list. Error codes set on the view model mark the
 * state: 1 before a load, 2 with items, 3 for empty or failed, 4 for no internet.
 */
package com.evrivo.glamera.ui.shared.user_addresses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.UserAddress;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.UserAddressesResponse;
import com.evrivo.glamera.ui.shared.user_addresses.add_new_address.AddNewAddressActivity;
import com.evrivo.glamera.utils.AnimatedDialogHelper;
import com.evrivo.glamera.utils.AppConstants;
import com.evrivo.glamera.utils.ViewUtils;

import app.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.databinding.UserAddressesBinding;

import org.parceler.Parcels;

public class UserAddressesActivity extends BaseActivity<UserAddressesBinding, UserAddressesViewModel> implements UserAddressesAdapter.OnAddressActionListener {

    @Override
    public UserAddressesViewModel createViewModel() {
        return new ViewModelProvider(this,viewModelFactory).get(UserAddressesViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    /**
     * The same instance is passed to the adapter, so removeAddressAt and onAddressSelected index
     * the rows the adapter draws.
     */
    private List<UserAddress> addresses = new ArrayList<>();
    private UserAddressesAdapter addressesAdapter;
    private boolean selectionEnabled;

    @Override
    protected void onBeforeSetup() {
        setupToolbar();
        // Must come before showSelectionUi and setupRecycler, which both read selectionEnabled.
        readSelectionFlag();
        showSelectionUi();
        setupRecycler();

    }

    @Override
    protected void onAfterSetup() {
        // ViewModelProvider returns the same instance for this activity on every createViewModel
        // call, so these observers share one view model.
        createViewModel().getAddressesResult().observe(this,this::onAddressesResult);
        createViewModel().getAddClickEvent().observe(this,this::openAddAddress);
        createViewModel().getSelectEvent().observe(this,this::onAddressSelected);
        createViewModel().getDeleteResult().observe(this,this::onDeleteResult);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume also picks up an address added in AddNewAddressActivity on
        // return.
        refreshAddresses();
    }

    @Override
    protected void onStart() {
        // The adapter holds the activity as listener only between onStart and onStop.
        if (addressesAdapter != null) {
            addressesAdapter.setListener(this);
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (addressesAdapter != null) {
            addressesAdapter.clearListener();
        }
        super.onStop();
    }

    @Override
    protected void initObservers() {
        super.initObservers();

        getBinding().setViewModel(createViewModel());
        // Lets LiveData bound in the layout update its views.
        getBinding().setLifecycleOwner(this);
        getBinding().addressesList.setViewModel(createViewModel());
    }

    private void refreshAddresses() {
        // Code 1 is set before each load and then replaced by 2, 3 or 4 when the result arrives.
        createViewModel().setErrorCode(1);
        createViewModel().loadAddresses();
    }

    private void readSelectionFlag() {
        selectionEnabled = getIntent().getBooleanExtra("enableSelection", false);
    }

    private void showSelectionUi() {
        if (selectionEnabled) {
            getBinding().confirmButton.setVisibility(View.VISIBLE);
        }
    }

    private void setupRecycler() {
        ViewUtils.setupLinearLayout(getBinding().addressesList.recyclerView, true);
        addressesAdapter = new UserAddressesAdapter(addresses, selectionEnabled);
        // Stable ids come from the adapter's getItemId, which returns each address id.
        addressesAdapter.setHasStableIds(true);
        getBinding().addressesList.recyclerView.setAdapter(addressesAdapter);
    }

    //############### View Handler #############################################

    private void onAddressesResult(DataSource<UserAddressesResponse> source){
        // A SUCCESS with null data is handled like a failure.
        if(source.status== DataSource.Status.SUCCESS&&source.data!=null){
            showAddresses(source.data.getClientAddresses());
        }
        else {
            handleDataSource(source);
            // NO_INTERNET maps to code 4; every other non-success result, and a success with null
            // data, maps to 3.
            if(source.status==DataSource.Status.NO_INTERNET){
                createViewModel().setErrorCode(4);
            }
            else{
                createViewModel().setErrorCode(3);
            }
        }
    }

    private void openAddAddress(Void aVoid){
        AddNewAddressActivity.start(this);
    }

    private void onAddressSelected(Void aVoid){
        // -1 means no row is picked yet, which is also the state right after each list reload.
        if(addressesAdapter.getSelectedPosition()==-1){
            showErrorMessage(getResources().getString(R.string.empty_address));
        }
        else{
            Intent intent=new Intent();
            Bundle args = new Bundle();
            // The parcelable and its enclosing bundle share the key userAddressKey; the caller
            // gets it with RESULT_OK for thirdRequestCode.
            args.putParcelable(AppConstants.userAddressKey, Parcels.wrap(addresses.get(addressesAdapter.getSelectedPosition())));
            intent.putExtra(AppConstants.userAddressKey,args);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void onDeleteResult(DataSource<Integer> source){
        if(source.status== DataSource.Status.SUCCESS&&source.data!=null){
            // data is used as the list position of the removed row; deleteAddress was given that
            // position together with the id.
            removeAddressAt(source.data);
            showEmptyStateIfNeeded();
        }
        else
            handleDataSource(source);
    }

    private void onBackClicked(View view){
        onBackPressed();
    }

    public static void start(Activity source, boolean enableSelection) {
        Intent intent = new Intent(source, UserAddressesActivity.class);
        intent.putExtra("enableSelection", enableSelection);
        if (enableSelection) {
            // Only selection mode expects a result, under thirdRequestCode.
            source.startActivityForResult(intent, AppConstants.thirdRequestCode);
        } else {
            source.startActivity(intent);
        }
    }

    private void removeAddressAt(int position){
        addresses.remove(position);
        int selected = addressesAdapter.getSelectedPosition();
        // Keeps the selection on the same address after the list shifts: with selected 3, deleting
        // 1 moves it to 2, deleting 3 clears it to -1, and deleting 5 leaves 3.
        if (selected == position) {
            addressesAdapter.setSelectedPosition(-1);
        } else if (selected > position) {
            addressesAdapter.setSelectedPosition(selected - 1);
        }
        // A full refresh, so every row rebinds with its new position and the positions captured by
        // click listeners match the list again.
        addressesAdapter.notifyDataSetChanged();
    }

    private void showAddresses(List<UserAddress> addressList){
        if(addressList==null||addressList.isEmpty()){
            createViewModel().setErrorCode(3);
        }
        else {
            createViewModel().setErrorCode(2);
            // Cleared before the new items arrive, since an old index could point at a different
            // address.
            addressesAdapter.setSelectedPosition(-1);
            addressesAdapter.replaceItems(addressList);
        }
    }

    private void setupToolbar(){
        setSupportActionBar(getBinding().toolbar.toolbar);
        setTitle("");
        getBinding().toolbar.title.setText(getResources().getString(R.string.addresses));
        getBinding().toolbar.backButton.setOnClickListener((view)->onBackClicked(view));
    }

    private void showEmptyStateIfNeeded() {
        if (addresses.isEmpty()) {
            createViewModel().setErrorCode(3);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_address;
    }

    //############### Adapter Handler ##############################################

    @Override
    public void onDeleteRequested(UserAddress address, int position) {
        showDeleteDialog(address,position);
    }

    private void showDeleteDialog(UserAddress address,int position){
        new AnimatedDialogHelper.Builder(this)
                .setMessage(R.string.delete_address_hint)
                .setMessageColor(getResources().getColor(R.color.darkGray))
                .setPositiveButton(R.string.delete,(dialog)->confirmDelete(address,position,dialog))
                .setNegativeButton(getResources().getString(R.string.close),null)
                .setCancelable(true)
                .show();
    }

    private void confirmDelete(UserAddress address,int position,AnimatedDialogHelper.DialogFragment dialogFragment){
        // The dialog closes first; the row is removed only when onDeleteResult reports success.
        dialogFragment.dismiss();
        createViewModel().deleteAddress(address.getId(),position);
    }
}
