/*
 * Supplies the app's shared objects by number: get() maps each switchId to one builder method, and
 * an unknown id throws AssertionError. Most network APIs are Retrofit proxies over
 * component.createOkHttpClient() with a base URL from backendUrl, and they differ only in their
 * converter chain. The login and refresh-token APIs instead build their own OkHttpClient, with an
 * interceptor fed by SettingsManager. Builders that need Moshi, settings or SettingsManager get
 * them through the component's providers rather than calling sibling methods. get itself caches
 * nothing, so each call constructs a new object.
 */
package si.garratia.praectice

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.squareup.moshi.Moshi
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Provider
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import si.garratia.praectice.database.PraecticeDatabase
import si.garratia.praectice.network.api.FarmApi
import si.garratia.praectice.network.api.IndicatorsApi
import si.garratia.praectice.network.api.LoginApi
import si.garratia.praectice.network.api.QuestionnaireApi
import si.garratia.praectice.network.api.RefreshTokenApi
import si.garratia.praectice.network.api.StatusApi
import si.garratia.praectice.network.api.StorageApi
import si.garratia.praectice.network.api.TasksApi
import si.garratia.praectice.network.api.UserApi
import si.garratia.praectice.network.backendUrl
import si.garratia.praectice.network.retrofit.AuthHeaderInterceptor
import si.garratia.praectice.network.retrofit.NullOnEmptyConverterFactory
import si.garratia.praectice.network.retrofit.OnlyAddAuthorizationTokenInterceptor
import si.garratia.praectice.settings.SettingsManager

/**
 * component supplies the client factory, context module and providers that the builders draw on.
 * switchId is fixed at construction, so an instance always yields the same kind of object.
 */
