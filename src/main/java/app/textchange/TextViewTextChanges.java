package app.textchange;

import android.widget.TextView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;

/**
* Observes text changes to a TextView.
*/
public final class TextViewTextChanges {

    /**
     * Creates an observable of after-text-change events of a TextView.
     * @param view the text item source view
     */
    public static InitialValueObservable<TextChangeEvent> create(TextView view) {
        // Fails here, before any observable exists, so a null view never reaches subscription.
        Preconditions.checkNotNull(view, "view == null");

        // Each subscriber gets the current text as its first event, then one event per edit.
        return new TextChangeObservable(view);
    }

}
