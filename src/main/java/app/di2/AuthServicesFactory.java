package app.di2;

import com.evrivo.glamera.data.remote.AuthServices;

import rf.u_2;

/**
 * Factory for AuthServices; the retrofit instance is taken from its provider each time get runs.
 */
public final class AuthServicesFactory implements oc.d_2<AuthServices> {
    private final ServicesModule module;

    private final od.a<u_2> retrofitProvider;

    public AuthServicesFactory(ServicesModule module, od.a<u_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AuthServices get() {
        return proxyProvideAuthServices(module, retrofitProvider.get());
    }

    public static AuthServicesFactory create(ServicesModule module, od.a<u_2> retrofitProvider) {
        return new AuthServicesFactory(module, retrofitProvider);
    }

    public static AuthServices proxyProvideAuthServices(ServicesModule instance, u_2 retrofit) {
        // The module result is passed through oc.h_2.e before being returned.
        return oc.h_2.e(instance.provideAuthServices(retrofit));
    }
}
