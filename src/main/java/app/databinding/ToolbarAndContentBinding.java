/*
 * Declares a screen binding made of two included layouts, a ToolbarBinding and a
 * ProviderListBinding held as content. setViewModel for a BookingViewModel is left to a concrete
 * subclass. The constructor passes the local field count to ViewDataBinding and stores both
 * included bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.booking.BookingViewModel;

public abstract class ToolbarAndContentBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final ProviderListBinding content;

    protected ToolbarAndContentBinding(Object bindingComponent, View root, int localFieldCount,
                                       ToolbarBinding toolbar, ProviderListBinding content) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.content = content;
    }

    public abstract void setViewModel(@Nullable BookingViewModel viewModel);

}
