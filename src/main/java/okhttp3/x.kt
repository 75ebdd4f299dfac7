/*
 * Holds one set of client settings as fields with their default values. Only the dispatcher and
 * the three timeouts are var and can be changed after construction; every other field is fixed
 * when the object is made.
 */
package okhttp3

import javax.net.SocketFactory

class x {
    var dispatcher: l = l()

    val connectionPool = com.google.crypto.tink.util.b(16)

    val interceptors = ArrayList<Any?>()

    val networkInterceptors = ArrayList<Any?>()

    val eventListenerFactory = androidx.compose.animation.core.z(27)

    val retryOnConnectionFailure = true

    val authenticator: b = b.a

    val followRedirects = true

    val followSslRedirects = true

    val cookieJar: b = b.b_2

    val cache: b = b.c

    /**
     * The same object as authenticator is used here, so both fields always refer to one instance.
     */
    val proxyAuthenticator: b = authenticator

    val socketFactory: SocketFactory = SocketFactory.getDefault()

    val connectionSpecs: List<Any?> = y.F

    val protocols: List<Any?> = y.E

    val certificateChainCleaner: okhttp3.internal.tls.c = okhttp3.internal.tls.c.a

    val certificatePinner: g = g.c

    /**
     * The three timeouts share the default 10_000 and are set one by one; changing one leaves the
     * others as they are.
     */
    var connectTimeout: Int = 10_000

    var readTimeout: Int = 10_000

    var writeTimeout: Int = 10_000
}
