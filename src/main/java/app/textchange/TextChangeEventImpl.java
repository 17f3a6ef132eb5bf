/*
 * Immutable value pairing a TextView with the Editable from one after-change callback. The view is
 * required and the editable may be null. Equality and hashing use both fields.
 */
package app.textchange;

import android.text.Editable;
import android.widget.TextView;

final class TextChangeEventImpl extends TextChangeEvent {

    private final TextView       view;
    private final Editable editable;

    TextChangeEventImpl(TextView view, Editable editable) {
        // Rejects a null view up front, so equals, hashCode and toString can dereference it
        // without checks.
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        this.view = view;
        this.editable = editable;
    }

    @Override 
    public Editable editable() {
        return editable;
    }

    @Override 
    public TextView view() {
        return view;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any TextChangeEvent by comparing through its accessors. Two null editables count
        // as equal.
        if (o instanceof TextChangeEvent) {
            TextChangeEvent that = (TextChangeEvent) o;
            return this.view.equals(that.view())
                    && (this.editable == null ? that.editable() == null : this.editable.equals(that.editable()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds both fields as h = (h * 1000003) ^ fieldHash, starting from 1. A null editable
        // contributes 0, which keeps the result consistent with equals.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= (editable == null) ? 0 : editable.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "TextViewAfterTextChangeEvent{" + "view=" + view + ", " + "editable=" + editable + "}";
    }
}
