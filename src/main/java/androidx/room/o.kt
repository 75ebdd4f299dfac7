/*
 * Passes its version, name and hash to its parent unchanged, while each of its seven connection
 * callbacks throws IllegalStateException, so any attempt to run it fails at once.
 */
package androidx.room

class o(version: Int, name: String, hash: String) : androidx.emoji2.text.g(version, name, hash) {
    override fun a(connection: androidx.sqlite.a): Unit = throw IllegalStateException("NOP delegate should never be called")
    override fun b(connection: androidx.sqlite.a): Unit = throw IllegalStateException("NOP delegate should never be called")
    override fun c(connection: androidx.sqlite.a): Unit = throw IllegalStateException("NOP delegate should never be called")
    override fun d(connection: androidx.sqlite.a): Unit = throw IllegalStateException("NOP delegate should never be called")
    override fun e(connection: androidx.sqlite.a): Unit = throw IllegalStateException("NOP delegate should never be called")
    override fun f(connection: androidx.sqlite.a): Unit = throw IllegalStateException("NOP delegate should never be called")
    /**
     * The one callback with a return type throws as well, so no u is ever produced.
     */
    override fun g(connection: androidx.sqlite.a): u = throw IllegalStateException("NOP delegate should never be called")
}
