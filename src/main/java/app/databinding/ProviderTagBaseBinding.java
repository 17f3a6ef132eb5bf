/*
 * Declares the text view and three variables of one tag entry on the provider details screen. A
 * subclass implements the three setters that fill providerTag, handler and position.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.data.model.other.ProviderTag;
import com.evrivo.glamera.ui.provider_details.SalonTagAdapter;

public abstract class ProviderTagBaseBinding extends ViewDataBinding {
    public final TextView tagText;

    protected ProviderTag providerTag;

    protected SalonTagAdapter.SalonTagSelectListener handler;

    /**
     * A boxed Integer, so it stays null until setPosition is called.
     */
    protected Integer position;

    protected ProviderTagBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                     TextView tagText) {
        super(bindingComponent, view, localFieldCount);
        this.tagText = tagText;
    }

    public abstract void setProviderTag(ProviderTag providerTag);

    public abstract void setHandler(SalonTagAdapter.SalonTagSelectListener handler);

    public abstract void setPosition(Integer position);
}
