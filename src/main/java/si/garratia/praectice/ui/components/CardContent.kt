/*
 * Forwards a scoped card body to the stored content lambda, passing the same scope along with
 * trimmed change flags, and skips the call, running impl.N() instead, when impl.K returns false.
 */
package si.garratia.praectice.ui.components

class CardContent(val content: androidx.compose.runtime.internal.b, val variant: Int) :
    Function3<androidx.compose.foundation.layout.w, androidx.compose.runtime.Composer, Int, Unit>
{

    override fun invoke(scope: androidx.compose.foundation.layout.w, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Both branches run identical steps, so the output is the same for every value of variant.
        when (variant) {
            0 -> {
                run {
                    var flags = changed
                    // When bits 1–2 of changed are clear, they are filled from impl.g(scope): 4 if
                    // true, 2 if false.
                    if ((flags and 6) == 0) {
                        flags = flags or if ((composer as androidx.compose.runtime.p).g(scope)) 4 else 2
                    }
                    val impl = composer as androidx.compose.runtime.p
                    if (impl.K(flags and 1, (flags and 0x13) != 18)) {
                        // Only bits 1–3 (mask 0xe) of flags are passed on; for example, flags 0x16
                        // becomes 0x6.
                        content.d(scope, impl, flags and 0xe)
                    } else {
                        impl.N()
                    }
                }
            }
            else -> {
                run {
                    var flags = changed
                    if ((flags and 6) == 0) {
                        flags = flags or if ((composer as androidx.compose.runtime.p).g(scope)) 4 else 2
                    }
                    val impl = composer as androidx.compose.runtime.p
                    if (impl.K(flags and 1, (flags and 0x13) != 18)) {
                        content.d(scope, impl, flags and 0xe)
                    } else {
                        impl.N()
                    }
                }
            }
        }
    }
}
