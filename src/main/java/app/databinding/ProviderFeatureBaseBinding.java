/*
 * Declares the icon view and three variables of one feature entry on the provider details screen.
 * A subclass implements the setters that fill providerFeature and position before a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.data.model.api.ProviderFeature;
import com.evrivo.glamera.ui.provider_details.ProviderFeatureAdapter;

public abstract class ProviderFeatureBaseBinding extends ViewDataBinding {
    public final ImageView featureIcon;

    protected ProviderFeature providerFeature;

    /**
     * No abstract setter for handler is declared here, so only a subclass can assign it.
     */
    protected ProviderFeatureAdapter.FeatureListener handler;

    protected Integer position;

    protected ProviderFeatureBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                         ImageView featureIcon) {
        super(bindingComponent, view, localFieldCount);
        this.featureIcon = featureIcon;
    }

    public abstract void setProviderFeature(ProviderFeature providerFeature);

    public abstract void setPosition(Integer position);

}
