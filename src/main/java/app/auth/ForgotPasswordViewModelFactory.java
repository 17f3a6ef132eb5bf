/*
 * Dagger factory that builds a ForgotPasswordViewModel from an AuthRepository and a
 * ResourceProvider, each drawn from its own Provider.
 */
package app.auth;

import com.evrivo.glamera.data.repo.AuthRepository;
import com.evrivo.glamera.ui.auth.forgot_password.ForgotPasswordViewModel;
import com.evrivo.glamera.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModelFactory implements Factory<ForgotPasswordViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ResourceProvider> authUtilsProvider;

  public ForgotPasswordViewModelFactory(Provider<AuthRepository> authRepositoryProvider,
      Provider<ResourceProvider> authUtilsProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.authUtilsProvider = authUtilsProvider;
  }

  public static ForgotPasswordViewModelFactory create(
      Provider<AuthRepository> authRepositoryProvider, Provider<ResourceProvider> authUtilsProvider) {
    return new ForgotPasswordViewModelFactory(authRepositoryProvider, authUtilsProvider);
  }

  /**
   * Builds the view model directly from ready instances, without going through any provider.
   */
  public static ForgotPasswordViewModel newInstance(AuthRepository authRepository,
      ResourceProvider authUtils) {
    return new ForgotPasswordViewModel(authRepository, authUtils);
  }

  /**
   * Each get() asks both providers again and builds a new view model, so whether the repository is
   * shared across calls depends on how those providers are scoped.
   */
  @Override
  public ForgotPasswordViewModel get() {
    return newInstance(authRepositoryProvider.get(), authUtilsProvider.get());
  }
}
