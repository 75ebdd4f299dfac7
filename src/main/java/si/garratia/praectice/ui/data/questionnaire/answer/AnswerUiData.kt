/*
 * Holds the answer being entered for one questionnaire question and turns it into a post payload.
 * Each kind of input (free text, single or multi selection, "other" text, a boolean string, a
 * timestamp and coordinate strings) lives in its own private MutableStateFlow, exposed read-only,
 * and changes only through the setter methods. toPostData picks a builder from the answer type and
 * then the variable type. Each builder reads the current flow values and parses strings, falling
 * back to 0, 0.0 or false when text does not parse. Nothing is reset after posting.
 */
package si.garratia.praectice.ui.data.questionnaire.answer

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import si.garratia.praectice.ui.data.questionnaire.answer.CommonAnswerPostData.BooleanAnswerPostData
import si.garratia.praectice.ui.data.questionnaire.answer.CommonAnswerPostData.IntAnswerPostData
import si.garratia.praectice.ui.data.questionnaire.answer.CommonAnswerPostData.LatLonAnswerPostData
import si.garratia.praectice.ui.data.questionnaire.answer.CommonAnswerPostData.LatLonRespData
import si.garratia.praectice.ui.data.questionnaire.answer.CommonAnswerPostData.MultiSelectIntAnswerPostData
import si.garratia.praectice.ui.data.questionnaire.answer.CommonAnswerPostData.MultiSelectNumAnswerPostData
import si.garratia.praectice.ui.data.questionnaire.answer.CommonAnswerPostData.MultiSelectTextAnswerPostData
import si.garratia.praectice.ui.data.questionnaire.answer.CommonAnswerPostData.NumericAnswerPostData
import si.garratia.praectice.ui.data.questionnaire.answer.CommonAnswerPostData.TextAnswerPostData
import si.garratia.praectice.ui.data.questionnaire.types.AnswerType
import si.garratia.praectice.ui.data.questionnaire.types.VariableType

/**
 * Equality and hashCode cover only these four constructor values, because the flows are body
 * properties, so two instances with the same ids are equal whatever answers they hold.
 */
