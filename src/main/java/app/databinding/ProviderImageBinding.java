/*
 * Declares the typed views of a provider image screen: an image view and an included layout
 * binding kept in a field named toolbar. The provider and an info listener are supplied through
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import workingtimes.ProviderInfoListener;
import com.evrivo.glamera.data.model.api.Provider;

public abstract class ProviderImageBinding extends ViewDataBinding {
    protected Provider mProvider;

    public final ImageView imageView;
    public final LoadingListBinding toolbar;

    protected ProviderImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, LoadingListBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.toolbar = toolbar;
    }
    public abstract void setProvider(Provider provider);
    public abstract void setHandler(ProviderInfoListener handler);
}
