/*
 * Holds the binding of an included provider list under the field toolbar and declares setViewModel
 * for a FavouritesViewModel, which a concrete subclass must implement. The constructor passes the
 * local field count up and stores the included binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.favourites.FavouritesViewModel;

public abstract class ContentBaseBinding extends ViewDataBinding {

    @NonNull
    public final ProviderListBinding toolbar;

    protected ContentBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                 ProviderListBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable FavouritesViewModel viewModel);

}
