/*
 * Base for data-binding screens hosted by a BaseActivity, built on DialogFragment. onAttach keeps
 * the host, onCreate injects dependencies and creates the view model, and onCreateView inflates
 * the binding once and reuses that root on later calls. onViewCreated subscribes to the view-model
 * events: the first view also runs the setup hooks, while later views only re-subscribe the
 * view-scoped observers. Toasts, progress and error feedback are delegated to the host activity.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import events.ApiError;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.DataSource;

import dagger.android.support.AndroidSupportInjection;

public abstract class BaseFragment<T extends ViewDataBinding, V extends BaseViewModel> extends DialogFragment {

    public ViewModelProvider.Factory viewModelFactory;

    private T binding;
    private V viewModel;
    /**
     * Captured in onAttach only for a BaseActivity host and cleared in onDetach; most feedback
     * methods dereference it.
     */
    private BaseActivity activity;
    /**
     * Once set, this root is returned by every later onCreateView, so one binding lives as long as
     * the fragment.
     */
    private View rootView;
    /**
     * Tells onViewCreated whether to run the full setup or only to re-subscribe.
     */
    private boolean initialized = false;

    public boolean shouldHaveOptionsMenu() {
        return false;
    }

    private void setupBackPressedCallback() {
        // The enabled state comes from isBackPressedCallbackEnabled at creation. The callback is
        // tied to the fragment's lifecycle, so the dispatcher removes it once the fragment is
        // destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(isBackPressedCallbackEnabled()) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    protected void onBackPressed() {
    }

    public abstract int getBindingVariable();

    public abstract int getLayoutId();

    protected T getBinding() {
        return binding;
    }

    public abstract V createViewModel();

    /**
     * Calls createViewModel on each call instead of returning the viewModel field set in onCreate.
     */
    public V getViewModel() {
        return createViewModel();
    }

    /**
     * The try-again, hide-keyboard and no-internet observers follow the view lifecycle; the
     * loading and message observers follow the fragment itself.
     */
    private void bindObservers() {
        observeMessages();
        observeLoading();
        observeHideKeyboard();
        observeTryAgain();
        observeNoInternet();
    }

    private void observeTryAgain() {
        createViewModel().getTryAgainEvent().observe(getViewLifecycleOwner(), unit -> onTryAgainSignal(unit));
    }

    private void observeHideKeyboard() {
        createViewModel().getHideKeyboardEvent().observe(getViewLifecycleOwner(), unit -> onHideKeyboardSignal(unit));
    }

    private void observeLoading() {
        createViewModel().getLoadingEvent().observeBoolean(this, aBoolean -> onLoadingChanged(aBoolean));
    }

    private void observeMessages() {
        createViewModel().getMessageEvent().observeMessage(this, messageEvent -> onMessageChanged(messageEvent));
    }

    private void observeNoInternet() {
        createViewModel().getNoInternetEvent().observe(getViewLifecycleOwner(), unit -> onNoInternetSignal(unit));
    }

    private void initViewModel() {
        this.viewModel = createViewModel();
    }

    private void injectDependencies() {
        AndroidSupportInjection.inject(this);
    }

    private void onTryAgainSignal(Void aVoid) {
        showTryAgain();
    }

    private void onHideKeyboardSignal(Void aVoid) {
        hideKeyboard();
    }

    /**
     * A true value shows the host's progress dialog and false dismisses it; a null Boolean would
     * throw when unboxed.
     */
    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading) {
            showProgress();
        } else {
            dismissProgress();
        }
    }

    // Type 1 is shown as a toast, type 2 as an error message; a resource id of -1 means the text is used
    private void onMessageChanged(ApiError messageEvent) {
        // Any type other than 1 or 2 is dropped without feedback.
        if (messageEvent.getType() == 1) {
            if (messageEvent.getResId() == -1) {
                showToast(messageEvent.getMessage());
            } else {
                showToastResId(messageEvent.getResId());
            }
        } else if (messageEvent.getType() == 2) {
            if (messageEvent.getResId() == -1) {
                showErrorMessage(messageEvent.getMessage());
            } else {
                showErrorResId(messageEvent.getResId());
            }
        }
    }

    private void onNoInternetSignal(Void aVoid) {
        showNoInternet();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other kind of host leaves activity null; of the delegating methods, only
        // hideKeyboard checks for that.
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            this.activity = baseActivity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the view model is created, so injected fields are available to
        // createViewModel.
        injectDependencies();
        initViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, sets the options-menu flag and registers the back
        // callback.
        if (rootView == null) {
            inflateBinding(inflater, container);
            this.setHasOptionsMenu(shouldHaveOptionsMenu());
            setupBackPressedCallback();
        }
        return rootView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs only once per fragment instance
        if (!initialized) {
            // getViewLifecycleOwner is only available once a view exists, which is why
            // subscription happens here.
            initObservers();
            onBeforeSetup();
            onAfterSetup();
            initialized = true;
        } else {
            // Observers bound to the view lifecycle are re-registered for each new view
            observeHideKeyboard();
            // The loading and message observers are tied to the fragment, so they outlive the old
            // view and are not added again.
            observeTryAgain();
            observeNoInternet();
        }
    }

    protected void onBeforeSetup() {
    }

    protected void onAfterSetup() {
    }

    /**
     * The default false keeps the back callback disabled.
     */
    public boolean isBackPressedCallbackEnabled() {
        return false;
    }

    protected void initObservers() {
        bindObservers();
    }

    private void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // The binding variable is set to the view model created in onCreate, with the fragment as
        // lifecycle owner.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        rootView = binding.getRoot();
        binding.setLifecycleOwner(this);
        binding.setVariable(getBindingVariable(), viewModel);
        binding.executePendingBindings();
    }

    protected void hideKeyboard() {
        // Tolerates a missing host, unlike the other delegating methods.
        if (activity != null) {
            activity.hideKeyboard();
        }
    }

    protected void handleDataSource(DataSource dataSource) {
        // API_FAIL text is shown as a toast here, not through showErrorMessage.
        if (dataSource.status == DataSource.Status.API_FAIL) {
            showToast(dataSource.message);
        } else if (dataSource.status == DataSource.Status.ERROR) {
            showGenericError();
        } else if (dataSource.status == DataSource.Status.NO_INTERNET) {
            showNoInternet();
        }
    }

    public String getLanguageCode() {
        // Reads the language from the host activity's current locale.
        return activity.getLanguageCode();
    }

    protected BaseActivity getBaseActivity() {
        // Null before onAttach, after onDetach, or when the host is not a BaseActivity.
        return activity;
    }

    @Override
    public void onDetach() {
        this.activity = null;
        super.onDetach();

    }

    /**
     * These feedback methods delegate to the host, so they need the fragment to be attached to a
     * BaseActivity.
     */
    protected void showGenericError() {
        activity.showGenericError();
    }

    protected void showProgress() {
        activity.showProgress();
    }

    protected void dismissProgress() {
        activity.dismissProgress();
    }

    public void showTryAgain() {
        // Routes the try_again string through showErrorMessage.
        showErrorMessage(getResources().getString(R.string.try_again));
    }

    protected void showToastResId(int resId) {
        activity.showToastResId(resId);
    }

    protected void showToast(String msg) {
        activity.showToast(msg);
    }

    protected void showNoInternet() {
        activity.showNoInternet();
    }

    protected void showErrorResId(int resId) {
        activity.showErrorResId(resId);
    }

    protected void showErrorMessage(String msg) {
        activity.showErrorMessage(msg);
    }

    public void showMessage(String message) {
        activity.showMessage(message);
    }
}
