/*
 * One answer option with observable selection and text state. Default flows are created fresh for
 * each instance, but copy() passes the same flow objects on.
 */
package si.garratia.praectice.ui.data

import kotlinx.coroutines.flow.MutableStateFlow

data class AnswerUiData(
    val id: String,
    val type: AnswerType,
    val answer: String,
    var selected: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val text: MutableStateFlow<String> = MutableStateFlow("")
)
