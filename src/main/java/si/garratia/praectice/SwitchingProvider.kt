package si.garratia.praectice

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import androidx.appcompat.widget.x0
import androidx.compose.animation.core.E0
import androidx.room.q
import androidx.room.s
import androidx.room.v
import com.google.crypto.tink.proto.W
import com.google.crypto.tink.r
import com.squareup.moshi.w
import com.squareup.moshi.z
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import java.util.concurrent.Executor
import javax.crypto.KeyGenerator
import kotlin.reflect.jvm.internal.impl.metadata.d0
import kotlin.text.t
import kotlinx.coroutines.A
import kotlinx.coroutines.H
import kotlinx.coroutines.V
import kotlinx.coroutines.v0
import okhttp3.x
import okhttp3.y
import si.garratia.praectice.database.PraecticeDatabase
import si.garratia.praectice.database.daos.OpenHelperFactory
import si.garratia.praectice.network.api.FarmApi
import si.garratia.praectice.network.api.IndicatorsApi
import si.garratia.praectice.network.api.LoginApi
import si.garratia.praectice.network.api.QuestionnaireApi
import si.garratia.praectice.network.api.RefreshTokenApi
import si.garratia.praectice.network.api.StatusApi
import si.garratia.praectice.network.api.StorageApi
import si.garratia.praectice.network.api.TasksApi
import si.garratia.praectice.network.api.UserApi
import si.garratia.praectice.network.retrofit.AuthHeaderInterceptor
import si.garratia.praectice.network.retrofit.NullOnEmptyConverterFactory
import si.garratia.praectice.network.retrofit.OnlyAddAuthorizationTokenInterceptor
import si.garratia.praectice.settings.SettingsManager

