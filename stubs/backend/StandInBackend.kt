package stubs.backend

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import okio.Buffer

/**
 * Stand-in for the app's REST backend, which can't be had here: a small HTTP server on 127.0.0.1
 * that serves the endpoints the app calls, with data kept in memory and seeded from data.json
 * beside this file. The app reaches it through the system property "praectice.backend".
 *
 * Paths are matched after ".../services/", e.g. "dst/users/login". Each area adds its endpoints in
 * a file of its own (an extension of StandInBackend that calls [route]) and lists it in [areas].
 */
class StandInBackend(val data: MutableMap<String, Any?> = seed("data.json")) {
    /** One endpoint: method, path pattern ({name} matches one segment), whether it needs a Bearer. */
    private class Route(val method: String, val pattern: List<String>, val auth: Boolean, val handle: (Call) -> Reply)

    private val routes = mutableListOf<Route>()
    private val tokens = ConcurrentHashMap<String, Token>()
    private var server: HttpServer? = null

    /** What a token stands for: its user and when it stops being accepted, and refreshable. */
    class Token(val user: MutableMap<String, Any?>, val expiresAt: Long, val refreshableUntil: Long)

    /** A request as the handlers see it. */
    class Call(
        val method: String,
        val path: String,
        val params: Map<String, String>,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: String,
        val token: Token?,
    ) {
        val user get() = token!!.user
    }

    /** A response: status, JSON body (or none), extra headers. */
    class Reply(val status: Int, val body: Any? = null, val headers: Map<String, String> = emptyMap())

    val settings get() = data["settings"] as Map<*, *>

    @Suppress("UNCHECKED_CAST")
    fun list(name: String) = data.getOrPut(name) { mutableListOf<Any?>() } as MutableList<MutableMap<String, Any?>>

    init {
        areas.forEach { it(this) }
    }

    /** Adds an endpoint; one added later for the same path answers in place of the earlier one. */
    fun route(method: String, pattern: String, auth: Boolean = true, handle: (Call) -> Reply) {
        routes.add(0, Route(method, pattern.split('/'), auth, handle))
    }

    /** A new token for [user], valid and refreshable for the lifetimes the settings give. */
    fun issueToken(user: MutableMap<String, Any?>): String {
        val now = System.currentTimeMillis()
        val token = UUID.randomUUID().toString()
        tokens[token] = Token(
            user,
            now + (settings["tokenLifetimeSeconds"] as Number).toLong() * 1000,
            now + (settings["refreshLifetimeSeconds"] as Number).toLong() * 1000,
        )
        return token
    }

    /** The token the request carries as "Authorization: Bearer …", if the backend issued it. */
    fun bearer(headers: Map<String, String>): Token? =
        headers["authorization"]?.takeIf { it.startsWith("Bearer ") }?.let { tokens[it.removePrefix("Bearer ")] }

    fun json(value: Any?): String = moshi.adapter(Any::class.java).toJson(value)

    fun parse(body: String): Any? = read(JsonReader.of(Buffer().writeUtf8(body)))

    fun error(status: Int, message: String) = Reply(status, mapOf("errorCode" to status.toString(), "message" to message))

    /** Starts serving on 127.0.0.1:[port] (0 picks a free port); returns the address for "praectice.backend". */
    fun start(port: Int = 0): String {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange ->
            try {
                serve(exchange)
            } finally {
                exchange.close()
            }
        }
        server.executor = Executors.newCachedThreadPool()
        server.start()
        this.server = server
        return "http://127.0.0.1:${server.address.port}"
    }

    fun stop() {
        server?.stop(0)
    }

    private fun serve(exchange: HttpExchange) {
        val rawPath = exchange.requestURI.rawPath
        val path = rawPath.substringAfter("/services/", "").split('/').map { URLDecoder.decode(it, "UTF-8") }
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        val query = exchange.requestURI.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        } ?: emptyMap()
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val route = routes.firstOrNull { it.method == exchange.requestMethod && matches(it.pattern, path) }
        val reply = if (route == null) {
            error(404, "No such endpoint: ${exchange.requestMethod} $rawPath")
        } else {
            val token = bearer(headers)?.takeIf { System.currentTimeMillis() < it.expiresAt }
            if (route.auth && token == null) {
                error(401, "Missing or expired token")
            } else {
                val params = route.pattern.zip(path).filter { it.first.startsWith("{") }
                    .associate { it.first.trim('{', '}') to it.second }
                route.handle(Call(exchange.requestMethod, path.joinToString("/"), params, query, headers, body, token))
            }
        }
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.status, -1)
        } else {
            val bytes = (reply.body as? String ?: json(reply.body)).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }

    private fun matches(pattern: List<String>, path: List<String>) =
        pattern.size == path.size && pattern.zip(path).all { (p, s) -> p.startsWith("{") || p == s }

    companion object {
        private val moshi = Moshi.Builder().build()

        /** The endpoints of each area, installed in every backend. */
        val areas: List<StandInBackend.() -> Unit> = listOf(StandInBackend::users, StandInBackend::home, StandInBackend::questionnaires)

        /** A seed data file of stubs/backend, read from the project root or from app/. */
        @Suppress("UNCHECKED_CAST")
        fun seed(name: String): MutableMap<String, Any?> {
            val file = listOf("stubs/backend/$name", "../stubs/backend/$name").map(::File).first { it.exists() }
            return read(JsonReader.of(Buffer().writeUtf8(file.readText()))) as MutableMap<String, Any?>
        }

        /** JSON as mutable maps and lists; a number written as a whole number (no fraction, no exponent) stays one. */
        private fun read(reader: JsonReader): Any? = when (reader.peek()) {
            JsonReader.Token.BEGIN_OBJECT -> LinkedHashMap<String, Any?>().also {
                reader.beginObject()
                while (reader.hasNext()) it[reader.nextName()] = read(reader)
                reader.endObject()
            }
            JsonReader.Token.BEGIN_ARRAY -> mutableListOf<Any?>().also {
                reader.beginArray()
                while (reader.hasNext()) it += read(reader)
                reader.endArray()
            }
            JsonReader.Token.NUMBER -> reader.nextString().let { if (it.any { c -> c in ".eE" }) it.toDouble() else it.toLong() }
            else -> reader.readJsonValue()
        }
    }
}

/** Runs the stand-in backend until stopped: port from the first argument, 8080 by default. */
fun main(args: Array<String>) {
    val url = StandInBackend().start(args.firstOrNull()?.toInt() ?: 8080)
    println("Stand-in backend on $url (start the app with -Dpraectice.backend=$url)")
}
