/*
 * Declares the change-city layout binding: a confirm button, an included loading-list binding, an
 * included toolbar binding and a slot for the ChangeCityViewModel. A concrete subclass must supply
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.ui.profile.change_city.ChangeCityViewModel;

public abstract class ChangeCityBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final LoadingListBinding contentInclude;
    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * Protected, so concrete subclasses can store and read the current view model.
     */
    protected ChangeCityViewModel mViewModel;

    protected ChangeCityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton
        , LoadingListBinding contentInclude
        , ToolbarBinding toolbar
        , TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.contentInclude = contentInclude;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable ChangeCityViewModel ViewModel);
}