class SwitchingProvider(
    @JvmField val component: ApplicationComponentImpl,
    @JvmField val switchId: Int
) : Provider<Any> {
    /**
     * Ids 0 to 14 are mapped. For example, 7 yields a FarmApi that can also parse JSON, while 0
     * yields one limited to scalar bodies. The AssertionError carries the bad id as its message.
     */
    override fun get(): Any {
        return when (switchId) {
            0 -> getFarmApi()
            1 -> getLoginApi()
            2 -> getSettingsManager()
            3 -> getSettings()
            4 -> getEncryptedSharedPreferences()
            5 -> getMoshi()
            6 -> getRefreshTokenApi()
            7 -> getFarmApiWithMoshi()
            8 -> getIndicatorsApi()
            9 -> getStatusApi()
            10 -> getPraecticeDatabase()
            11 -> getTasksApi()
            12 -> getStorageApi()
            13 -> getUserApi()
            14 -> getQuestionnaireApi()
            else -> throw AssertionError(switchId)
        }
    }

    /**
     * Only the scalars converter is registered, so this FarmApi can carry only String, primitive
     * or boxed bodies. A method using any other type fails with IllegalArgumentException the first
     * time it is called.
     */
    private fun getFarmApi() : FarmApi {
        val okHttpClient : OkHttpClient = component.createOkHttpClient()
        val retrofit = Retrofit.Builder()
        // The literal handed to backendUrl ends in '/'. Retrofit rejects a base URL whose path
        // lacks the trailing slash, and FarmApi's relative paths resolve beneath it.
        retrofit.baseUrl(backendUrl("https://backend.example/test/api/ws/00000000-0000-0000-0000-000000000001/services/processing/"))
        retrofit.addConverterFactory(ScalarsConverterFactory.create())
        retrofit.client(okHttpClient)
        return retrofit.build().create(FarmApi::class.java)
    }

    private fun getFarmApiWithMoshi() : FarmApi {
        // The cast is unchecked, so a provider returning another type fails here with
        // ClassCastException.
        val moshi: Moshi = component.moshiProvider.get() as Moshi
        val okHttpClient : OkHttpClient = component.createOkHttpClient()
        val retrofit = Retrofit.Builder()
        retrofit.baseUrl(backendUrl("https://backend.example/test/api/ws/00000000-0000-0000-0000-000000000001/services/processing/"))
        retrofit.addConverterFactory(ScalarsConverterFactory.create())
        // Retrofit asks converters in the order they were added. String and primitive types stop
        // at the scalars converter, and every other type falls through to Moshi, so Moshi must
        // stay last.
        retrofit.addConverterFactory(MoshiConverterFactory.create(moshi))
        retrofit.client(okHttpClient)
        return retrofit.build().create(FarmApi::class.java)
    }

    private fun getQuestionnaireApi() : QuestionnaireApi {
        val moshi: Moshi = component.moshiProvider.get() as Moshi
        val okHttpClient : OkHttpClient = component.createOkHttpClient()
        val retrofit = Retrofit.Builder()
        retrofit.baseUrl(backendUrl("https://backend.example/test/api/ws/00000000-0000-0000-0000-000000000001/services/dst/"))
        // Registered first, so it sees each body type before the scalars and Moshi converters do.
        retrofit.addConverterFactory(NullOnEmptyConverterFactory())
        retrofit.addConverterFactory(ScalarsConverterFactory.create())
        retrofit.addConverterFactory(MoshiConverterFactory.create(moshi))
        retrofit.client(okHttpClient)
        return retrofit.build().create(QuestionnaireApi::class.java)
    }
    private fun getStorageApi() : StorageApi {
        val moshi: Moshi = component.moshiProvider.get() as Moshi
        val okHttpClient : OkHttpClient = component.createOkHttpClient()
        val retrofit = Retrofit.Builder()
        // Storage sits under a different base path from the other APIs and has no scalars or
        // null-on-empty converter, so Moshi converts every body.
        retrofit.baseUrl(backendUrl("https://backend.example/test/api/ws/00000000-0000-0000-0000-000000000002/services/storage/"))
        retrofit.addConverterFactory(MoshiConverterFactory.create(moshi))
        retrofit.client(okHttpClient)
        return retrofit.build().create(StorageApi::class.java)
    }
    private fun getUserApi() : UserApi {
        val okHttpClient: OkHttpClient = component.createOkHttpClient()
        val moshi: Moshi = component.moshiProvider.get() as Moshi
        val retrofit = Retrofit.Builder()
        retrofit.baseUrl(backendUrl("https://backend.example/test/api/ws/00000000-0000-0000-0000-000000000001/services/dst/"))
        retrofit.addConverterFactory(NullOnEmptyConverterFactory())
        retrofit.addConverterFactory(MoshiConverterFactory.create(moshi))
        retrofit.client(okHttpClient)
        return retrofit.build().create(UserApi::class.java)
    }
    private fun getTasksApi() : TasksApi {
        val moshi: Moshi = component.moshiProvider.get() as Moshi
        val okHttpClient: OkHttpClient = component.createOkHttpClient()
        val retrofit = Retrofit.Builder()
        retrofit.baseUrl(backendUrl("https://backend.example/test/api/ws/00000000-0000-0000-0000-000000000001/services/dst/"))
        retrofit.addConverterFactory(NullOnEmptyConverterFactory())
        retrofit.addConverterFactory(MoshiConverterFactory.create(moshi))
        retrofit.client(okHttpClient)
        return retrofit.build().create(TasksApi::class.java)
    }
    private fun getLoginApi() : LoginApi {
        val settingsManager = component.settingsManagerProvider.get() as SettingsManager
        val interceptor = AuthHeaderInterceptor(settingsManager)
        // A fresh Dispatcher, so the request cap applies only to this client.
        val dispatcher = Dispatcher()
        // One login call at a time.
        dispatcher.maxRequests = 1
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.dispatcher(dispatcher)
        // interceptors() is the builder's mutable application-interceptor list, so adding to it
        // registers AuthHeaderInterceptor, which runs once per call.
        clientBuilder.interceptors().add(interceptor)
        // All three timeouts share TIMEOUT_MILLIS, and each one bounds a single phase rather than
        // the whole call.
        clientBuilder.connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
        clientBuilder.writeTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
        clientBuilder.readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
        val okHttpClient = clientBuilder.build()
        val moshi: Moshi = component.moshiProvider.get() as Moshi
        val retrofit = Retrofit.Builder()
        retrofit.baseUrl(backendUrl("https://backend.example/test/api/ws/00000000-0000-0000-0000-000000000001/services/dst/"))
        retrofit.addConverterFactory(NullOnEmptyConverterFactory())
        retrofit.addConverterFactory(MoshiConverterFactory.create(moshi))
        retrofit.client(okHttpClient)
        return retrofit.build().create(LoginApi::class.java)
    }
    private fun getStatusApi() : StatusApi {
        val moshi: Moshi = component.moshiProvider.get() as Moshi
        val okHttpClient: OkHttpClient = component.createOkHttpClient()
        val retrofit = Retrofit.Builder()
        retrofit.baseUrl(backendUrl("https://backend.example/test/api/ws/00000000-0000-0000-0000-000000000001/services/dst/"))
        retrofit.addConverterFactory(NullOnEmptyConverterFactory())
        retrofit.addConverterFactory(MoshiConverterFactory.create(moshi))
        retrofit.client(okHttpClient)
        return retrofit.build().create(StatusApi::class.java)
    }
    private fun getIndicatorsApi() : IndicatorsApi {
        val moshi: Moshi = component.moshiProvider.get() as Moshi
        val okHttpClient: OkHttpClient = component.createOkHttpClient()
        val retrofit = Retrofit.Builder()
        // The trailing indicators/ segment makes IndicatorsApi's relative paths resolve beneath
        // it. An endpoint path starting with '/' would instead replace the whole base path.
        retrofit.baseUrl(backendUrl("https://backend.example/test/api/ws/00000000-0000-0000-0000-000000000001/services/dst/indicators/"))
        retrofit.addConverterFactory(NullOnEmptyConverterFactory())
        retrofit.addConverterFactory(MoshiConverterFactory.create(moshi))
        retrofit.client(okHttpClient)
        return retrofit.build().create(IndicatorsApi::class.java)
    }
    private fun getRefreshTokenApi() : RefreshTokenApi {
        val moshi: Moshi = component.moshiProvider.get() as Moshi
        val settingsManager = component.settingsManagerProvider.get() as SettingsManager
        val interceptor = OnlyAddAuthorizationTokenInterceptor(settingsManager)
        // Built directly, not through createOkHttpClient, so only
        // OnlyAddAuthorizationTokenInterceptor and these timeouts apply, with the default
        // Dispatcher and no request cap.
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.interceptors().add(interceptor)
        clientBuilder.connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
        clientBuilder.writeTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
        clientBuilder.readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
        val okHttpClient = clientBuilder.build()
        val retrofit = Retrofit.Builder()
        retrofit.baseUrl(backendUrl("https://backend.example/test/api/ws/00000000-0000-0000-0000-000000000001/services/dst/"))
        retrofit.addConverterFactory(NullOnEmptyConverterFactory())
        retrofit.addConverterFactory(MoshiConverterFactory.create(moshi))
        retrofit.client(okHttpClient)
        return retrofit.build().create(RefreshTokenApi::class.java)
    }

    private fun getMoshi() : Moshi {
        val moshiBuilder = Moshi.Builder()
        // The reflection-based factory lets Moshi read Kotlin classes without per-class adapters.
        // It uses constructor default values for absent fields and rejects null for non-null
        // properties.
        moshiBuilder.add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
        return moshiBuilder.build()
    }

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private fun getSettings() : SharedPreferences {
        // This name must differ from the encrypted file "Praectice.Settings.Enc".
        return ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule).getSharedPreferences("Praectice.Settings", Context.MODE_PRIVATE)
    }

    /**
     * The database file is named praectice_db. Passing false as dropAllTables means the
     * destructive fallback drops only the tables Room manages, so a version change without a
     * migration wipes their data instead of throwing.
     */
    private fun getPraecticeDatabase() : PraecticeDatabase {
        val context : Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
        // Room 2.7's builder with what the inlined configuration set: no migrations, destructive
        // fallback (also on downgrade), automatic journal mode, the framework open helper.
        return Room.databaseBuilder(context, PraecticeDatabase::class.java, "praectice_db")
            .fallbackToDestructiveMigration(false)
            .build()
    }

    /**
     * MasterKeys.getOrCreate makes the keystore key on first use and reuses it afterwards. create
     * can throw GeneralSecurityException or IOException, and these propagate out of get().
     */
    private fun getEncryptedSharedPreferences() : SharedPreferences {
        val context : Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
        // Preference names are encrypted with AES256_SIV, which is deterministic: the same name
        // always encrypts to the same stored name, so it can be looked up again. Values use
        // AES256_GCM, which is randomized. The master key lives in the device keystore.
        return EncryptedSharedPreferences.create(
            "Praectice.Settings.Enc", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Both stores come through the component's providers, so SettingsManager receives whatever
     * instances those providers return, the plain store first and the encrypted one second.
     */
    private fun getSettingsManager() : SettingsManager {
        val settings = component.settingsProvider.get() as SharedPreferences
        val encryptedSettings = component.encryptedSettingsProvider.get() as SharedPreferences
        return SettingsManager(settings, encryptedSettings)
    }
}
