package si.garratia.praectice.network.retrofit;

import dagger.internal.c;

import si.garratia.praectice.settings.SettingsManager;

public final class AuthHeaderInterceptor_Factory implements c {
    private final c settingsManagerProvider;

    private AuthHeaderInterceptor_Factory(c settingsManagerProvider) {
        this.settingsManagerProvider = settingsManagerProvider;
    }

    public static AuthHeaderInterceptor_Factory create(c settingsManagerProvider) {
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
