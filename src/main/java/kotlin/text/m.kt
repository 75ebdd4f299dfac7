package kotlin.text

/**
 * Function object that picks its behaviour by caseIndex and uses the captured value as its input.
 * Cases 0, 8 and 9 each expect one argument type, and any other caseIndex, negatives included, falls
 * to the last branch. p1 is cast with `as`, so passing the wrong argument type for a case throws
 * ClassCastException rather than returning null.
 */
class m(val value: String, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Return type varies by case. Case 0 returns a String; every other case returns Unit. The
        // DAO lookups that R8 merged in here are the DAOs' own functions (database/daos/DaoQueries.kt).
        return when (caseIndex) {
            0 -> {
                // Prefixes non-blank lines with the indent; blank lines shorter than the indent become the indent
                val info = p1 as String
                // With value = "    " (four spaces): "x" becomes "    x", "  " becomes "    ", and
                // "      " (six spaces) is kept as it is. A blank line is never lengthened past
                // the indent, and an empty line becomes the indent.
                if (info.isBlank()) {
                    // Comparing lengths keeps blank lines that are already longer than the indent
                    // exactly as they are.
                    if (info.length < value.length) {
                        value
                    } else {
                        info
                    }
                } else {
                    value + info
                }
            }

            8 -> {
                // Cases 8 and 9 differ only in the headline string. value is
                // interpolated after the comma.
                val property = p1 as androidx.compose.ui.semantics.k
                androidx.compose.ui.semantics.t.d(property, "${splitties.init.appCtx.getString(androidx.compose.material3.R.string.m3c_date_range_picker_end_headline)}, $value")
                Unit
            }

            9 -> {
                val property = p1 as androidx.compose.ui.semantics.k
                androidx.compose.ui.semantics.t.d(property, "${splitties.init.appCtx.getString(androidx.compose.material3.R.string.m3c_date_range_picker_start_headline)}, $value")
                Unit
            }

            else -> {
                // Reached for caseIndex 10 and for every value outside 0 to 9, so an unexpected
                // index still expects this argument type.
                val property = p1 as androidx.compose.ui.semantics.k
                androidx.compose.ui.semantics.t.h(
                    property,
                    androidx.compose.ui.text.h(value)
                )
                // This runs after the call above, on the same property.
                androidx.compose.ui.semantics.t.f(property, 0)
                Unit
            }
        }
    }
}
