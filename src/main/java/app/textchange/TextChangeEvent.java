package app.textchange;

import android.text.Editable;
import android.widget.TextView;

/**
* An after-text-change event of a TextView.
*/
public abstract class TextChangeEvent {
    /**
     * Package-private, so all subclasses stay in this package.
     */
    TextChangeEvent() { }

    /**
     * The view whose text changed
     */
    public abstract TextView view();

    /**
     * The new text as editable
     */
    public abstract Editable editable();

    /**
     * Throws NullPointerException for a null view. A null editable is allowed.
     */
    public static TextChangeEvent create(TextView view, Editable editable) {
        return new TextChangeEventImpl(view, editable);
    }
}
