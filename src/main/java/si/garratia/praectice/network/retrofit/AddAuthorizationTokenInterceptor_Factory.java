/*
 * Dagger factory for AddAuthorizationTokenInterceptor. create stores three providers behind a
 * private constructor, and every get pulls one value from each provider and passes them to
 * newInstance, which builds a new interceptor each time. Whether those dependencies are shared
 * between interceptors depends on how the providers are scoped, not on this class.
 */
package si.garratia.praectice.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Provider;

import si.garratia.praectice.network.api.LoginApi;
import si.garratia.praectice.network.api.RefreshTokenApi;
import si.garratia.praectice.settings.SettingsManager;

public final class AddAuthorizationTokenInterceptor_Factory implements Factory<AddAuthorizationTokenInterceptor> {
    private final Provider<LoginApi> loginApiProvider;
    private final Provider<RefreshTokenApi> refreshTokenApiProvider;
    private final Provider<SettingsManager> settingsManagerProvider;

    private AddAuthorizationTokenInterceptor_Factory(Provider<LoginApi> loginApiProvider, Provider<RefreshTokenApi> refreshTokenApiProvider, Provider<SettingsManager> settingsManagerProvider) {
        this.loginApiProvider = loginApiProvider;
        this.refreshTokenApiProvider = refreshTokenApiProvider;
        this.settingsManagerProvider = settingsManagerProvider;
    }

    /**
     * The sources go in the order login API, refresh-token API, settings manager.
     */
    public static AddAuthorizationTokenInterceptor_Factory create(Provider<LoginApi> loginApiProvider, Provider<RefreshTokenApi> refreshTokenApiProvider, Provider<SettingsManager> settingsManagerProvider) {
        return new AddAuthorizationTokenInterceptor_Factory(loginApiProvider, refreshTokenApiProvider, settingsManagerProvider);
    }

    /**
     * Builds an interceptor from objects that are already at hand, without any provider, for
     * callers that hold all three dependencies.
     */
    public static AddAuthorizationTokenInterceptor newInstance(LoginApi loginApi, RefreshTokenApi refreshTokenApi, SettingsManager settingsManager) {
        return new AddAuthorizationTokenInterceptor(loginApi, refreshTokenApi, settingsManager);
    }

    @Override
    public AddAuthorizationTokenInterceptor get() {
        // The providers are queried in login, refresh-token, settings order on every call; a
        // provider that throws stops construction.
        return newInstance(this.loginApiProvider.get(), this.refreshTokenApiProvider.get(), this.settingsManagerProvider.get());
    }
}
