/*
 * Holds the application-wide object graph, where every binding sits behind a DoubleCheck-wrapped
 * provider, so each instance is built on its first get() and reused after that. Each provider
 * passes this component and an index to SwitchingProvider. createOkHttpClient pulls the login,
 * token-refresh and settings instances from those providers to build an HTTP client with an
 * authorization interceptor. retainedComponentBuilder hands out builders whose components link
 * back to this one through self.
 */
package si.garratia.praectice

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import okhttp3.OkHttpClient
import si.garratia.praectice.database.DatabaseModule
import si.garratia.praectice.network.api.LoginApi
import si.garratia.praectice.network.api.RefreshTokenApi
import si.garratia.praectice.network.retrofit.AddAuthorizationTokenInterceptor
import si.garratia.praectice.settings.SettingsManager
import java.util.concurrent.TimeUnit

class ApplicationComponentImpl(
    val applicationContextModule: ApplicationContextModule,
    val databaseModule: DatabaseModule
) : HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent, ApplicationComponent {
    /**
     * Inside the anonymous builder, this would mean the builder object, so self carries the
     * component into build().
     */
    val self: ApplicationComponentImpl = this

    /** Each activity (kept across configuration changes) gets a retained component seeing this one. */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        // The holder is not kept, and the same builder is returned so that a chain ending in
        // build() still works.
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this
        // Each build() makes a new retained component, and none is cached here.
        override fun build(): ActivityRetainedComponent = ActivityRetainedComponentImpl(self)
    }

    /**
     * DoubleCheck defers creation to the first get(), so the order of these fields does not fix
     * the order in which instances are built.
     */
    @JvmField val settingsProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(this, 3))
    @JvmField val encryptedSettingsProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(this, 4))
    @JvmField val settingsManagerProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(this, 2))
    @JvmField val moshiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(this, 5))
    @JvmField val loginApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(this, 1))
    @JvmField val refreshTokenApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(this, 6))
    @JvmField val farmApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(this, 0))
    @JvmField val farmApiWithMoshiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(this, 7))
    @JvmField val indicatorsApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(this, 8))
    @JvmField val statusApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(this, 9))
    @JvmField val praecticeDatabaseProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(this, 10))
    @JvmField val tasksApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(this, 11))
    @JvmField val storageApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(this, 12))
    @JvmField val userApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(this, 13))
    @JvmField val questionnaireApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(this, 14))

    /**
     * Each call builds a fresh client and interceptor, but the three instances given to the
     * interceptor come from cached providers and are shared; a cast throws ClassCastException if a
     * provider yields another type.
     */
    fun createOkHttpClient(): OkHttpClient {
        val addAuthorizationTokenInterceptor = AddAuthorizationTokenInterceptor(
            loginApiProvider.get() as LoginApi,
            refreshTokenApiProvider.get() as RefreshTokenApi,
            settingsManagerProvider.get() as SettingsManager
        )
        val builder = OkHttpClient.Builder()
        // As an application interceptor it runs once per call, before OkHttp's own retry and
        // redirect handling, not once per network attempt.
        builder.interceptors().add(addAuthorizationTokenInterceptor)
        // All three timeouts use 10,000 ms, so a stalled write, read or connect each fails after
        // 10 seconds on its own.
        builder.writeTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
        builder.readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
        builder.connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
        return builder.build()
    }
}

/** R8 folded the timeouts' constant away; OkHttp's own default, 10 s, stands in for it. */
internal const val TIMEOUT_MILLIS = 10_000L

/** The singleton component: what the application holds for Hilt's runtime. */
interface ApplicationComponent
