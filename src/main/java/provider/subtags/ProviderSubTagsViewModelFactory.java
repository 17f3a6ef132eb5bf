/*
 * The view model has no dependencies, so one shared factory instance is enough. It is created
 * lazily by the holder class on the first create call, while each get still builds a new view
 * model.
 */
package provider.subtags;

import dagger.internal.Factory;

public final class ProviderSubTagsViewModelFactory implements Factory<ProviderSubTagsViewModel> {

    public static ProviderSubTagsViewModelFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static ProviderSubTagsViewModel newInstance() {
        return new ProviderSubTagsViewModel();
    }

    @Override
    public ProviderSubTagsViewModel get() {
        return newInstance();
    }

    private static final class SingletonHolder {
        private static final ProviderSubTagsViewModelFactory INSTANCE = new ProviderSubTagsViewModelFactory();
    }
}
