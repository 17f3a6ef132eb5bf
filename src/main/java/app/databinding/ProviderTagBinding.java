/*
 * Declares the typed view of a single provider tag, its text view, for use in a tag list. The tag,
 * its selection listener and the row position are passed in through abstract setters, and
 * protected fields of the same types are available to implementations.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.data.model.other.ProviderTag;
import com.evrivo.glamera.ui.provider_details.ProviderTagAdapter;

public abstract class ProviderTagBinding extends ViewDataBinding {
    protected ProviderTagAdapter.TagSelectListener mListener;
    protected Integer mPosition;
    protected ProviderTag mProviderTag;

    public final TextView tagText;

    protected ProviderTagBinding(Object bindingComponent, View root, int localFieldCount, TextView tagText) {
        super(bindingComponent, root, localFieldCount);
        this.tagText = tagText;
    }
    public abstract void setProviderTag(ProviderTag providerTag);
    public abstract void setListener(ProviderTagAdapter.TagSelectListener listener);
    public abstract void setPosition(Integer position);
}
