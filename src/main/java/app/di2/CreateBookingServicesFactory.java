/*
 * Gives out the CreateBookingServices API interface. get() reads the current Retrofit from
 * retrofitProvider and passes it, with the stored ServicesModule, to the static proxy, which
 * builds the interface through Retrofit.create. A null from the module makes Dagger's check throw
 * NullPointerException. Nothing is cached, so each get() returns a new proxy object.
 */
package app.di2;

import com.evrivo.glamera.data.remote.CreateBookingServices;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class CreateBookingServicesFactory implements Factory<CreateBookingServices> {
  private final ServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CreateBookingServicesFactory(ServicesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CreateBookingServices get() {
    return proxyProvideCreateBookingServices(module, retrofitProvider.get());
  }

  public static CreateBookingServicesFactory create(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CreateBookingServicesFactory(module, retrofitProvider);
  }

  public static CreateBookingServices proxyProvideCreateBookingServices(ServicesModule instance,
      Retrofit retrofit) {
    // The module result is passed through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateBookingServices(retrofit));
  }
}
