/*
 * Adapts the data-binding text-change callback to a TextChangeListener that also receives the
 * position given at construction, so one listener can tell which list item's text changed.
 */
package app.listener;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextChangeWatcher implements TextViewBindingAdapter.OnTextChanged {

    final TextChangeListener listener;

    final int position;

    public TextChangeWatcher(TextChangeListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int count, int after) {
        // The text and offsets are forwarded unchanged and in the same order, after the stored
        // position.
        listener.onItemTextChanged(position, text, start, count, after);
    }

    public interface TextChangeListener {

        void onItemTextChanged(int position, CharSequence text, int start, int count, int after);

    }
}
