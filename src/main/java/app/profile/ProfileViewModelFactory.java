/*
 * Dagger factory for ProfileViewModel. get() pulls an AuthRepository from the provider on each
 * call and hands it to newInstance, so every call builds a new view model. The static create and
 * newInstance allow construction without holding a factory.
 */
package app.profile;

import com.evrivo.glamera.data.repo.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModelFactory implements Factory<ProfileViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public ProfileViewModelFactory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static ProfileViewModelFactory create(Provider<AuthRepository> authRepositoryProvider) {
    return new ProfileViewModelFactory(authRepositoryProvider);
  }

  public static ProfileViewModel newInstance(AuthRepository authRepository) {
    return new ProfileViewModel(authRepository);
  }

  @Override
  public ProfileViewModel get() {
    return newInstance(authRepositoryProvider.get());
  }
}
