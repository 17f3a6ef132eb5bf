/*
 * Static helper that writes a view-model factory into the public field of a given
 * BaseDialogFragment, overwriting any earlier value; the class keeps no state.
 */
package app.ui;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import common.types.GenericMarker;

public final class BaseDialogFragmentInjector<T extends ViewDataBinding, V extends BaseViewModel> implements GenericMarker<BaseDialogFragment<T, V>> {
    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectViewModelFactory(
            BaseDialogFragment<T, V> instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
