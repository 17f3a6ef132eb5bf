/*
 * Bottom-anchored dialog fragment that lists a provider's weekly working times. newInstance stores
 * an int position and a serialized Provider as arguments. onBeforeSetup reads them, builds the
 * adapter and requests the times for that position, and onAfterSetup observes the result. On
 * success the seven entries get localized day names and replace the adapter's items, while any
 * other outcome goes to handleDataSource and sets a numeric status code on the view model.
 */
package workinghours.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Provider;
import com.evrivo.glamera.data.model.api.WorkingTime;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.ProviderWorkingTimesResponse;
import com.evrivo.glamera.utils.AppConstants;
import com.evrivo.glamera.utils.ViewUtils;

import app.databinding.ProviderImageBinding;
import app.ui.BaseDialogFragment;

import workingtimes.ProviderInfoListener;
import workingtimes.WorkingTimesAdapter;

import java.util.ArrayList;
import java.util.List;

public class WorkingHoursDialog extends
        BaseDialogFragment<ProviderImageBinding, ProviderInfoListener> {
    /**
     * Read from the providerIdKey argument, defaulting to 0, and passed as the id to
     * fetchWorkingTimes.
     */
    int position;

    Provider provider;

    /**
     * The adapter starts with this empty list, and fetched times reach the adapter through
     * replaceItems, not through this field.
     */
    private List<WorkingTime> workingTimes = new ArrayList<>();

    private WorkingTimesAdapter adapter;

    private void setupAdapter() {
        ViewUtils.setupLinearLayout (getBinding ().toolbar.recyclerView,true);
        adapter = new WorkingTimesAdapter (workingTimes);
        getBinding().toolbar.recyclerView.setAdapter (adapter);
    }

    private void readArguments() {
        // Without arguments, provider stays unset and position stays 0 for the fetch made later in
        // onBeforeSetup.
        if (getArguments () != null) {
            position = getArguments().getInt (AppConstants.providerIdKey, 0);
            // newInstance stores this with putSerializable.
            provider = (Provider) getArguments().getSerializable (AppConstants.providerKey);
            getBinding ().setProvider (provider);
            loadWorkingTimes ();
        }
    }

    /**
     * createViewModel is called on each step, but ViewModelProvider returns the same instance for
     * this fragment, so the status code and the fetch go to one object.
     */
    private void loadWorkingTimes() {
        // 1: loading
        createViewModel ().setErrorCode (1);
        createViewModel ().fetchWorkingTimes (position);
    }

    private void handleWorkingTimes(DataSource dataSource) {
        // Success needs both SUCCESS status and non-null data; a SUCCESS with null data falls to
        // the else branch and is reported as code 3.
        if (dataSource.status == DataSource.Status.SUCCESS && dataSource.data != null) {
            ProviderWorkingTimesResponse response = (ProviderWorkingTimesResponse) dataSource.data;
            applyDayNames (response.getResult ().getWorkingTime ());
            // 2: loaded
            createViewModel ().setErrorCode (2);
        } else {
            handleDataSource (dataSource);
            if (dataSource.status == DataSource.Status.NO_INTERNET) {
                // 4: no internet connection
                createViewModel ().setErrorCode (4);
            } else {
                // 3: other failure
                createViewModel ().setErrorCode (3);
            }
        }
    }

    private void onCloseClicked(View view) {
        dismiss ();
    }

    @Override
    protected void onBeforeSetup() {
        readArguments ();
        setupAdapter ();
        loadWorkingTimes ();

        getBinding ().imageView.setOnClickListener (this::onCloseClicked);
    }

    @Override
    protected void onAfterSetup() {
        // LiveData observed with this fragment as owner delivers results only while the fragment
        // is started and stops on destroy.
        createViewModel ().getWorkingTimesLiveData ().observe (this, dataSource -> {
            handleWorkingTimes (dataSource);
        });
    }

    public static WorkingHoursDialog newInstance(int position, Provider provider) {
        WorkingHoursDialog dialog = new WorkingHoursDialog ();
        Bundle args = new Bundle ();
        args.putInt (AppConstants.providerIdKey, position);
        args.putSerializable (AppConstants.providerKey, provider);
        dialog.setArguments (args);
        return dialog;
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.poup_show_working_hour_layout;
    }

    private void applyDayNames(List<WorkingTime> workingTimes) {
        // Only a list of exactly seven entries is renamed, index 0 as Sunday through 6 as
        // Saturday, and a null list or any other size returns early, so the adapter keeps its old
        // items.
        if (workingTimes == null || workingTimes.size () != 7)
            return;
        workingTimes.get (0).setDay (this.getResources ().getString (R.string.sunday));
        workingTimes.get (1).setDay (this.getResources ().getString (R.string.monday));
       workingTimes.get (2).setDay (this.getResources ().getString (R.string.tuesday));
       workingTimes.get (3).setDay (this.getResources ().getString (R.string.wednesday));
       workingTimes.get (4).setDay (this.getResources ().getString (R.string.thursday));
        workingTimes.get (5).setDay (this.getResources ().getString (R.string.friday));
        workingTimes.get (6).setDay (this.getResources ().getString (R.string.saturday));
        adapter.replaceItems (workingTimes);

    }

    @Override
    public ProviderInfoListener createViewModel() {
        return new ViewModelProvider (this, this.viewModelFactory).get (ProviderInfoListener.class);
    }

    @Override
    protected void initObservers() {
        super.initObservers ();
        getBinding ().setHandler (createViewModel ());
        getBinding ().setLifecycleOwner (this);
        getBinding ().toolbar.setViewModel (createViewModel ());
    }

    @Override
    public void onStart() {
        super.onStart ();
    }

    @Override
    public void onStop() {
        super.onStop ();
    }

    @Override
    public void onResume() {
        super.onResume ();
        // Height is half the screen height in pixels, truncated, so a 1920-pixel display gives
        // 960, while the width fills the parent and gravity pins the window to the bottom.
        int height = (int) (getActivity ().getResources ().getDisplayMetrics ().heightPixels * 0.50);
        getDialog ().getWindow ().setLayout (ViewGroup.LayoutParams.MATCH_PARENT, height);
        getDialog ().getWindow ().setGravity (Gravity.BOTTOM);
    }

}
