/*
 * Dagger factory with the same shape as the one for AuthHeaderInterceptor, but it yields
 * OnlyAddAuthorizationTokenInterceptor. The private constructor leaves create as the way to obtain
 * the factory, and get builds a fresh interceptor from whatever the settings-manager provider
 * returns.
 */
package si.garratia.praectice.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Provider;

import si.garratia.praectice.settings.SettingsManager;

public final class OnlyAddAuthorizationTokenInterceptor_Factory implements Factory<OnlyAddAuthorizationTokenInterceptor> {
    private final Provider<SettingsManager> settingsManagerProvider;

    private OnlyAddAuthorizationTokenInterceptor_Factory(Provider<SettingsManager> settingsManagerProvider) {
        this.settingsManagerProvider = settingsManagerProvider;
    }

    public static OnlyAddAuthorizationTokenInterceptor_Factory create(Provider<SettingsManager> settingsManagerProvider) {
        return new OnlyAddAuthorizationTokenInterceptor_Factory(settingsManagerProvider);
    }

    /**
     * Callers can use this directly when a SettingsManager is already at hand, bypassing the
     * provider.
     */
    public static OnlyAddAuthorizationTokenInterceptor newInstance(SettingsManager settingsManager) {
        return new OnlyAddAuthorizationTokenInterceptor(settingsManager);
    }

    @Override
    public OnlyAddAuthorizationTokenInterceptor get() {
        return newInstance(this.settingsManagerProvider.get());
    }
}
