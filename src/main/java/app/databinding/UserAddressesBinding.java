package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.ui.shared.user_addresses.UserAddressesViewModel;

/**
 * Base binding for the user addresses screen holding the add button, toolbar and list includes,
 * with the presenter as its only variable.
 */
public abstract class UserAddressesBinding extends ViewDataBinding {
    @NonNull
    public final Button addAddressButton;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final LoadingListBinding listBinding;
    @Bindable
    protected UserAddressesViewModel mPresenter;

    protected UserAddressesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button addAddressButton, ToolbarBinding toolbarBinding, LoadingListBinding listBinding
        ) {
        // The included bindings are stored as given; a subclass is responsible for registering
        // them as contained bindings.
        super(_bindingComponent, _root, _localFieldCount);
        this.addAddressButton = addAddressButton;
        this.toolbarBinding = toolbarBinding;
        this.listBinding = listBinding;
    }

    /**
     * Subclasses must store the presenter, which may be null, and request a rebind.
     */
    public abstract void setPresenter(@Nullable com.evrivo.glamera.ui.shared.user_addresses.UserAddressesViewModel Presenter);
}
