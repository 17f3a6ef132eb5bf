/*
 * Supplies the WalletServices API interface. get() resolves the Retrofit from retrofitProvider and
 * calls the static proxy, which has ServicesModule create the interface, and Dagger throws
 * NullPointerException if the module yields null. The factory caches nothing, so each get()
 * returns a new proxy.
 */
package app.di2;

import com.evrivo.glamera.data.remote.WalletServices;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class WalletServicesFactory implements Factory<WalletServices> {
  private final ServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WalletServicesFactory(ServicesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletServices get() {
    return proxyProvideWalletServices(module, retrofitProvider.get());
  }

  public static WalletServicesFactory create(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WalletServicesFactory(module, retrofitProvider);
  }

  public static WalletServices proxyProvideWalletServices(ServicesModule instance,
      Retrofit retrofit) {
    // The module result is passed through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideWalletServices(retrofit));
  }
}