class SwitchingProvider(
    @JvmField val component: ApplicationComponentImpl,
    @JvmField val switchId: Int
) : dagger.internal.c {
    /**
     * Each id selects one binding. Every call builds a fresh object, so any sharing is up to the
     * provider that wraps this one. An unknown id fails with AssertionError.
     */
    override fun get(): Any {
        return when (switchId) {
            0 -> getFarmApi()
            1 -> getLoginApi()
            2 -> getEncryptedSettingsManager()
            3 -> getSettings()
            4 -> getEncryptedSharedPreferences()
            5 -> getMoshi()
            6 -> getToken()
            7 -> getFarmApiWithMoshi()
            8 -> getIndicatorsApi()
            9 -> getStatusApi()
            10 -> getPraectidDatabase()
            11 -> getTasksApi()
            12 -> getStorageApi()
            13 -> getUserApi()
            14 -> getQuestionnaireApi()
            else -> throw AssertionError(switchId)
        }
    }

    /**
     * This variant adds no Moshi converter, so FarmApi methods can only use body types the other
     * registered factory handles. Use id 7 for the Moshi-backed instance.
     */
    private fun getFarmApi() : FarmApi {
        val okHttpClient : y = component.createOkHttpClient()
        val retrofit = E0(16)
        retrofit.e("https://backend.example/test/api/ws/00000000-0000-0000-0000-000000000001/services/processing/")
        (retrofit.i as ArrayList<Any?>).add(retrofit2.b(2))
        retrofit.g = okHttpClient
        return retrofit.r().b(FarmApi::class.java) as FarmApi
    }

    private fun getFarmApiWithMoshi() : FarmApi {
        val moshi: z = component.moshi.get() as z
        val okHttpClient : y = component.createOkHttpClient()
        val retrofit = E0(16)
        retrofit.e("https://backend.example/test/api/ws/00000000-0000-0000-0000-000000000001/services/processing/")
        (retrofit.i as ArrayList<Any?>).add(retrofit2.b(2))
        (retrofit.i as ArrayList<Any?>).add(retrofit2.converter.moshi.a.a(moshi))
        retrofit.g = okHttpClient
        return retrofit.r().b(FarmApi::class.java) as FarmApi
    }

    private fun getQuestionnaireApi() : QuestionnaireApi {
        val moshi: z = component.moshi.get() as z
        val okHttpClient : y = component.createOkHttpClient()
        val retrofit = E0(16)
        // NullOnEmptyConverterFactory is added before the other factories so that it is consulted
        // first for each body. Moving it later would let the Moshi converter see empty responses
        // first.
        retrofit.e("https://backend.example/test/api/ws/00000000-0000-0000-0000-000000000001/services/dst/")
        (retrofit.i as ArrayList<Any?>).add(NullOnEmptyConverterFactory())
        (retrofit.i as ArrayList<Any?>).add(retrofit2.b(2))
        (retrofit.i as ArrayList<Any?>).add(retrofit2.converter.moshi.a.a(moshi))
        retrofit.g = okHttpClient
        return retrofit.r().b(QuestionnaireApi::class.java) as QuestionnaireApi
    }
    private fun getStorageApi() : StorageApi {
        val moshi: z = component.moshi.get() as z
        val okHttpClient : y = component.createOkHttpClient()
        val retrofit = E0(16)
        // This API uses a different base URL from the others and registers only the Moshi
        // converter, without NullOnEmptyConverterFactory.
        retrofit.e("https://backend.example/test/api/ws/00000000-0000-0000-0000-000000000002/services/storage/")
        (retrofit.i as ArrayList<Any?>).add(retrofit2.converter.moshi.a.a(moshi))
        retrofit.g = okHttpClient
        return retrofit.r().b(StorageApi::class.java) as StorageApi
    }
    private fun getUserApi() : UserApi {
        val okHttpClient: y = component.createOkHttpClient()
        val moshi: z = component.moshi.get() as z
        val retrofit = E0(16)
        retrofit.e("https://backend.example/test/api/ws/00000000-0000-0000-0000-000000000001/services/dst/")
        (retrofit.i as ArrayList<Any?>).add(NullOnEmptyConverterFactory())
        (retrofit.i as ArrayList<Any?>).add(retrofit2.converter.moshi.a.a(moshi))
        retrofit.g = okHttpClient
        return retrofit.r().b(UserApi::class.java) as UserApi
    }
    private fun getTasksApi() : TasksApi {
        val moshi: z = component.moshi.get() as z
        val okHttpClient: y = component.createOkHttpClient()
        val retrofit = E0(16)
        retrofit.e("https://backend.example/test/api/ws/00000000-0000-0000-0000-000000000001/services/dst/")
        (retrofit.i as ArrayList<Any?>).add(NullOnEmptyConverterFactory())
        (retrofit.i as ArrayList<Any?>).add(retrofit2.converter.moshi.a.a(moshi))
        retrofit.g = okHttpClient
        return retrofit.r().b(TasksApi::class.java) as TasksApi
    }
    /**
     * LoginApi gets its own client, built with AuthHeaderInterceptor, instead of the shared one
     * from createOkHttpClient().
     */
    private fun getLoginApi() : LoginApi {
        val settingsManager = component.settingsManagerProvider.get() as SettingsManager
        val interceptor = AuthHeaderInterceptor(settingsManager)
        val dispatcher = okhttp3.l()
        // The dispatcher is configured under its own lock before b() is called and before it is
        // handed to the client builder.
        synchronized(dispatcher) {
            dispatcher.a = 1
        }
        dispatcher.b()
        val clientBuilder = x()
        clientBuilder.a = dispatcher
        clientBuilder.c_2.add(interceptor)
        clientBuilder.r = okhttp3.internal.b.b()
        clientBuilder.t = okhttp3.internal.b.b()
        clientBuilder.s = okhttp3.internal.b.b()
        val advancedOkHttpClient = y(clientBuilder)
        val moshi: z = component.moshi.get() as z
        val retrofit = E0(16)
        retrofit.e("https://backend.example/test/api/ws/00000000-0000-0000-0000-000000000001/services/dst/")
        (retrofit.i as ArrayList<Any?>).add(NullOnEmptyConverterFactory())
        (retrofit.i as ArrayList<Any?>).add(retrofit2.converter.moshi.a.a(moshi))
        retrofit.g = advancedOkHttpClient
        return retrofit.r().b(LoginApi::class.java) as LoginApi
    }
    private fun getStatusApi() : StatusApi {
        val moshi: z = component.moshi.get() as z
        val okHttpClient: y = component.createOkHttpClient()
        val retrofit = E0(16)
        retrofit.e("https://backend.example/test/api/ws/00000000-0000-0000-0000-000000000001/services/dst/")
        (retrofit.i as ArrayList<Any?>).add(NullOnEmptyConverterFactory())
        (retrofit.i as ArrayList<Any?>).add(retrofit2.converter.moshi.a.a(moshi))
        retrofit.g = okHttpClient
        return retrofit.r().b(StatusApi::class.java) as StatusApi
    }
    private fun getIndicatorsApi() : IndicatorsApi {
        val moshi: z = component.moshi.get() as z
        val okHttpClient: y = component.createOkHttpClient()
        val retrofit = E0(16)
        retrofit.e("https://backend.example/test/api/ws/00000000-0000-0000-0000-000000000001/services/dst/indicators/")
        (retrofit.i as ArrayList<Any?>).add(NullOnEmptyConverterFactory())
        (retrofit.i as ArrayList<Any?>).add(retrofit2.converter.moshi.a.a(moshi))
        retrofit.g = okHttpClient
        return retrofit.r().b(IndicatorsApi::class.java) as IndicatorsApi
    }
    /**
     * The refresh client is built from a bare builder with only
     * OnlyAddAuthorizationTokenInterceptor. It does not go through createOkHttpClient(), so it
     * gets none of that client's setup.
     */
    private fun getToken() : RefreshTokenApi {
        val moshi: z = component.moshi.get() as z
        val settingsManager = component.settingsManagerProvider.get() as SettingsManager
        val interceptor = OnlyAddAuthorizationTokenInterceptor(settingsManager)
        val clientBuilder = x()
        clientBuilder.c_2.add(interceptor)
        clientBuilder.r = okhttp3.internal.b.b()
        clientBuilder.t = okhttp3.internal.b.b()
        clientBuilder.s = okhttp3.internal.b.b()
        val advancedOkHttpClient = y(clientBuilder)
        val retrofit = E0(16)
        retrofit.e("https://backend.example/test/api/ws/00000000-0000-0000-0000-000000000001/services/dst/")
        (retrofit.i as ArrayList<Any?>).add(NullOnEmptyConverterFactory())
        (retrofit.i as ArrayList<Any?>).add(retrofit2.converter.moshi.a.a(moshi))
        retrofit.g = advancedOkHttpClient
        return retrofit.r().b(RefreshTokenApi::class.java) as RefreshTokenApi
    }

    private fun getMoshi() : z {
        val moshiBuilder = w()
        moshiBuilder.a(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
        return z(moshiBuilder)
    }

    private fun getSettings() : SharedPreferences {
        // Mode 0 is Context.MODE_PRIVATE. This name must differ from the encrypted file
        // "Praectice.Settings.Enc".
        return component.applicationContextModule.a.getSharedPreferences("Praectice.Settings", 0)
    }

    private fun getPraectidDatabase() : PraecticeDatabase {
        val databaseModule: d0 = component.databaseModule
        val context : Context = component.applicationContextModule.a
        if (kotlin.text.l.w0("praectice_db")) {
            throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
        }
        val callbacks = ArrayList<Any?>()
        val typeConverters = ArrayList<Any?>()
        var journalMode = s.AUTOMATIC
        val migrationContainer = androidx.collection.internal.b(1)
        val migrationsNotRequiredFrom : MutableSet<Int> = LinkedHashSet()
        val migrationStartAndEndVersions = LinkedHashSet<Int>()
        val autoMigrationSpecs = ArrayList<Any?>()
        val klass : kotlin.reflect.d = kotlin.c.F(PraecticeDatabase::class.java)
        val queryExecutor = androidx.arch.core.executor.b.d

        if (!migrationStartAndEndVersions.isEmpty()) {
            for (version in migrationStartAndEndVersions) {
                if (migrationsNotRequiredFrom.contains(version)) {
                    throw IllegalArgumentException(
                        androidx.activity.b.h(
                            version,
                            "Inconsistency detected. A Migration was supplied to addMigration() that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(). Start version is: "
                        ).toString()
                    )
                }
            }
        }

        val openHelperFactory = OpenHelperFactory(15)
        // AUTOMATIC resolves to write-ahead logging unless the ActivityManager cannot be obtained
        // or the device reports low RAM. In either of those cases it uses TRUNCATE.
        if (journalMode == s.AUTOMATIC) {
            val activityManager = context.getSystemService("activity") as? ActivityManager
            journalMode = if (activityManager != null && !activityManager.isLowRamDevice) {
                s.WRITE_AHEAD_LOGGING
            } else {
                s.TRUNCATE
            }
        }

        val configuration = androidx.room.b(
            context, "praectice_db", openHelperFactory, migrationContainer, callbacks, false, journalMode,
            queryExecutor, queryExecutor, null, false, true, migrationsNotRequiredFrom, null, null, null,
            typeConverters, autoMigrationSpecs, false, null, null
        )

        // The generated implementation is named after the class, with nested-class dots replaced by '_'
        val databaseClass : Class<*> = kotlin.c.C(klass)
        val packageName = databaseClass.`package`?.name ?: ""
        var canonicalName = databaseClass.canonicalName!!
        if (packageName.length != 0) {
            canonicalName = canonicalName.substring(packageName.length + 1)
        }
        // For example, a nested class a.b.Outer.Inner becomes "Outer_Inner_Impl" and is loaded as
        // "a.b.Outer_Inner_Impl". PraecticeDatabase resolves to
        // si.garratia.praectice.database.PraecticeDatabase_Impl.
        val implName = t.i0(canonicalName, '.', '_') + "_Impl"

        // The implementation is found by name, with static initialization requested and the
        // database class's own loader used. A missing, inaccessible or non-instantiable class
        // becomes a RuntimeException that names the class.
        val db = try {
            val implClass = Class.forName(
                if (packageName.length == 0) implName else "$packageName.$implName",
                true,
                databaseClass.classLoader
            )
            implClass.getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(
                "Cannot find implementation for " + databaseClass.canonicalName + ". " + implName +
                    " does not exist. Is Room annotation processor correctly configured?",
                e
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException(androidx.fragment.app.w.e(databaseClass, StringBuilder("Cannot access the constructor ")), e)
        } catch (e: InstantiationException) {
            throw RuntimeException(androidx.fragment.app.w.e(databaseClass, StringBuilder("Failed to create an instance of ")), e)
        } as androidx.room.t

        db.j_2 = true
        var openDelegate: androidx.emoji2.text.g?
        try {
            openDelegate = db.c() as androidx.emoji2.text.g
        } catch (e: kotlin.l) {
            openDelegate = null
        }
        if (openDelegate == null) {
            val fallbackDelegate = androidx.room.r(db)
            q(configuration, fallbackDelegate)
            throw NullPointerException()
        }
        db.d = q(configuration, openDelegate)
        db.e = db.b()

        // Every auto migration spec the database requires must be provided, and nothing else
        val autoMigrationSpecMap = LinkedHashMap<kotlin.reflect.d, Any?>()
        // The search runs from the last provided spec to the first, so if two provided specs match
        // one required class, the later one wins.
        val requiredSpecs : Set<kotlin.reflect.d> = db.d()
        val providedSpecs : List<Any?> = configuration.r
        val size = providedSpecs.size
        val usedSpecs = BooleanArray(size)
        for (specClass in requiredSpecs) {
            var foundIndex = -1
            for (index in providedSpecs.size - 1 downTo 0) {
                if (specClass.m(providedSpecs[index])) {
                    usedSpecs[index] = true
                    foundIndex = index
                    break
                }
            }
            if (foundIndex < 0) {
                throw IllegalArgumentException("A required auto migration spec (" + specClass.k() + ") is missing in the database configuration.")
            }
            autoMigrationSpecMap[specClass] = providedSpecs[foundIndex]
        }
        // Any provided spec that no required class matched fails the build. Extra specs are
        // rejected, not ignored.
        for (index in providedSpecs.size - 1 downTo 0) {
            if (index >= size || !usedSpecs[index]) {
                throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
            }
        }
        val autoMigrations = db.a(autoMigrationSpecMap).iterator()
        if (autoMigrations.hasNext()) {
            autoMigrations.next()!!
            throw ClassCastException()
        }

        // Every type converter the database requires must be provided, and nothing else
        val requiredTypeConverters : Map<kotlin.reflect.d, List<kotlin.reflect.d>> = db.e()
        val providedConverters : List<Any?> = configuration.q
        val usedConverters = BooleanArray(providedConverters.size)
        // Each required converter is matched against the provided list from the end, so the last
        // matching instance is the one stored in db.i under its converter class.
        for ((databaseKClass, converterClasses) in requiredTypeConverters) {
            for (converterClass in converterClasses) {
                var foundIndex = -1
                for (index in providedConverters.size - 1 downTo 0) {
                    if (converterClass.m(providedConverters[index])) {
                        usedConverters[index] = true
                        foundIndex = index
                        break
                    }
                }
                if (foundIndex < 0) {
                    throw IllegalArgumentException("A required type converter (" + converterClass.k() + ") for " + databaseKClass.k() + " is missing in the database configuration.")
                }
                val converter = providedConverters[foundIndex]
                db.i.put(converterClass, converter)
            }
        }
        // A provided converter that no entity or DAO requires is an error, just as a missing one
        // is.
        for (index in providedConverters.size - 1 downTo 0) {
            if (!usedConverters[index]) {
                throw IllegalArgumentException("Unexpected type converter " + providedConverters[index] + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.")
            }
        }

        db.b = configuration.h
        val transactionExecutor : Executor = configuration.i
        db.c_2 = v(transactionExecutor)
        val internalQueryExecutor : Executor = db.b
        if (internalQueryExecutor is H) {
            val dispatcherExecutor: H = internalQueryExecutor
        }
        val coroutineScope = A.a(kotlin.c.V(V(internalQueryExecutor), v0(null)))
        db.a = coroutineScope
        val coroutineContext : kotlin.coroutines.i = coroutineScope.f
        coroutineContext.u(V(db.c_2))
        db.g = configuration.f

        // Unwrap the open helper chain looking for the two Room support helpers
        var supportOpenHelper : androidx.sqlite.db.b? = db.d.c()
        // The loop follows b() through androidx.room.c wrappers. It ends at the first
        // androidx.room.support.b, or yields null when a helper is neither that nor a wrapper.
        while (supportOpenHelper != null && supportOpenHelper !is androidx.room.support.b) {
            supportOpenHelper = if (supportOpenHelper is androidx.room.c) supportOpenHelper.b() else null
        }
        val firstSupportHelper = supportOpenHelper as androidx.room.support.b?
        var delegateOpenHelper : androidx.sqlite.db.b? = db.d.c()
        while (delegateOpenHelper != null && delegateOpenHelper !is androidx.room.support.a) {
            delegateOpenHelper = if (delegateOpenHelper is androidx.room.c) delegateOpenHelper.b() else null
        }
        val secondSupportHelper = delegateOpenHelper as androidx.room.support.a?
        return db as PraecticeDatabase
    }

    private fun getEncryptedSharedPreferences() : SharedPreferences {
        val context : Context = component.applicationContextModule.a
        val keySpec : KeyGenParameterSpec = androidx.security.crypto.f.a
        // The master key must be a 256-bit AES/GCM/NoPadding key for encryption and decryption
        if (keySpec.keySize != 256) {
            throw IllegalArgumentException("invalid key size, want 256 bits got " + keySpec.keySize + " bits")
        }
        if (!Arrays.equals(keySpec.blockModes, arrayOf("GCM"))) {
            throw IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(keySpec.blockModes))
        }
        // The value 3 is KeyProperties.PURPOSE_ENCRYPT (1) OR PURPOSE_DECRYPT (2). A key limited
        // to only one of these purposes is rejected, because the same master key both wraps and
        // unwraps the keysets.
        if (keySpec.purposes != 3) {
            throw IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + keySpec.purposes)
        }
        if (!Arrays.equals(keySpec.encryptionPaddings, arrayOf("NoPadding"))) {
            throw IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(keySpec.encryptionPaddings))
        }
        // A key that needs user authentication must stay usable for at least one second after
        // authentication. A validity of 0 or less would require authentication on every operation,
        // which this setup does not allow.
        if (keySpec.isUserAuthenticationRequired && keySpec.userAuthenticationValidityDurationSeconds < 1) {
            throw IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
        }
        // Checking for the alias and generating the key happen under one shared lock, so that two
        // callers of this lock cannot both find the alias missing and both generate a key under
        // it.
        synchronized(androidx.security.crypto.f.b) {
            val alias = keySpec.keystoreAlias
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The AndroidKeyStore instance must be loaded before containsAlias can be queried. It
            // takes no stream or password.
            keyStore.load(null)
            if (!keyStore.containsAlias(alias)) {
                try {
                    val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    keyGenerator.init(keySpec)
                    keyGenerator.generateKey()
                } catch (e: ProviderException) {
                    // Provider failures are rewrapped as GeneralSecurityException, so callers only
                    // have to handle one checked security exception type.
                    throw GeneralSecurityException(e.message, e)
                }
            }
        }
        val masterKeyAlias = keySpec.keystoreAlias
        // Preference names are encrypted with AES256_SIV, which is deterministic: the same name
        // always encrypts to the same stored name, so it can be looked up again. Values use
        // AES256_GCM, which is randomized.
        val keyScheme = androidx.security.crypto.c.AES256_SIV
        val valueScheme = androidx.security.crypto.d.AES256_GCM

        // Reading the field forces the class's static initialization
        com.google.crypto.tink.daead.a.a
        // These registrations run before either keyset manager is built below. Keep them ahead of
        // the keyset handles that request primitives from them.
        r.g(com.google.crypto.tink.daead.c.b)
        if (!com.google.crypto.tink.config.internal.d.a()) {
            val factories = arrayOf(com.google.crypto.tink.aead.f(com.google.crypto.tink.d::class.java, 9))
            r.e(com.google.crypto.tink.aead.h(W::class.java, factories, 8), true)
        }
        com.google.crypto.tink.aead.a.a()

        val applicationContext = context.applicationContext
        val keyKeysetBuilder = androidx.compose.ui.platform.actionmodecallback.d()
        keyKeysetBuilder.k = keyScheme.a()
        // context.applicationContext can be null. This check stops before a null is stored in the
        // builder.
        if (applicationContext == null) {
            throw IllegalArgumentException("need an Android context")
        }
        keyKeysetBuilder.f = applicationContext
        // Both keysets live in the same preferences file as the encrypted data, under two distinct
        // entry names. Reusing one name for both would overwrite a keyset.
        keyKeysetBuilder.g_2 = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
        keyKeysetBuilder.h = "Praectice.Settings.Enc"
        // Both keysets are wrapped by the same Keystore master key alias that was validated and
        // created above.
        val keyUri = "android-keystore://" + masterKeyAlias
        if (!keyUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        keyKeysetBuilder.i = keyUri
        val keyKeysetManager = keyKeysetBuilder.c()
        val keyKeysetHandle : x0 = synchronized(keyKeysetManager) {
            keyKeysetManager.a.c()
        }

        val valueKeysetBuilder = androidx.compose.ui.platform.actionmodecallback.d()
        valueKeysetBuilder.k = valueScheme.a()
        valueKeysetBuilder.f = applicationContext
        valueKeysetBuilder.g_2 = "__androidx_security_crypto_encrypted_prefs_value_keyset__"
        valueKeysetBuilder.h = "Praectice.Settings.Enc"
        val valueUri = "android-keystore://" + masterKeyAlias
        if (!valueUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        valueKeysetBuilder.i = valueUri
        val valueKeysetManager = valueKeysetBuilder.c()
        val valueKeysetHandle : x0 = synchronized(valueKeysetManager) {
            valueKeysetManager.a.c()
        }

        val deterministicAead = keyKeysetHandle.z(com.google.crypto.tink.d::class.java) as com.google.crypto.tink.d
        val aead = valueKeysetHandle.z(com.google.crypto.tink.a::class.java) as com.google.crypto.tink.a
        // This file is separate from "Praectice.Settings", so encrypted and plain settings never
        // share entries. Mode 0 is Context.MODE_PRIVATE.
        val sharedPreferences = applicationContext.getSharedPreferences("Praectice.Settings.Enc", 0)
        val encryptedPref = androidx.security.crypto.e(sharedPreferences, aead, deterministicAead)
        return encryptedPref
    }

    /**
     * Both preference instances come from their providers. Resolving the encrypted one may
     * generate the Keystore master key and both keysets on first use.
     */
    private fun getEncryptedSettingsManager() : SettingsManager {
        val settings = component.settingsProvider.get() as SharedPreferences
        val encryptedSettings = component.encryptedSettingsProvider.get() as SharedPreferences
        return SettingsManager(settings, encryptedSettings)
    }
}
