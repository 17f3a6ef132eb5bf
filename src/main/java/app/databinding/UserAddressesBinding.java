/*
 * Declares the abstract base binding for the user-addresses screen. It exposes a button and the
 * included toolbar and list bindings, and leaves setViewModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.ui.shared.user_addresses.UserAddressesViewModel;

public abstract class UserAddressesBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final LoadingListBinding addressesList;
    @Bindable
    protected UserAddressesViewModel viewModel;

    protected UserAddressesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button addAddressButton, ToolbarBinding toolbarBinding, LoadingListBinding listBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The argument named addAddressButton is stored in the field confirmButton.
        this.confirmButton = addAddressButton;
        this.toolbar = toolbarBinding;
        this.addressesList = listBinding;
    }

    /**
     * A subclass stores the view model and requests any rebinding it needs.
     */
    public abstract void setViewModel(@Nullable com.evrivo.glamera.ui.shared.user_addresses.UserAddressesViewModel Presenter);
}
