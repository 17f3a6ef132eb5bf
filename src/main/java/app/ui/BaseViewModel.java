/*
 * Base view model that owns the channels its screens observe: a message event, a loading flag,
 * single-shot hide-keyboard, error-code, no-internet and try-again signals, and an Rx
 * CompositeDisposable for subscriptions. All of them are created in the constructor, so each
 * getter returns the same instance for the model's whole life. When the model is cleared, its
 * disposables are cleared and disposed.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

import events.MessageLiveEvent;

import com.evrivo.glamera.utils.BooleanLiveEvent;
import com.evrivo.glamera.utils.SingleLiveEvent;

import io.reactivex.disposables.CompositeDisposable;

public class BaseViewModel extends ViewModel {
    private CompositeDisposable disposables;
    private MessageLiveEvent messageEvent;
    private BooleanLiveEvent loadingEvent;
    private SingleLiveEvent<Void> hideKeyboardEvent;
    private SingleLiveEvent<Integer> errorCodeEvent;
    private SingleLiveEvent<Void> noInternetEvent;
    private SingleLiveEvent<Void> tryAgainEvent;

    public BaseViewModel() {
        disposables = new CompositeDisposable();
        messageEvent = new MessageLiveEvent();
        loadingEvent = new BooleanLiveEvent();
        hideKeyboardEvent = new SingleLiveEvent<>();
        errorCodeEvent = new SingleLiveEvent<>();
        noInternetEvent = new SingleLiveEvent<>();
        tryAgainEvent = new SingleLiveEvent<>();
    }

    private void disposeAll() {
        // The isDisposed check makes a second call a no-op; once the container is disposed, RxJava
        // disposes anything added to it later straight away.
        if (!disposables.isDisposed()) {
            disposables.clear();
            disposables.dispose();
        }
    }

    @Override
    protected void onCleared() {
        disposeAll();
        super.onCleared();
    }

    public MessageLiveEvent getMessageEvent() {
        return messageEvent;
    }

    public BooleanLiveEvent getLoadingEvent() {
        return loadingEvent;
    }

    public SingleLiveEvent<Void> getHideKeyboardEvent() {
        return hideKeyboardEvent;
    }

    public SingleLiveEvent<Integer> getErrorCodeEvent() {
        return errorCodeEvent;
    }

    public void setErrorCode(int errorCode){
        // Every call pushes the given code as a new value on errorCodeEvent.
        errorCodeEvent.setValue(errorCode);
    }

    public SingleLiveEvent<Void> getNoInternetEvent() {
        return noInternetEvent;
    }

    public SingleLiveEvent<Void> getTryAgainEvent() {
        return tryAgainEvent;
    }

    /**
     * Subscriptions added to this container are disposed in onCleared.
     */
    public CompositeDisposable getDisposables() {
        return disposables;
    }

}
