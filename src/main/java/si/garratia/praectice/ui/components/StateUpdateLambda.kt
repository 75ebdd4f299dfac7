package si.garratia.praectice.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.IntSize

/** Callback that writes into [state]; [branch] selects how the argument is turned into the new value. */
class StateUpdateLambda(val state: MutableState<Any?>, val branch: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val unit = Unit
        when (branch) {
            0 -> {
                val focusState = arg as androidx.compose.ui.focus.FocusState
                state.value = focusState.isFocused
                return unit
            }
            1 -> {
                val semantics = arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                val stateVal = state.value as CharSequence
                if (!stateVal.isBlank()) {
                    val stateValString = state.value as String
                    semantics.set(SemanticsProperties.Error, stateValString)
                }
                return unit
            }
            2 -> {
                // The state must hold a Boolean. A null value fails the cast.
                state.value = !(state.value as Boolean)
                return unit
            }
            3 -> {
                val coordinates = arg as androidx.compose.ui.layout.LayoutCoordinates
                val widthVal = coordinates.size.width
                val heightVal = coordinates.size.height
                // Double the measured width with the height, e.g. width 100 and height 40 give 200 x 40.
                state.value = IntSize(widthVal * 2, heightVal)
                return unit
            }
            else -> {
                // A null or non-String argument fails this cast.
                state.value = arg as String
                return unit
            }
        }
    }
}
