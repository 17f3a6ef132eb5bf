/*
 * Base activity for data-binding screens. onCreate runs dependency injection, inflates the
 * subclass layout into a binding whose variable is set to the view model, subscribes to the view
 * model's message, loading, hide-keyboard, try-again and no-internet events, and then calls the
 * two setup hooks. Each event becomes visible feedback: a progress dialog, a toast, a Sneaker
 * error banner or a hidden keyboard. The fragment bases in this package send their feedback
 * through the same public show methods, so all of it is drawn by the activity.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.AndroidInjection;

import com.irozon.sneaker.Sneaker;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.utils.CommonUtils;
import com.evrivo.glamera.utils.KeyboardUtils;
import com.evrivo.glamera.utils.NetworkChecker;

import events.ApiError;

import localization.LocalizedActivity;

public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends LocalizedActivity {

    private T binding;
    /**
     * Set only in initBinding, and only when the layout id is not -1.
     */
    private V viewModel;
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Dereferenced directly by isNetworkAvailable, so it must be assigned before that method or
     * showGenericError runs.
     */
    public NetworkChecker connectivity;

    /**
     * Holds the dialog opened by the last showProgress so that dismissProgress can close it; it is
     * null until the first showProgress.
     */
    private ProgressDialog progressDialog;

    public abstract int getBindingVariable();

    public abstract int getLayoutId();

    public T getBinding() {
        return binding;
    }

    public abstract V createViewModel();

    /**
     * Calls createViewModel on each call instead of returning the viewModel field kept by
     * initBinding.
     */
    public V getViewModel() {
        return createViewModel();
    }

    public T getViewDataBinding() {
        return binding;
    }

    /**
     * Each observer fetches its event through createViewModel and passes this activity as the
     * lifecycle owner.
     */
    private void bindObservers() {
        observeMessages();
        observeLoading();
        observeHideKeyboard();
        observeTryAgain();
        observeNoInternet();
    }

    private void observeTryAgain() {
        createViewModel().getTryAgainEvent().observe(this, unit -> onTryAgainSignal(unit));
    }

    private void observeHideKeyboard() {
        createViewModel().getHideKeyboardEvent().observe(this, unit -> onHideKeyboardSignal(unit));
    }

    private void observeLoading() {
        createViewModel().getLoadingEvent().observeBoolean(this, aBoolean -> onLoadingChanged(aBoolean));
    }

    private void observeMessages() {
        createViewModel().getMessageEvent().observeMessage(this, messageEvent -> onMessageChanged(messageEvent));
    }

    private void observeNoInternet() {
        createViewModel().getNoInternetEvent().observe(this, unit -> onNoInternetSignal(unit));
    }

    private void injectDependencies() {
        AndroidInjection.inject(this);
    }

    private void onTryAgainSignal(Void aVoid) {
        showTryAgain();
    }

    private void onHideKeyboardSignal(Void aVoid) {
        hideKeyboard();
    }

    /**
     * A true value opens the progress dialog and false closes it; a null Boolean would throw when
     * unboxed.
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

    /**
     * A layout id of -1 skips binding, which leaves binding null. Otherwise an existing view model
     * is kept rather than created again, it is bound, the pending bindings are applied at once,
     * and the activity becomes the lifecycle owner so LiveData expressions in the layout update.
     */
    private void initBinding() {
        if (getLayoutId() != -1) {
            binding = DataBindingUtil.setContentView(this, getLayoutId());
            viewModel = viewModel == null ? createViewModel() : viewModel;
            binding.setVariable(getBindingVariable(), viewModel);
            binding.executePendingBindings();
            binding.setLifecycleOwner(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that connectivity and the factory are in place before the
        // binding and the observers are set up; the observers are registered before the two hooks
        // run.
        super.onCreate(savedInstanceState);
        injectDependencies();
        initBinding();
        initObservers();
        onBeforeSetup();
        onAfterSetup();
    }

    /**
     * Empty hooks for subclasses; onBeforeSetup runs and then onAfterSetup, as the last steps of
     * onCreate.
     */
    protected void onBeforeSetup() {
    }

    protected void onAfterSetup() {
    }

    /**
     * Subclasses may override this to add observers, but an override that does not call super
     * loses all five base subscriptions.
     */
    protected void initObservers() {
        bindObservers();
    }

    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * API_FAIL shows the source's message as an error, ERROR falls to showGenericError and
     * NO_INTERNET shows the banner; any other status does nothing.
     */
    protected void handleDataSource(DataSource dataSource) {
        if (dataSource.status == DataSource.Status.API_FAIL) {
            showErrorMessage(dataSource.message);
        } else if (dataSource.status == DataSource.Status.ERROR) {
            showGenericError();
        } else if (dataSource.status == DataSource.Status.NO_INTERNET) {
            showNoInternet();
        }
    }

    /**
     * When the network is available this shows the try_again text as a toast; otherwise it shows
     * the no-internet banner.
     */
    public void showGenericError() {
        if (isNetworkAvailable()) {
            showToast(getResources().getString(R.string.try_again));
        } else {
            showNoInternet();
        }
    }

    public void showProgress() {
        // Closing the previous dialog first means that two true loading events in a row still
        // leave only one dialog, the one tracked by the field.
        dismissProgress();
        progressDialog = CommonUtils.showProgressDialog(this);
    }

    public void dismissProgress() {
        CommonUtils.dismissDialogSafely(progressDialog, this);
    }

    public void showTryAgain() {
        showErrorMessage(getResources().getString(R.string.try_again));
    }

    public void showToastResId(int resId) {
        showToast(getString(resId));
    }

    public void showToast(String msg) {
        // Null or empty text falls back to the some_error string, and the toast uses the long
        // duration.
        Toast.makeText(this, msg == null || msg.isEmpty() ? getString(R.string.some_error) : msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Error-style Sneaker banner titled with the no_internet string.
     */
    public void showNoInternet() {
        Sneaker.with(this)
        .setTitle(getApplicationContext().getResources().getString(R.string.no_internet))
        .sneakError();
    }

    public void showErrorResId(int resId) {
        showErrorMessage(getString(resId));
    }

    public void showErrorMessage(String msg) {
        // Uses the same empty-text fallback as showToast, but displays through
        // CommonUtils.showToast.
        CommonUtils.showToast(this, msg == null || msg.isEmpty() ? getString(R.string.some_error) : msg);
    }

    public void showMessage(String message) {
        setLanguage(message);
    }

    public boolean isNetworkAvailable() {
        return connectivity.isNetworkAvailable();
    }

    public String getLanguageCode() {
        // The language part of the current locale, for example en for an English locale.
        return getCurrentLocale().getLanguage();
    }

}
