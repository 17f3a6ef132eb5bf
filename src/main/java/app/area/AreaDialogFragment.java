/*
 * Bottom dialog that loads the areas near a given latitude and longitude and lets the user pick
 * one. Setup reads the coordinates from the arguments, creates the adapter and starts the load.
 * Observers then mark the area stored in preferences as selected before showing the list, and turn
 * the view model's error, no-internet and dismiss events into error codes or dismissal. A click
 * writes the chosen area into the stored country info, reports RESULT_OK to the target fragment
 * and closes the dialog.
 */
package app.area;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.Area;
import com.evrivo.glamera.data.model.other.Country;
import com.evrivo.glamera.utils.AppConstants;
import com.evrivo.glamera.utils.ViewUtils;

import app.databinding.EmptyStateBinding;
import app.ui.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class AreaDialogFragment extends BaseDialogFragment<EmptyStateBinding, AreaViewModel>
        implements AreaAdapter.OnAreaClickListener {
    private Double latitude;
    private Double longitude;
    @Inject
    AppPreferences preferences;
    private AreaAdapter areaAdapter;

    private void showNoData(Void o) {
        // Codes set in this dialog: 1 while loading, 2 once areas are shown, 3 on the error event
        // and 4 on the no-internet event.
        createViewModel().setErrorCode(3);
    }

    private void showNoInternet(Void o) {
        createViewModel().setErrorCode(4);
    }

    private void dismissDialog(Void o) {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_up_change_area;
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public AreaViewModel createViewModel() {
        // ViewModelProvider scoped to this fragment returns the same instance on each call, so
        // every call here shares one view model.
        return new ViewModelProvider(this, viewModelFactory).get(AreaViewModel.class);
    }

    @Override
    protected void onBeforeSetup() {
        // The coordinates must be read before the request, and the adapter must exist before any
        // loaded list reaches showAreas.
        readArguments();
        setupAdapter();
        requestAreas();
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        getBinding().setViewModel(createViewModel());
        getBinding().setLifecycleOwner(this);
        getBinding().emptyState.setViewModel(createViewModel());
    }

    @Override
    protected void onAfterSetup() {
        // areas is a MediatorLiveData, which listens to its repository source only while it has an
        // active observer, so results start flowing once this observer is attached.
        createViewModel().getAreas().observe(this, this::onAreasLoaded);
        createViewModel().getErrorEvent().observe(this, this::showNoData);
        createViewModel().getNoInternetEvent3().observe(this, this::showNoInternet);
        createViewModel().getDismissEvent().observe(this, this::dismissDialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a screen 2000 px tall this gives 1400 px; the dialog is full width and pinned to the
        // bottom.
        int maxHeight = (int) (getActivity().getResources().getDisplayMetrics().heightPixels * 0.7); // 70 %
        getDialog().getWindow()
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is attached only between onStart and onStop; the null check covers a start
        // before setupAdapter has run.
        if (areaAdapter != null) {
            areaAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onStop() {
        if (areaAdapter != null) {
            areaAdapter.clearOnItemClickListener();
        }
        super.onStop();
    }

    @Override
    public void onItemClick(Area area, int position) {
        saveSelectedArea(area);
        returnResult();
    }

    private void readArguments() {
        if (getArguments() != null) {
            // A missing key throws NullPointerException and a non-numeric value throws
            // NumberFormatException. With no arguments at all, both coordinates stay null and are
            // passed on as null.
            latitude = Double.valueOf(Objects.requireNonNull(getArguments().getString("currentLat")));
            longitude = Double.valueOf(Objects.requireNonNull(getArguments().getString("currentLng")));
        }
    }

    private void requestAreas() {
        createViewModel().setErrorCode(1);
        createViewModel().loadAreas(latitude, longitude);
    }

    private void onAreasLoaded(List<Area> areas) {
        markSelectedArea(areas);
        showAreas(areas);
    }

    private void showAreas(List<Area> areas) {
        areaAdapter.replaceItems(areas);
        createViewModel().setErrorCode(2);
    }

    private void markSelectedArea(List<Area> areas) {
        for (Area area : areas) {
            // Only the first area whose id matches the stored area id is marked; the other areas
            // keep the selected flag they came with.
            if (preferences.getCountryInfo().getAreaID() == area.getId()) {
                area.setSelected(true);
                break;
            }
        }
    }

    private void setupAdapter() {
        ViewUtils.setupLinearLayout(getBinding().emptyState.recyclerView, true);
        areaAdapter = new AreaAdapter(new ArrayList<>());
        // Stable ids rely on getItemId returning each area's own id.
        areaAdapter.setHasStableIds(true);
        getBinding().emptyState.recyclerView.setAdapter(areaAdapter);
    }

    private void saveSelectedArea(Area area) {
        Country country = preferences.getCountryInfo();
        // The country info is read, changed and written back whole, so its other fields are kept.
        country.setAreaID(area.getId());
        country.setAreaNameAr(area.getNameAr());
        country.setAreaNameEn(area.getNameEn());
        preferences.setCountryInfo(country);
    }

    private void returnResult() {
        // Needs a target fragment set by the caller. The result goes straight to that fragment's
        // onActivityResult, with an empty Intent, before the dialog closes.
        getTargetFragment().onActivityResult(AppConstants.fourthRequestCode, Activity.RESULT_OK, new Intent());
        dismiss();
    }
}