data class AnswerUiData(
    val questionId: Long,
    val sectionId: Long?,
    val type: AnswerType,
    val variableType: VariableType
) {

    private val _input = MutableStateFlow("")
    val input: StateFlow<String> = _input.asStateFlow()

    /**
     * The pair (-1, "") means nothing is selected. Only the string half is ever posted, so with no
     * selection an Integer answer posts 0 and a Text answer posts "".
     */
    private val _singleSelection = MutableStateFlow(Pair(-1L, ""))
    val singleSelection: StateFlow<Pair<Long, String>> = _singleSelection.asStateFlow()

    private val _multiSelection = MutableStateFlow<List<Pair<Long, String>>>(emptyList())
    val multiSelection: StateFlow<List<Pair<Long, String>>> = _multiSelection.asStateFlow()

    private val _otherInput = MutableStateFlow<String?>(null)

    /**
     * Contains null when inactive or the value.
     */
    val otherInput: StateFlow<String?> = _otherInput.asStateFlow()

    private val _boolInput = MutableStateFlow<String?>(null)

    /**
     * Contains null when not set, "true" or "false"
     */
    val boolInput: StateFlow<String?> = _boolInput.asStateFlow()

    /**
     * -1 means no date chosen. It is formatted as is, giving 1969-12-31T23:59:59.999Z.
     */
    private val _dateTimeTimestamp = MutableStateFlow(-1L)
    val dateTimeTimestamp: StateFlow<Long> = _dateTimeTimestamp.asStateFlow()

    /**
     * Coordinates stay as typed text and are parsed only in getLatLonAnswer.
     */
    private val _latitude = MutableStateFlow("")
    val latitude: StateFlow<String> = _latitude.asStateFlow()
    private val _longitude = MutableStateFlow("")
    val longitude: StateFlow<String> = _longitude.asStateFlow()

    /**
     * Assigns a new list rather than changing the old one, so the StateFlow sees a new value and
     * emits it. Duplicate ids are not checked, so adding an item twice posts it twice.
     */
    fun addMultiSelection(listItemId: Long, valueString: String) {
        val list = _multiSelection.value.toMutableList()
        list.add(Pair(listItemId, valueString))
        _multiSelection.value = list
    }

    /**
     * An empty string marks the other field as active but blank, which is different from null
     * (inactive).
     */
    fun addOtherInput() {
        _otherInput.value = ""
    }

    fun clearMultiSelection() {
        _multiSelection.value = emptyList()
    }

    fun clearOtherInput() {
        _otherInput.value = null
    }

    /**
     * Removes only the first entry with this id. An unknown id leaves an equal list, which
     * StateFlow does not emit again.
     */
    fun removeMultiSelection(listItemId: Long) {
        val list = _multiSelection.value.toMutableList()
        val item = list.firstOrNull { it.first == listItemId }
        item?.let { list.remove(it) }
        _multiSelection.value = list
    }

    /**
     * Has the same effect as clearOtherInput.
     */
    fun removeOtherInput() {
        _otherInput.value = null
    }

    /**
     * Accepts any string. getBooleanAnswer treats only "true" (any case) as true, and null or
     * anything else as false.
     */
    fun setBoolInput(value: String) {
        _boolInput.value = value
    }

    fun setDateAndTimeTimestamp(timestamp: Long) {
        _dateTimeTimestamp.value = timestamp
    }

    fun setInput(str: String) {
        _input.value = str
    }

    fun setLatitude(latitude: String) {
        _latitude.value = latitude
    }

    fun setLongitude(longitude: String) {
        _longitude.value = longitude
    }

    fun setOtherInput(value: String) {
        _otherInput.value = value
    }

    fun setSingleSelection(listItemId: Long, valueString: String) {
        _singleSelection.value = Pair(listItemId, valueString)
    }

    /**
     * Returns null for AnswerType.None and for Input answers whose variable type is not one of the
     * six handled here.
     */
    fun toPostData(): CommonAnswerPostData? {
        return when (type) {
            AnswerType.Input -> {
                when (variableType) {
                    VariableType.Text -> getTextAnswer()
                    VariableType.Integer -> getIntAnswer()
                    VariableType.Numeric -> getNumericAnswer()
                    VariableType.Boolean -> getBooleanAnswer()
                    VariableType.DateTime -> getDateTimeAnswer()
                    VariableType.Gps -> getLatLonAnswer()
                    else -> null
                }
            }
            // The plain and "or other" selection kinds share one builder. Any non-null other text
            // replaces the chosen item.
            AnswerType.SingleSelection, AnswerType.SingleSelectionOrOtherInput -> getSingleSelectAnswer(variableType)
            AnswerType.MultiSelection, AnswerType.MultiSelectionAndOtherInput -> getMultiSelectAnswer(variableType)
            AnswerType.None -> null
        }
    }

    private fun getBooleanAnswer() =
        BooleanAnswerPostData(sectionId, questionId, boolInput.value.toBoolean())

    private fun getDateTimeAnswer(): TextAnswerPostData {
        val mills = dateTimeTimestamp.value
        val utc = TimeZone.getTimeZone("UTC")
        // The quoted 'Z' together with the UTC zone gives ISO-8601 UTC text; for example, 0
        // becomes 1970-01-01T00:00:00.000Z. Locale.US keeps the digits ASCII.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        sdf.timeZone = utc
        val data = sdf.format(Date(mills)) ?: ""
        return TextAnswerPostData(sectionId, questionId, data)
    }

    /**
     * Empty text, non-numeric text like "12a" and values beyond the Int range all post 0.
     */
    private fun getIntAnswer() =
        IntAnswerPostData(sectionId, questionId, input.value.toIntOrNull() ?: 0)

    private fun getLatLonAnswer(): LatLonAnswerPostData {
        val data = LatLonRespData(
            latitude.value.toDoubleOrNull() ?: 0.0,
            longitude.value.toDoubleOrNull() ?: 0.0
        )
        return LatLonAnswerPostData(sectionId, questionId, data)
    }

    /**
     * Parses each selection's display string, not its id. Unparseable items become 0 or 0.0, and a
     * non-empty other value is appended last.
     */
    private fun getMultiSelectAnswer(variableType: VariableType): CommonAnswerPostData {
        return when (variableType) {
            VariableType.IntegerArray -> {
                val data =
                    _multiSelection.value.map { it.second.toIntOrNull() ?: 0 }.toMutableList()
                otherInput.value?.let {
                    if (it.isNotEmpty()) {
                        data.add(it.toIntOrNull() ?: 0)
                    }
                }
                MultiSelectIntAnswerPostData(sectionId, questionId, data)
            }
            VariableType.NumericArray -> {
                val data =
                    _multiSelection.value.map { it.second.toDoubleOrNull() ?: 0.0 }.toMutableList()
                otherInput.value?.let {
                    if (it.isNotEmpty()) {
                        data.add(it.toDoubleOrNull() ?: 0.0)
                    }
                }
                MultiSelectNumAnswerPostData(sectionId, questionId, data)
            }
            else -> {
                val data = _multiSelection.value.map { it.second }.toMutableList()
                otherInput.value?.let {
                    if (it.isNotEmpty()) {
                        data.add(it)
                    }
                }
                MultiSelectTextAnswerPostData(sectionId, questionId, data)
            }
        }
    }

    private fun getNumericAnswer() =
        NumericAnswerPostData(sectionId, questionId, input.value.toDoubleOrNull() ?: 0.0)

    private fun getSingleSelectAnswer(variableType: VariableType): CommonAnswerPostData {
        // A non-null other value wins even when empty. So with other "" and selection (3, "5"), an
        // Integer answer posts 0.
        val data = otherInput.value ?: singleSelection.value.second
        return when (variableType) {
            VariableType.Text -> TextAnswerPostData(sectionId, questionId, data)
            VariableType.Integer -> IntAnswerPostData(sectionId, questionId, data?.toIntOrNull() ?: 0)
            VariableType.Numeric -> NumericAnswerPostData(sectionId, questionId, data?.toDoubleOrNull() ?: 0.0)
            // toBooleanStrictOrNull accepts only exact "true" or "false", so "True" posts false
            // here, while getBooleanAnswer would post true.
            VariableType.Boolean -> BooleanAnswerPostData(sectionId, questionId, data?.toBooleanStrictOrNull() ?: false)
            else -> TextAnswerPostData(sectionId, questionId, data)
        }
    }

    /**
     * Posts the raw input unchanged, including an empty string.
     */
    private fun getTextAnswer() =
        TextAnswerPostData(sectionId, questionId, input.value)
}
