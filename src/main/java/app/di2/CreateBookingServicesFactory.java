package app.di2;

import com.evrivo.glamera.data.remote.CreateBookingServices;

import rf.u_2;

/**
 * Factory for CreateBookingServices; it keeps only the module and a retrofit provider, resolved on
 * each get.
 */
public final class CreateBookingServicesFactory implements oc.d_2<CreateBookingServices> {
  private final ServicesModule module;

  private final od.a<u_2> retrofitProvider;

  public CreateBookingServicesFactory(ServicesModule module, od.a<u_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CreateBookingServices get() {
    return proxyProvideCreateBookingServices(module, retrofitProvider.get());
  }

  public static CreateBookingServicesFactory create(ServicesModule module,
      od.a<u_2> retrofitProvider) {
    return new CreateBookingServicesFactory(module, retrofitProvider);
  }

  public static CreateBookingServices proxyProvideCreateBookingServices(ServicesModule instance,
      u_2 retrofit) {
    // The module result is passed through oc.h_2.e before being returned.
    return oc.h_2.e(instance.provideCreateBookingServices(retrofit));
  }
}
