/*
 * Declares the single typed view, a loading spinner, for a provider list row. The provider, its
 * action listener and the row position are supplied through three abstract setters, and matching
 * protected fields are available to implementations.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.favourites.ProviderAdapter;
import com.github.ybq.android.spinkit.SpinKitView;
import com.evrivo.glamera.data.model.api.Provider;

public abstract class ProviderItemBinding extends ViewDataBinding {
    protected ProviderAdapter.ProviderActionListener mHandler;
    protected Provider mProvider;
    protected Integer mPosition;

    public final SpinKitView loader;

    protected ProviderItemBinding(Object bindingComponent, View root, int localFieldCount, SpinKitView loader) {
        super(bindingComponent, root, localFieldCount);
        this.loader = loader;
    }
    public abstract void setProvider(Provider provider);
    public abstract void setHandler(ProviderAdapter.ProviderActionListener handler);
    public abstract void setPosition(Integer position);
}
