/*
 * Dagger factory for AreaViewModel. get pulls a repository from the provider and builds a new view
 * model on each call, while newInstance builds one from a repository already at hand.
 */
package app.area;

import com.evrivo.glamera.data.repo.GeneralRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AreaViewModelFactory implements Factory<AreaViewModel> {
    private final Provider<GeneralRepository> repositoryProvider;

    public AreaViewModelFactory(Provider<GeneralRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AreaViewModel get() {
        return newInstance(repositoryProvider.get());
    }

    public static AreaViewModelFactory create(Provider<GeneralRepository> repositoryProvider) {
        return new AreaViewModelFactory(repositoryProvider);
    }

    public static AreaViewModel newInstance(GeneralRepository repository) {
        return new AreaViewModel(repository);
    }
}
