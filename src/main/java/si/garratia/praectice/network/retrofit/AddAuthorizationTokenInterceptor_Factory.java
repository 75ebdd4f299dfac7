package si.garratia.praectice.network.retrofit;

import dagger.internal.c;

import si.garratia.praectice.network.api.LoginApi;
import si.garratia.praectice.network.api.RefreshTokenApi;
import si.garratia.praectice.settings.SettingsManager;

public final class AddAuthorizationTokenInterceptor_Factory implements c {
    private final c loginApiProvider;
    private final c refreshTokenApiProvider;
    private final c settingsManagerProvider;

    private AddAuthorizationTokenInterceptor_Factory(c provider, c provider2, c provider3) {
        this.loginApiProvider = provider;
        this.refreshTokenApiProvider = provider2;
        this.settingsManagerProvider = provider3;
    }

    /**
     * The sources go in the order login API, refresh-token API, settings manager. A mismatch only
     * shows up as a ClassCastException in get().
     */
    public static AddAuthorizationTokenInterceptor_Factory create(c provider, c provider2, c provider3) {
        return new AddAuthorizationTokenInterceptor_Factory(provider, provider2, provider3);
    }

    public static AddAuthorizationTokenInterceptor newInstance(LoginApi loginApi, RefreshTokenApi refreshTokenApi, SettingsManager settingsManager) {
        return new AddAuthorizationTokenInterceptor(loginApi, refreshTokenApi, settingsManager);
    }

    @Override
    public AddAuthorizationTokenInterceptor get() {
        // Each call builds a new interceptor from whatever the three sources return at that
        // moment.
        return newInstance((LoginApi) this.loginApiProvider.get(), (RefreshTokenApi) this.refreshTokenApiProvider.get(), (SettingsManager) this.settingsManagerProvider.get());
    }
}
