/*
 * Declares a row binding that holds a Service, a TopRatedServiceAdapter click listener and the row
 * position as bindable fields, plus the loading indicator view. The three setters are left to a
 * concrete subclass. The constructor passes the local field count up to ViewDataBinding and stores
 * the indicator.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.home.TopRatedServiceAdapter;
import com.github.ybq.android.spinkit.SpinKitView;
import com.evrivo.glamera.data.model.api.Service;

public abstract class ServiceItemBinding3 extends ViewDataBinding {

    @NonNull
    public final SpinKitView loadingView;

    @Bindable
    protected Service service;
    @Bindable
    protected TopRatedServiceAdapter.OnServiceClickListener listener;
    /**
     * Boxed Integer, so the position stays null until it is set.
     */
    @Bindable
    protected Integer position;

    protected ServiceItemBinding3(Object bindingComponent, View root, int localFieldCount, SpinKitView loadingView) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
    }

    public abstract void setService(@Nullable Service service);

    public abstract void setListener(@Nullable TopRatedServiceAdapter.OnServiceClickListener listener);

    public abstract void setPosition(@Nullable Integer position);

}
