/*
 * Base for data-binding dialogs shown at the bottom of the screen. onAttach keeps the host when it
 * is a BaseActivity, onCreate injects dependencies and creates the view model, onCreateView
 * inflates the binding once and styles the dialog window, and the first onViewCreated subscribes
 * to the view-model events and runs the setup hooks. Messages, loading and connectivity signals
 * are turned into calls on the host activity's show methods, so the activity draws all feedback.
 * An optional back-press callback lets subclasses intercept back.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import events.ApiError;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.DataSource;

import dagger.android.support.AndroidSupportInjection;

public abstract class BaseDialogFragment<T extends ViewDataBinding, V extends BaseViewModel> extends DialogFragment {

    public ViewModelProvider.Factory viewModelFactory;

    private T binding;
    private V viewModel;
    /**
     * Captured in onAttach only when the host is a BaseActivity and cleared in onDetach; the show
     * and progress methods dereference it.
     */
    private BaseActivity activity;
    /**
     * Once it is set, onCreateView returns this cached root instead of inflating again, so one
     * binding serves the whole instance.
     */
    private View rootView;
    /**
     * Flipped after the first onViewCreated so that the observers and hooks are not added twice.
     */
    private boolean initialized = false;

    /**
     * Subclasses return true to enable setHasOptionsMenu when the view is first inflated.
     */
    public boolean shouldHaveOptionsMenu() {
        return false;
    }

    private void setupBackPressedCallback() {
        // The callback's enabled state is fixed when it is created. It is registered with this
        // fragment as lifecycle owner, so the dispatcher removes it once the fragment is
        // destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(isBackPressedCallbackEnabled()) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * No-op by default; it is reached both from the dispatcher callback and from the dialog key
     * listener.
     */
    protected void onBackPressed() {
    }

    public abstract int getBindingVariable();

    public abstract int getLayoutId();

    protected T getBinding() {
        return binding;
    }

    public abstract V createViewModel();

    /**
     * Try-again, hide-keyboard and no-internet observers use the view lifecycle owner and stop
     * with the view; loading and message observers are tied to the fragment itself.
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
        // Injection runs before initViewModel, so injected fields such as viewModelFactory are set
        // when createViewModel runs.
        injectDependencies();
        initViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, the options-menu flag and the back callback happen only while no view is
        // cached; the window styling below runs on every call.
        if (rootView == null) {
            inflateBinding(inflater, container);
            this.setHasOptionsMenu(shouldHaveOptionsMenu());
            setupBackPressedCallback();
        }
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Anchors the dialog at the bottom centre and applies the DialogAnimation style to its
        // window transitions.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.windowAnimations = R.style.DialogAnimation; //style id
        getDialog().getWindow().setAttributes(params);
        // Removes the dialog's title area.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A tap outside the dialog cancels it.
        getDialog().setCanceledOnTouchOutside(true);
        // When back handling is enabled, both the key-down and the key-up of BACK are consumed so
        // the dialog is not cancelled by them, and onBackPressed fires once, on a key-up that was
        // not cancelled; otherwise the key passes through.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && isBackPressedCallbackEnabled()) {
                if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                    onBackPressed();
                }
                return true;
            }
            return false;
        });
        // A transparent window background lets the layout's own shape and colours show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return rootView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs only once per fragment instance
        if (!initialized) {
            // Subscribing happens here rather than in onCreate because getViewLifecycleOwner is
            // only available once the view exists.
            initObservers();
            onBeforeSetup();
            onAfterSetup();
            initialized = true;
        }
    }

    protected void onBeforeSetup() {
    }

    protected void onAfterSetup() {
    }

    /**
     * The default false leaves the dispatcher callback disabled and lets the key listener pass
     * BACK through.
     */
    public boolean isBackPressedCallbackEnabled() {
        return false;
    }

    protected void initObservers() {
        // An override that does not call super loses the base subscriptions.
        bindObservers();
    }

    private void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // The binding variable is set to the view model created in onCreate, and the lifecycle
        // owner is the fragment, not its view.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        rootView = binding.getRoot();
        binding.setLifecycleOwner(this);
        binding.setVariable(getBindingVariable(), viewModel);
        binding.executePendingBindings();
    }

    protected void hideKeyboard() {
        // Tolerates a missing host, unlike the delegating show methods below.
        if (activity != null) {
            activity.hideKeyboard();
        }
    }

    protected void handleDataSource(DataSource dataSource) {
        // API_FAIL text is shown as a toast here, whereas the activity's handleDataSource shows it
        // as an error message.
        if (dataSource.status == DataSource.Status.API_FAIL) {
            showToast(dataSource.message);
        } else if (dataSource.status == DataSource.Status.ERROR) {
            showGenericError();
        } else if (dataSource.status == DataSource.Status.NO_INTERNET) {
            showNoInternet();
        }
    }

    /**
     * This method and the ones below delegate to the host activity, so they need the fragment to
     * be attached to a BaseActivity.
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

    @Override
    public void onDetach() {
        // The host reference is dropped before the superclass detaches.
        this.activity = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        // Fills the screen width, wraps the content height and anchors the window at the bottom
        // before the fragment resumes.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        super.onResume();
    }
}
