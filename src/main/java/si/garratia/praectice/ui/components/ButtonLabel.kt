/*
 * Builds a button label whose text is looked up by variant through okhttp3.internal.platform.d.P,
 * tinted with color and styled with the i field of the x3 read from impl.k(z3.a). The
 * three-argument invoke fits where a row-scoped content function is expected.
 */
package si.garratia.praectice.ui.components

import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.material3.Y2
import androidx.compose.material3.x3
import androidx.compose.material3.z3

class ButtonLabel(val color: Long, val variant: Int) :
    Function3<androidx.compose.foundation.layout.q0, androidx.compose.runtime.Composer, Int, Unit>
{

    override fun invoke(rowScope: androidx.compose.foundation.layout.q0, composer: androidx.compose.runtime.Composer, changed: Int) {
        run {
            // If bits 1–2 of changed (mask 6) are clear, 4 is added when impl.g(rowScope) is true
            // and 2 otherwise; for example, changed 0 with a true result gives flags 4.
            var flags = changed
            if ((flags and 6) == 0) {
                flags = flags or if ((composer as androidx.compose.runtime.p).g(rowScope)) 4 else 2
            }
            val impl = composer as androidx.compose.runtime.p
            // The second argument is false only when flags masked with 0x13 equal exactly 18, as
            // for flags 18 or 50, while flags 4 gives 4 and so true. When impl.K returns false,
            // nothing is drawn and impl.N() runs instead.
            if (impl.K(flags and 1, (flags and 0x13) != 18)) {
                // A new VerticalAlignElement is created on every call that reaches this branch.
                val element = VerticalAlignElement()
                // Text of the label from the string resource.
                val text = okhttp3.internal.platform.d.P(impl, variant)
                val style = (impl.k(z3.a) as x3).i
                val textAlign = androidx.compose.ui.text.style.k(3)

                Y2.b(
                    text,
                    element,
                    color,
                    0L,
                    null,
                    0L,
                    textAlign,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    style,
                    impl,
                    0,
                    0,
                    65016
                )
            } else {
                impl.N()
            }
        }
    }
}
