package app.auth2;

import com.evrivo.glamera.data.repo.AuthRepository;
import com.evrivo.glamera.ui.auth.reset_password.ResetPasswordViewModel;

import factory.InstanceFactory;
import provider.InstanceProvider;

/**
 * Builds a ResetPasswordViewModel from a provided AuthRepository. A new repository is requested
 * from the provider on every get() call.
 */
public final class ResetPasswordViewModelFactory implements InstanceFactory<ResetPasswordViewModel> {
  private final InstanceProvider<AuthRepository> repositoryProvider;

  public ResetPasswordViewModelFactory(InstanceProvider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ResetPasswordViewModelFactory create(
      InstanceProvider<AuthRepository> repositoryProvider) {
    return new ResetPasswordViewModelFactory(repositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the view model without going through a
   * provider.
   */
  public static ResetPasswordViewModel newInstance(AuthRepository repository) {
    return new ResetPasswordViewModel(repository);
  }
}
