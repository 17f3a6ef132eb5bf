package app.auth;

import com.evrivo.glamera.data.repo.AuthRepository;
import com.evrivo.glamera.ui.auth.forgot_password.ForgotPasswordViewModel;
import com.evrivo.glamera.utils.ResourceProvider;

import oc.d_2;

import od.a;

/**
 * Builds a ForgotPasswordViewModel from two providers, fetching fresh values from both on every
 * get().
 */
public final class ForgotPasswordViewModelFactory implements d_2<ForgotPasswordViewModel> {
  private final a<AuthRepository> authRepositoryProvider;

  private final a<ResourceProvider> authUtilsProvider;

  public ForgotPasswordViewModelFactory(a<AuthRepository> authRepositoryProvider,
      a<ResourceProvider> authUtilsProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.authUtilsProvider = authUtilsProvider;
  }

  public static ForgotPasswordViewModelFactory create(
      a<AuthRepository> authRepositoryProvider, a<ResourceProvider> authUtilsProvider) {
    return new ForgotPasswordViewModelFactory(authRepositoryProvider, authUtilsProvider);
  }

  /**
   * Builds the view model directly from ready instances, bypassing the providers.
   */
  public static ForgotPasswordViewModel newInstance(AuthRepository authRepository,
      ResourceProvider authUtils) {
    return new ForgotPasswordViewModel(authRepository, authUtils);
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Each call asks both providers again, so each result is a new view model.
    return newInstance(authRepositoryProvider.get(), authUtilsProvider.get());
  }
}
