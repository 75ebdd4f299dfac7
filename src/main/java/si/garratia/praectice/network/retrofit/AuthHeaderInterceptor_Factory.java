/*
 * Dagger factory that holds one SettingsManager provider. Each get asks the provider for a
 * settings manager and builds a new AuthHeaderInterceptor through newInstance, which callers can
 * also use directly.
 */
package si.garratia.praectice.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Provider;

import si.garratia.praectice.settings.SettingsManager;

public final class AuthHeaderInterceptor_Factory implements Factory<AuthHeaderInterceptor> {
    private final Provider<SettingsManager> settingsManagerProvider;

    private AuthHeaderInterceptor_Factory(Provider<SettingsManager> settingsManagerProvider) {
        this.settingsManagerProvider = settingsManagerProvider;
    }

    public static AuthHeaderInterceptor_Factory create(Provider<SettingsManager> settingsManagerProvider) {
        return new AuthHeaderInterceptor_Factory(settingsManagerProvider);
    }

    public static AuthHeaderInterceptor newInstance(SettingsManager settingsManager) {
        return new AuthHeaderInterceptor(settingsManager);
    }

    @Override
    public AuthHeaderInterceptor get() {
        // No interceptor is cached, so two get calls give two separate interceptors.
        return newInstance(this.settingsManagerProvider.get());
    }
}
