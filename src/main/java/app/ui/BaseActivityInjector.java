/*
 * Static helpers that write a view-model factory or a network checker into the public fields of a
 * given BaseActivity. The class keeps no state. Each call overwrites the field, so a later call
 * replaces an earlier value.
 */
package app.ui;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.evrivo.glamera.utils.NetworkChecker;

import common.types.GenericMarker;

public final class BaseActivityInjector<T extends ViewDataBinding, V extends BaseViewModel> implements GenericMarker<BaseActivity<T, V>> {
    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectViewModelFactory(
            BaseActivity<T, V> instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectConnectivity(
            BaseActivity<T, V> instance,
            NetworkChecker connectivity) {
        instance.connectivity = connectivity;
    }
}
