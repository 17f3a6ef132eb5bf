/*
 * Supplies SelectAddressLocationViewModel instances through Dagger's Factory interface; get and
 * newInstance each build a fresh view model on every call, since it takes no dependencies.
 */
package com.evrivo.glamera.ui.shared.user_addresses.add_new_address.select_address_location;

import dagger.internal.Factory;

public final class SelectAddressLocationViewModelFactory implements Factory<com.evrivo.glamera.ui.shared.user_addresses.add_new_address.select_address_location.SelectAddressLocationViewModel> {


    @Override
    public com.evrivo.glamera.ui.shared.user_addresses.add_new_address.select_address_location.SelectAddressLocationViewModel get(
    ) {
        return newInstance();
    }

    public static SelectAddressLocationViewModelFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static SelectAddressLocationViewModel newInstance() {
        return new SelectAddressLocationViewModel(
        );
    }


    /**
     * The holder class is initialized only on the first getInstance call, and JVM class
     * initialization makes creating the single INSTANCE thread-safe.
     */
    private static final class InstanceHolder {
        private static final SelectAddressLocationViewModelFactory INSTANCE = new SelectAddressLocationViewModelFactory();
    }
}
