/*
 * A Dagger Factory that builds a ResetPasswordViewModel from an injected AuthRepository provider.
 * Every get() call asks the provider for a repository and returns a new view model, with no
 * caching.
 */
package app.auth2;

import com.evrivo.glamera.data.repo.AuthRepository;
import com.evrivo.glamera.ui.auth.reset_password.ResetPasswordViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResetPasswordViewModelFactory implements Factory<ResetPasswordViewModel> {
  private final Provider<AuthRepository> repositoryProvider;

  public ResetPasswordViewModelFactory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point for graph code to wrap a provider in this factory.
   */
  public static ResetPasswordViewModelFactory create(
      Provider<AuthRepository> repositoryProvider) {
    return new ResetPasswordViewModelFactory(repositoryProvider);
  }

  /**
   * Builds the view model directly from a repository that is already resolved, without going
   * through a provider.
   */
  public static ResetPasswordViewModel newInstance(AuthRepository repository) {
    return new ResetPasswordViewModel(repository);
  }
}
