/*
 * Static helper that writes a view-model factory into the public field of a given BaseFragment,
 * overwriting any earlier value; the class keeps no state.
 */
package app.ui;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import common.types.GenericMarker;

public final class BaseFragmentInjector<T extends ViewDataBinding, V extends BaseViewModel> implements GenericMarker<BaseFragment<T, V>> {
    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectViewModelFactory(
            BaseFragment<T, V> instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
