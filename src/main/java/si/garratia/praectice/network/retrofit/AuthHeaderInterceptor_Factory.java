package si.garratia.praectice.network.retrofit;

import dagger.internal.Provider;

import si.garratia.praectice.settings.SettingsManager;

public final class AuthHeaderInterceptor_Factory implements Provider {
    private final Provider settingsManagerProvider;

    private AuthHeaderInterceptor_Factory(Provider settingsManagerProvider) {
        this.settingsManagerProvider = settingsManagerProvider;
    }

    public static AuthHeaderInterceptor_Factory create(Provider settingsManagerProvider) {
        return new AuthHeaderInterceptor_Factory(settingsManagerProvider);
    }

    /**
     * Lets callers build the interceptor directly without a factory instance.
     */
    public static AuthHeaderInterceptor newInstance(SettingsManager settingsManager) {
        return new AuthHeaderInterceptor(settingsManager);
    }

    @Override
    public AuthHeaderInterceptor get() {
        // Resolves the settings manager on every call and builds a new interceptor each time.
        return newInstance((SettingsManager) this.settingsManagerProvider.get());
    }
}
