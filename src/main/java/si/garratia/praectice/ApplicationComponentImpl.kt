package si.garratia.praectice

import androidx.emoji2.text.o
import kotlin.reflect.jvm.internal.impl.metadata.d0
import okhttp3.OkHttpClient
import si.garratia.praectice.network.api.LoginApi
import si.garratia.praectice.network.api.RefreshTokenApi
import si.garratia.praectice.network.retrofit.AddAuthorizationTokenInterceptor
import si.garratia.praectice.settings.SettingsManager
import java.util.concurrent.TimeUnit

class ApplicationComponentImpl(
    val applicationContextModule: o,
    val appModule: d0
) : dagger.hilt.android.internal.managers.c, dagger.hilt.internal.a, ApplicationComponent {
    val self: ApplicationComponentImpl = this

    /**
     * The SwitchingProvider index decides what each provider supplies, not the field name or
     * declaration order; settingsManagerProvider uses 2.
     */
    val provider3: dagger.internal.c<Any> = dagger.internal.a.a(SwitchingProvider(this, 3))
    val provider4: dagger.internal.c<Any> = dagger.internal.a.a(SwitchingProvider(this, 4))
    val settingsManagerProvider: dagger.internal.c<Any> = dagger.internal.a.a(SwitchingProvider(this, 2))
    val provider5: dagger.internal.c<Any> = dagger.internal.a.a(SwitchingProvider(this, 5))
    val loginApiProvider: dagger.internal.c<Any> = dagger.internal.a.a(SwitchingProvider(this, 1))
    val refreshTokenApiProvider: dagger.internal.c<Any> = dagger.internal.a.a(SwitchingProvider(this, 6))
    val provider0: dagger.internal.c<Any> = dagger.internal.a.a(SwitchingProvider(this, 0))
    val provider7: dagger.internal.c<Any> = dagger.internal.a.a(SwitchingProvider(this, 7))
    val provider8: dagger.internal.c<Any> = dagger.internal.a.a(SwitchingProvider(this, 8))
    val provider9: dagger.internal.c<Any> = dagger.internal.a.a(SwitchingProvider(this, 9))
    val provider10: dagger.internal.c<Any> = dagger.internal.a.a(SwitchingProvider(this, 10))
    val provider11: dagger.internal.c<Any> = dagger.internal.a.a(SwitchingProvider(this, 11))
    val provider12: dagger.internal.c<Any> = dagger.internal.a.a(SwitchingProvider(this, 12))
    val provider13: dagger.internal.c<Any> = dagger.internal.a.a(SwitchingProvider(this, 13))
    val provider14: dagger.internal.c<Any> = dagger.internal.a.a(SwitchingProvider(this, 14))

    /**
     * Each call builds a new interceptor and a new client. The casts throw ClassCastException if a
     * provider yields another type.
     */
    fun createOkHttpClient(): OkHttpClient {
        val addAuthorizationTokenInterceptor = AddAuthorizationTokenInterceptor(
            loginApiProvider.get() as LoginApi,
            refreshTokenApiProvider.get() as RefreshTokenApi,
            settingsManagerProvider.get() as SettingsManager
        )
        val builder = OkHttpClient.Builder()
        // This is an application interceptor, so it runs once per call, outside retries and
        // redirects.
        builder.interceptors().add(addAuthorizationTokenInterceptor)
        // The timeout helper yields a value that is already in milliseconds
        builder.writeTimeout(okhttp3.internal.b.b().toLong(), TimeUnit.MILLISECONDS)
        // The write, read and connect timeouts each call the helper separately rather than sharing
        // one value.
        builder.readTimeout(okhttp3.internal.b.b().toLong(), TimeUnit.MILLISECONDS)
        builder.connectTimeout(okhttp3.internal.b.b().toLong(), TimeUnit.MILLISECONDS)
        return builder.build()
    }
}
