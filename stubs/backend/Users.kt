package stubs.backend

import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64

/**
 * Users and sign-in: register, login with Basic credentials, token refresh and the current user.
 * A token is accepted until tokenLifetimeSeconds after it was issued and can be exchanged for a new
 * one until refreshLifetimeSeconds (both in data.json's settings).
 */
fun StandInBackend.users() {
    val users = list("users")

    fun info(user: Map<String, Any?>) = mapOf(
        "Username" to user["Username"], "DateCreated" to user["DateCreated"], "UserRole" to user["UserRole"]
    )

    route("POST", "dst/users/register", auth = false) { call ->
        val posted = parse(call.body.ifEmpty { "{}" }) as? Map<*, *>
        val name = (posted?.get("Username") as? String)?.trim().orEmpty()
        val hashedPass = posted?.get("HashedPass") as? String
        when {
            name.isEmpty() || hashedPass.isNullOrEmpty() -> error(400, "User name and password are required")
            users.any { it["Username"] == name } -> error(409, "User name $name is taken")
            else -> {
                val user = mutableMapOf<String, Any?>(
                    "Username" to name, "HashedPass" to hashedPass, "UserRole" to "Farmer",
                    "DateCreated" to Instant.now().truncatedTo(ChronoUnit.MILLIS).toString()
                )
                users += user
                StandInBackend.Reply(200, info(user), mapOf("WWW-Authenticate" to "Bearer ${issueToken(user)}"))
            }
        }
    }

    route("POST", "dst/users/login", auth = false) { call ->
        val credentials = call.headers["authorization"]?.takeIf { it.startsWith("Basic ") }?.let {
            runCatching { String(Base64.getDecoder().decode(it.removePrefix("Basic "))) }.getOrNull()
        }
        val user = credentials?.let { c ->
            users.firstOrNull { it["Username"] == c.substringBefore(':') && it["HashedPass"] == c.substringAfter(':', "") }
        }
        if (user == null) {
            error(401, "Wrong user name or password")
        } else {
            StandInBackend.Reply(200, info(user), mapOf("WWW-Authenticate" to "Bearer ${issueToken(user)}"))
        }
    }

    route("GET", "dst/users/refresh", auth = false) { call ->
        val token = bearer(call.headers)
        if (token == null || System.currentTimeMillis() >= token.refreshableUntil) {
            error(401, "The session has ended")
        } else {
            StandInBackend.Reply(200, null, mapOf("X-JWT" to issueToken(token.user)))
        }
    }

    route("GET", "dst/users/current") { call -> StandInBackend.Reply(200, info(call.user)) }
}
