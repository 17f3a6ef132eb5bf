/*
 * RxJava observable that emits an event after each text change of one TextView. The initial value
 * wraps the view's current editable. Each subscription attaches its own TextWatcher that forwards
 * afterTextChanged, and disposing it detaches that watcher from the view.
 */
package app.textchange;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.jakewharton.rxbinding2.InitialValueObservable;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

final class TextChangeObservable extends InitialValueObservable<TextChangeEvent> {
    private final TextView view;

    TextChangeObservable(TextView view) {
        this.view = view;
    }

    @Override protected void subscribeListener(Observer<? super TextChangeEvent> observer) {
        TextChangeListener listener = new TextChangeListener(view, observer);
        // The observer gets the disposable before the watcher is attached, so it can dispose
        // before any text change arrives.
        observer.onSubscribe(listener);
        view.addTextChangedListener(listener);
    }

    @Override protected TextChangeEvent getInitialValue() {
        return TextChangeEvent.create(view, view.getEditableText());
    }

    /**
     * Serves as both the TextWatcher and the subscription's disposable, so one object links the
     * view to its observer.
     */
    static final class TextChangeListener extends MainThreadDisposable implements TextWatcher {
        private final TextView                         view;
        private final Observer<? super TextChangeEvent> observer;

        TextChangeListener(TextView view, Observer<? super TextChangeEvent> observer) {
            this.view = view;
            this.observer = observer;
        }

        /**
         * MainThreadDisposable runs this on the main thread, where removing a view's listener is
         * allowed.
         */
        @Override protected void onDispose() {
            view.removeTextChangedListener(this);
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

        /**
         * Only the after-change callback emits. The Editable is the view's live text, so its
         * contents can change after the event is delivered.
         */
        @Override public void afterTextChanged(Editable editable) {
            observer.onNext(TextChangeEvent.create(view, editable));
        }
    }
}
