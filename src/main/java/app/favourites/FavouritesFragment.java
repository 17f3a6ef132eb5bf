/*
 * Shows one list of favourites, either providers (type 1) or services (type 2), chosen by the int
 * given to newInstance. onBeforeSetup reads that type, builds the matching adapter and starts a
 * load. onAfterSetup observes the FavouritesViewModel results, which fill the list or set an error
 * code on the ViewModel: 1 before loading, 2 with content, 3 when empty or failed, 4 on
 * NO_INTERNET. A provider is deleted through a confirm dialog, the ViewModel and a local
 * broadcast, and a receiver for the matching broadcast action removes items reported as no longer
 * saved.
 */
package app.favourites;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.databinding.ContentBaseBinding;
import app.ui.BaseFragment;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Provider;
import com.evrivo.glamera.data.model.api.Service;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.FavouriteServicesResponse;
import com.evrivo.glamera.data.remote.response.ProvidersResponse;
import com.evrivo.glamera.ui.provider_details.ProviderDetailsActivity;
import com.evrivo.glamera.utils.AnimatedDialogHelper;
import com.evrivo.glamera.utils.MapUtils;
import com.evrivo.glamera.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FavouritesFragment extends BaseFragment<ContentBaseBinding, FavouritesViewModel> implements ProviderAdapter.ProviderActionListener, ServiceAdapter.ServiceActionListener {

    private ProviderAdapter providerAdapter;
    private ServiceAdapter serviceAdapter;

    /**
     * These list objects are handed to the adapters, which bind from the same instances, so
     * removals here are what the list shows after notifyDataSetChanged.
     */
    private List<Provider> providers = new ArrayList<>();
    private List<Service> services = new ArrayList<>();

    /**
     * 1 selects providers and 2 services; any other value sets up no list and loads nothing.
     */
    private int favouriteType;

    /**
     * Keeps the receiver from being registered twice when onStart runs again.
     */
    private boolean receiverRegistered = false;

    /**
     * Moves the screen to code 3 only when the current list has become empty; a non-empty list
     * leaves the error code untouched.
     */
    private void checkEmpty() {
        int errorCode = 2;
        if (favouriteType == 1) {
            if (providers.isEmpty()) {
                errorCode = 3;
            }
        } else if (favouriteType == 2) {
            if (services.isEmpty()) {
                errorCode = 3;
            }
        }
        if (errorCode == 3) {
            createViewModel().setErrorCode(errorCode);
        }
    }

    private void readArguments() {
        if (getArguments() != null) {
            // A missing key yields 0, which matches neither list type.
            favouriteType = getArguments().getInt("KEY_FAVOURITE_TYPE");
        }
    }

    private void loadData() {
        if (favouriteType == 1) {
            // Code 1 is set before each request, including pull-to-refresh, and replaced when the
            // result arrives.
            createViewModel().setErrorCode(1);
            createViewModel().loadProviders();
        } else if (favouriteType == 2) {
            createViewModel().setErrorCode(1);
            createViewModel().loadServices();
        }
    }

    /**
     * Linear search by id in the list for the current type; returns -1 when the id is absent or
     * the type is neither 1 nor 2.
     */
    private int findPosition(int favouriteId) {
        if (favouriteType == 1) {
            for (int i = 0; i < providers.size(); i++) {
                if (providers.get(i).getId() == favouriteId) {
                    return i;
                }
            }
        } else if (favouriteType == 2) {
            for (int i = 0; i < services.size(); i++) {
                if (services.get(i).getId() == favouriteId) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void setupProviderList() {
        ViewUtils.setupLinearLayout(getBinding().toolbar.recyclerView, true);
        providerAdapter = new ProviderAdapter(providers);
        getBinding().toolbar.recyclerView.setAdapter(providerAdapter);
    }

    private void setupServiceList() {
        ViewUtils.setupLinearLayout(getBinding().toolbar.recyclerView, true);
        serviceAdapter = new ServiceAdapter(services);
        getBinding().toolbar.recyclerView.setAdapter(serviceAdapter);
    }

    private void setupRefresh() {
        // Pull-to-refresh reruns the same load as the first display.
        getBinding().toolbar.swipeRefresh.setOnRefreshListener(this::loadData);
        getBinding().toolbar.swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
    }

    private void onProvidersLoaded(DataSource<ProvidersResponse> response) {
        // The refresh spinner is stopped for every outcome, success or not.
        getBinding().toolbar.swipeRefresh.setRefreshing(false);

        // A successful response without data is treated like a failure and ends in code 3 (or 4
        // only for NO_INTERNET).
        if (response.status == DataSource.Status.SUCCESS && response.data != null) {
            showProviders(response.data.getAccountSetupBasic());
        } else {
            handleDataSource(response);

            if (response.status == DataSource.Status.NO_INTERNET) {
                createViewModel().setErrorCode(4);
            } else {
                createViewModel().setErrorCode(3);
            }
        }
    }

    private void onProviderDeleted(DataSource<Integer> response) {
        if (response.status == DataSource.Status.SUCCESS && response.data != null) {
            // response.data is used as the row index; the id is read before removeItem because
            // removing shifts later entries.
            int favouriteId = providers.get(response.data).getId();
            // The broadcast carries saveProvider false, so receivers for the provider action drop
            // this id from their lists.
            broadcastUpdate(favouriteId);

            removeItem(response.data);
            checkEmpty();
        } else {
            handleDataSource(response);
        }
    }

    private void onServicesLoaded(DataSource<FavouriteServicesResponse> response) {
        getBinding().toolbar.swipeRefresh.setRefreshing(false);

        if (response.status == DataSource.Status.SUCCESS && response.data != null) {
            showServices(response.data.getServices());
        } else {
            handleDataSource(response);

            if (response.status == DataSource.Status.NO_INTERNET) {
                createViewModel().setErrorCode(4);
            } else {
                createViewModel().setErrorCode(3);
            }
        }
    }

    private void onServiceDeleted(DataSource<Integer> response) {
        if (response.status == DataSource.Status.SUCCESS && response.data != null) {
            removeItem(response.data);
            checkEmpty();
        } else {
            handleDataSource(response);
        }
    }

    /**
     * The dialog is closed first; the list itself changes only when the ViewModel reports the
     * delete result.
     */
    private void onDeleteConfirmed(int favouriteId, int position, AnimatedDialogHelper.DialogFragment alertDialog) {
        alertDialog.dismiss();
        createViewModel().deleteProvider(favouriteId, position);
    }

    /**
     * The type goes into the arguments Bundle so it survives the fragment being recreated.
     */
    public static FavouritesFragment newInstance(int favouriteType) {
        FavouritesFragment fragment = new FavouritesFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_FAVOURITE_TYPE", favouriteType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers only the receiver for the current list type; with a type other than 1 or 2 nothing
     * is registered and the flag stays false.
     */
    private void registerReceiver() {
        if (favouriteType == 1) {
            if (receiverRegistered) {
                return;
            }

            LocalBroadcastManager
                    .getInstance(getBaseActivity())
                    .registerReceiver(providerReceiver, new IntentFilter("ACTION_UPDATE_FAVOURITES_PROVIDERS"));
            receiverRegistered = true;
        } else if (favouriteType == 2) {
            if (receiverRegistered) {
                return;
            }

            LocalBroadcastManager
                    .getInstance(getBaseActivity())
                    .registerReceiver(serviceReceiver, new IntentFilter("ACTION_UPDATE_FAVOURITES_SERVICES"));
            receiverRegistered = true;
        }
    }

    /**
     * index must be within the current list; the adapter is told the whole data set changed.
     */
    private void removeItem(int index) {
        if (favouriteType == 1) {
            providers.remove(index);
            providerAdapter.notifyDataSetChanged();
        } else if (favouriteType == 2) {
            services.remove(index);
            serviceAdapter.notifyDataSetChanged();
        }
    }

    private void showEmptyState() {
        getBinding().toolbar.emptyImage.setPadding(70, 70, 70, 70);
        getBinding().toolbar.emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_favourite));
        getBinding().toolbar.emptyText.setText(getResources().getString(R.string.empty_favourite_hint));
    }

    /**
     * Null or empty data ends in code 3 without touching the adapter.
     */
    private void showProviders(List<Provider> data) {
        if (data == null || data.isEmpty()) {
            createViewModel().setErrorCode(3);
            return;
        }

        createViewModel().setErrorCode(2);
        providerAdapter.replaceItems(data);
    }

    private void showServices(List<Service> data) {
        if (data == null || data.isEmpty()) {
            createViewModel().setErrorCode(3);
            return;
        }

        createViewModel().setErrorCode(2);
        serviceAdapter.replaceItems(data);
    }

    /**
     * The favourite id and row position are carried through the dialog to the delete request.
     */
    private void confirmDelete(int favouriteId, int position) {
        new AnimatedDialogHelper
                .Builder(getBaseActivity())
                .setMessage(R.string.delete_favourite_hint)
                .setMessageColor(getResources().getColor(R.color.darkGray))
                .setPositiveButton(R.string.remove, alertDialog -> onDeleteConfirmed(favouriteId, position, alertDialog))
                .setNegativeButton(getResources().getString(R.string.close), null)
                .setCancelable(true)
                .show();
    }

    private void unregisterReceiver() {
        if (favouriteType == 1) {
            LocalBroadcastManager
                    .getInstance(getBaseActivity())
                    .unregisterReceiver(providerReceiver);
        } else if (favouriteType == 2) {
            LocalBroadcastManager
                    .getInstance(getBaseActivity())
                    .unregisterReceiver(serviceReceiver);
        }
    }

    /**
     * Only removals are applied: a save notice, or an id not in the list, changes nothing.
     */
    private void onFavouriteChanged(int favouriteId, boolean save) {
        int index = findPosition(favouriteId);
        if (index != -1 && !save) {
            removeItem(index);
            checkEmpty();
        }
    }

    private void broadcastUpdate(int favouriteId) {
        Intent intent = new Intent("ACTION_UPDATE_FAVOURITES_PROVIDERS");
        intent.putExtra("favouriteID", favouriteId);
        intent.putExtra("saveProvider", false);
        LocalBroadcastManager
                .getInstance(getBaseActivity())
                .sendBroadcast(intent);
    }

    @Override
    public FavouritesViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(FavouritesViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favourites_list;
    }

    @Override
    public void onDeleteClick(Provider provider, int position) {
        confirmDelete(provider.getId(), position);
    }

    @Override
    public void onLocationClick(Provider provider) {
        MapUtils.openMap(getBaseActivity(), provider.getLatitude(), provider.getLongitude());
    }

    @Override
    protected void onAfterSetup() {
        // Both pairs of results are observed whatever favouriteType is, with the fragment as
        // lifecycle owner.
        createViewModel().getProviders().observe(this, this::onProvidersLoaded);
        createViewModel().getDeleteResult().observe(this, this::onProviderDeleted);

        createViewModel().getServices().observe(this, this::onServicesLoaded);
        createViewModel().getFavouriteDeleteResult().observe(this, this::onServiceDeleted);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        getBinding().setViewModel(createViewModel());
        // Setting the lifecycle owner lets layout expressions observe the ViewModel's LiveData.
        getBinding().setLifecycleOwner(this);
        getBinding().toolbar.setViewModel(createViewModel());
    }

    @Override
    public void onServiceClick(Service service) {
        startActivity(ProviderDetailsActivity.serviceIntent(getBaseActivity(),
                service.getAccountSetupId(), service.getId(), service.getDoneInHome(), false));
    }

    @Override
    protected void onBeforeSetup() {
        // The type must be read first because every later step branches on it; the adapter must
        // exist before results arrive, since showProviders and showServices call replaceItems on
        // it.
        readArguments();
        showEmptyState();

        if (favouriteType == 1) {
            setupProviderList();
        } else if (favouriteType == 2) {
            setupServiceList();
        }

        loadData();
        setupRefresh();
    }

    @Override
    public void onDetach() {
        // Unregistering here pairs with the registration made in onStart.
        unregisterReceiver();
        super.onDetach();
    }

    @Override
    public void onStart() {
        // Adapters pass the listener set here to rows as they bind; onStop clears it, so rows
        // bound while stopped get a null handler.
        if (providerAdapter != null) {
            providerAdapter.setListener(this);
        }
        if (serviceAdapter != null) {
            serviceAdapter.setListener(this);
        }
        registerReceiver();
        super.onStart();
    }

    @Override
    public void onStop() {
        if (providerAdapter != null) {
            providerAdapter.clearListener();
        }
        if (serviceAdapter != null) {
            serviceAdapter.clearListener();
        }
        super.onStop();
    }

    @Override
    public void onProviderClick(Provider provider) {
        ProviderDetailsActivity.startWithProviderId(getBaseActivity(), provider.getId(), provider.getCompanyId(), false, 0);
    }

    private BroadcastReceiver providerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing id yields 0 and a missing flag false, so an incomplete intent is read as
            // removal of id 0.
            int favouriteId = intent.getIntExtra("favouriteID", 0);
            boolean save = intent.getBooleanExtra("saveProvider", false);

            onFavouriteChanged(favouriteId, save);
        }
    };

    private BroadcastReceiver serviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int favouriteId = intent.getIntExtra("favouriteID", 0);
            boolean save = intent.getBooleanExtra("saveProvider", false);

            onFavouriteChanged(favouriteId, save);
        }
    };
}
