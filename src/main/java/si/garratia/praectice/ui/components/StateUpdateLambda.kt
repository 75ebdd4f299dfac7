package si.garratia.praectice.ui.components

import androidx.compose.runtime.Z

/** Callback that writes into [state]; [branch] selects how the argument is turned into the new value. */
class StateUpdateLambda(val state: Z<Any?>, val branch: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (branch) {
            0 -> {
                val focusState = arg as androidx.compose.ui.focus.s
                // The arg must be a focus.u. Any other focus.s implementation fails this cast.
                state.value = (focusState as androidx.compose.ui.focus.u).b()
                return Unit
            }
            1 -> {
                val semantics = arg as androidx.compose.ui.semantics.k
                val stateVal = state.value as CharSequence
                if (!kotlin.text.l.w0(stateVal)) {
                    val stateValString = state.value as String
                    semantics.m(androidx.compose.ui.semantics.r.J, stateValString)
                }
                return Unit
            }
            2 -> {
                // The state must hold a Boolean. A null value fails the cast.
                state.value = !(state.value as Boolean)
                return Unit
            }
            3 -> {
                val coordinates = arg as androidx.compose.ui.layout.r
                val widthVal = (coordinates.U() shr 32).toInt()
                // Masking height with 0xffffffffL stops a negative height from filling the high
                // half with sign bits. For example, width 100 and height 40 store (200 shl 32) or
                // 40.
                val heightVal = (coordinates.U() and 0xffffffffL).toInt()
                // Packs double the measured width into the high half and the height into the low half.
                state.value = androidx.compose.ui.unit.l((widthVal * 2).toLong() shl 32 or (heightVal.toLong() and 0xffffffffL))
                return Unit
            }
            else -> {
                // A null or non-String argument fails this cast.
                state.value = arg as String
                return Unit
            }
        }
    }
}
