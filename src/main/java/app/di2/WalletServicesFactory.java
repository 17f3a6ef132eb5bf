package app.di2;

import com.evrivo.glamera.data.remote.WalletServices;

import rf.u_2;

/**
 * Factory for WalletServices; the retrofit instance is pulled from its provider on each get.
 */
public final class WalletServicesFactory implements oc.d_2<WalletServices> {
  private final ServicesModule module;

  private final od.a<u_2> retrofitProvider;

  public WalletServicesFactory(ServicesModule module, od.a<u_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletServices get() {
    return proxyProvideWalletServices(module, retrofitProvider.get());
  }

  public static WalletServicesFactory create(ServicesModule module,
      od.a<u_2> retrofitProvider) {
    return new WalletServicesFactory(module, retrofitProvider);
  }

  public static WalletServices proxyProvideWalletServices(ServicesModule instance,
      u_2 retrofit) {
    // The module result is passed through oc.h_2.e before being returned.
    return oc.h_2.e(instance.provideWalletServices(retrofit));
  }
}
