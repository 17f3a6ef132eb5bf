/*
 * Abstract base for a binding that stores no views of its own, only a nullable ProviderAction view
 * model that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.provider.ProviderAction;

public abstract class ItemBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected ProviderAction viewModel;

    protected ItemBinding(final Object bindingComponent, final View root,
                                      final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    // variable setters
    public abstract void setViewModel(@Nullable final ProviderAction ViewModel);

}
