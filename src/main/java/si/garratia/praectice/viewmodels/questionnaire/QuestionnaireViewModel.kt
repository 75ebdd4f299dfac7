/*
 * Runs a questionnaire screen one element at a time: it keeps answers by question id, exposes the
 * current index, element, progress text and Next-button state as flows, validates and posts the
 * current answer before moving on, and can restore answers from saved JSON. The UI edits answers
 * through updateAnswer and updateNextEnabled; onNextClicked checks the value with isAnswerValid,
 * posts it through submitAnswer and executeRequest, and only in the completion callback calls
 * advance, which moves the index and refreshes the progress text and Next. loadAnswers only fills
 * AnswerUiData objects already in answers, so answers and questionnaireFlow must be filled first.
 * startLocationUpdates checks permission and GPS, collects fixes on its own scope, warns about
 * poor accuracy and stops after the first fix when offline; stopLocationUpdates, also called from
 * onCleared, ends that collection. A companion helper asks Play services whether device settings
 * allow a high-accuracy request.
 */
package si.garratia.praectice.viewmodels.questionnaire

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONArray
import androidx.core.content.ContextCompat
import si.garratia.praectice.location.findActivity
import si.garratia.praectice.location.LocationHelper
import si.garratia.praectice.location.LocationRequester
import si.garratia.praectice.location.MyLocation
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.R
import si.garratia.praectice.settings.SettingsManager
import si.garratia.praectice.ui.data.ScreenUiState
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireElementUiData
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInstanceUiData
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireUiData
import si.garratia.praectice.ui.data.questionnaire.answer.AnswerUiData
import si.garratia.praectice.ui.data.questionnaire.answer.CommonAnswerPostData
import si.garratia.praectice.ui.data.questionnaire.types.AnswerType
import si.garratia.praectice.ui.data.questionnaire.types.VariableType
import si.garratia.praectice.utils.Utils
import si.garratia.praectice.viewmodels.BaseViewModel
import si.garratia.praectice.viewmodels.ScreenStateHolder

/**
 * Each piece of screen state is a mutable flow paired with a read-only view. The mutable flows are
 * public except progress text, Next enabled and location tracking, which only this class writes.
 * Nothing here assigns questionnaireFlow, totalCountFlow or questionnaireInstance, or creates
 * entries in answers, so other code must do that before navigation or restoring answers works.
 */
class QuestionnaireViewModel(
    val repository: FarmRepositoryImpl,
    settingsManager: SettingsManager
) : BaseViewModel() {
    /**
     * A new helper is created by every startLocationUpdates call that passes the permission and
     * GPS checks, and stopLocationUpdates clears it. Other code can read it, but only this class
     * can write it.
     */
    var locationHelper: LocationHelper? = null
        private set
    /**
     * Owns the location collection and runs on Dispatchers.Default. It is separate from
     * viewModelScope, so it lives until stopLocationUpdates cancels it, and it is null while
     * nothing is being tracked.
     */
    private var locationScope: CoroutineScope? = null

    /**
     * submitAnswer reads questionnaireUuid and uuid from this on every post that is not locked.
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var questionnaireInstance: QuestionnaireInstanceUiData

    /**
     * Backing holder for uiStateFlow. Its only write path is setUiState.
     */
    private val screenStateStore = ScreenStateHolder()

    val settings = settingsManager

    /**
     * The loaded questionnaire. advance takes elements from it by index, loadAnswers matches list
     * items in it, and startLocationUpdates reads offlinePrecisionLimit from it. While it is null,
     * advance sets the current element to null.
     */
    val questionnaireFlow = MutableStateFlow<QuestionnaireUiData?>(null)
    val questionnaireState: StateFlow<QuestionnaireUiData?> = questionnaireFlow.asStateFlow()

    /**
     * Keyed by questionId. A LinkedHashMap keeps first-insertion order, and putting an existing
     * key again through updateAnswer replaces the value without moving the entry. loadAnswers only
     * updates entries that already exist.
     */
    val answers = LinkedHashMap<Long, AnswerUiData>()

    val currentIndexFlow = MutableStateFlow(-1) // -1 until the first element is shown
    val currentIndex: StateFlow<Int> = currentIndexFlow

    /**
     * In this class only advance writes it, using the element at currentIndex. While it is null,
     * isAnswerValid passes and updateNextEnabled disables Next.
     */
    val currentElementFlow = MutableStateFlow<QuestionnaireElementUiData?>(null)
    @JvmField
    val currentElement: StateFlow<QuestionnaireElementUiData?> = currentElementFlow

    /**
     * Upper bound for advance and the second number in the progress text. While it stays 0,
     * advance never moves the index.
     */
    val totalCountFlow = MutableStateFlow(0)
    @JvmField
    val totalCount: StateFlow<Int> = totalCountFlow

    val isBusyFlow = MutableStateFlow(false)
    val isBusy: StateFlow<Boolean> = isBusyFlow

    /**
     * When true, the screen is a walk-through: Next is always enabled, onNextClicked skips
     * validation and posting, and submitAnswer runs its callback at once without sending anything.
     */
    val isLockedFlow = MutableStateFlow(false)
    val isLocked: StateFlow<Boolean> = isLockedFlow

    /**
     * Only read by updateProgressText. A change takes effect at the next call to it, such as the
     * one in advance.
     */
    @JvmField
    val showProgressFlow = MutableStateFlow(false)
    val showProgress: StateFlow<Boolean> = showProgressFlow

    /**
     * Rebuilt by updateProgressText; it holds an empty string while progress is hidden.
     */
    private val progressTextFlow = MutableStateFlow("")
    val progressText: StateFlow<String> = progressTextFlow

    /**
     * Starts enabled and is recomputed only by updateNextEnabled.
     */
    private val isNextEnabledFlow = MutableStateFlow(true)
    val isNextEnabled: StateFlow<Boolean> = isNextEnabledFlow

    /**
     * Becomes true once startLocationUpdates has launched collection, and false in
     * stopLocationUpdates.
     */
    private val isLocationTracking = MutableStateFlow(false)
    val isLocationTrackingState: StateFlow<Boolean> = isLocationTracking

    val isInitializedFlow = MutableStateFlow(false)
    val isInitialized: StateFlow<Boolean> = isInitializedFlow

    /**
     * True when there is no active network; a fix is then taken once, see startLocationUpdates.
     */
    private val offline = flow {
        // The flow is cold, so the network check runs again on each collection. The first() call
        // in startLocationUpdates therefore sees connectivity at the moment tracking starts.
        emit((splitties.init.appCtx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetwork == null)
    }

    /**
     * Set once a location of the current request has been handed on.
     */
    private val readyToTrack = MutableStateFlow(false)

    /**
     * Nothing in this class removes entries from this list.
     */
    val pendingAnswers: MutableList<CommonAnswerPostData> = mutableListOf()

    /**
     * Checks only number ranges; whether an answer is present at all is decided by
     * updateNextEnabled. The result is true when there is no element, when the element is
     * optional, when no answer is stored, when the variable is not numeric, and for answer types
     * other than the two checked below. Array number types are range-checked the same way when
     * they are answered by plain input.
     */
    fun isAnswerValid(): Boolean {
        val element = currentElement.value ?: return true
        if (element.isOptional) return true

        return findAnswer(element.questionId)?.let { answer ->
            when (element.variable.variableType) {
                VariableType.Integer,
                VariableType.IntegerArray,
                VariableType.Numeric,
                VariableType.NumericArray -> {
                    when (element.answerType) {
                        AnswerType.Input -> {
                            // The raw input text is range-checked against the element's variable
                            // by Utils.isValueInRange.
                            Utils.isValueInRange(element.variable, answer.input.value)
                        }

                        AnswerType.SingleSelectionOrOtherInput,
                        AnswerType.MultiSelectionAndOtherInput -> {
                            // A null other value means no free text was entered, so only the list
                            // choice counts and there is nothing to range-check.
                            val otherValue = answer.otherInput.value
                            otherValue == null || Utils.isValueInRange(element.variable, otherValue)
                        }

                        else -> true
                    }
                }

                else -> true // no check required
            }
        } ?: true // no answer
    }

    /**
     * Restores answers from text that wraps a JSON array, for example "data=[{...}]" becomes
     * "[{...}]". The text is cut from the first '[' to the last ']'. Entries whose questionId has
     * no AnswerUiData in answers are skipped. Selection types also need questionnaireState loaded
     * so stored values can be mapped to list item ids.
     */
    fun loadAnswers(jsonString: String) {
        val jsonStart = jsonString.indexOf('[')
        val jsonEnd = jsonString.lastIndexOf(']')

        // Without either bracket the method returns and nothing is restored.
        if (jsonStart <= -1 || jsonEnd <= -1) return

        val jsonArrString = jsonString.substring(jsonStart, jsonEnd + 1)

        if (jsonArrString.trim().isEmpty()) return

        // The array is parsed before the per-entry try, so malformed array text raises
        // JSONException to the caller. Only failures inside a single entry are logged and skipped.
        val answersArray = JSONArray(jsonArrString)
        for (index in 0..answersArray.length()) {
            // Each entry has its own try, so an error in one entry is logged below and the loop
            // moves on to the next.
            try {
                val answerObject = answersArray.optJSONObject(index)
                // Each entry is serialized again as its own JSON text, so Moshi can parse it into
                // the post-data class for its answer type. The value is null when the element at
                // that index is not a JSON object.
                val answerString = answersArray.optJSONObject(index)?.toString()
                // A missing questionId or a non-object entry gives -1, which is looked up in
                // answers like any other key.
                val questionnaireElementId = answerObject?.optLong("questionId", -1L) ?: -1L
                val answerUiData = answers[questionnaireElementId]

                if (answerUiData != null) {
                    // The element is needed only for selection types, to turn stored values back
                    // into list item ids. When it is not found, selection answers are not
                    // restored, but Input answers still are.
                    val questionnaireElement = questionnaireState.value?.questionnaireElements
                        ?.firstOrNull { it.questionId == questionnaireElementId }

                    // Dispatches first on answer type, then on variable type. Combinations not
                    // listed leave the answer untouched. Each branch parses with fromJsonOrNull
                    // and acts only when parsing worked and the answer field is not null.
                    when (answerUiData.type) {
                        AnswerType.Input -> {
                            when (answerUiData.variableType) {
                                VariableType.Text -> {
                                    fromJsonOrNull(
                                        answerString,
                                        CommonAnswerPostData.TextAnswerPostData::class.java
                                    )
                                        ?.let {
                                            if (it.answer != null) {
                                                answerUiData.setInput(it.answer)
                                            }
                                        }
                                }

                                // An integer goes back as its string form, so 42 becomes the input
                                // "42".
                                VariableType.Integer -> {
                                    fromJsonOrNull(
                                        answerString,
                                        CommonAnswerPostData.IntAnswerPostData::class.java
                                    )
                                        ?.let {
                                            if (it.answer != null) {
                                                answerUiData.setInput(it.answer.toString())
                                            }
                                        }
                                }

                                // A Double goes back through toString, so a stored 3 becomes "3.0"
                                // and 3.5 becomes "3.5".
                                VariableType.Numeric -> {
                                    fromJsonOrNull(
                                        answerString,
                                        CommonAnswerPostData.NumericAnswerPostData::class.java
                                    )
                                        ?.let {
                                            if (it.answer != null) {
                                                answerUiData.setInput(it.answer.toString())
                                            }
                                        }
                                }

                                // Boolean toString gives "true" or "false", and setBoolInput
                                // receives that text.
                                VariableType.Boolean -> {
                                    fromJsonOrNull(
                                        answerString,
                                        CommonAnswerPostData.BooleanAnswerPostData::class.java
                                    )
                                        ?.let {
                                            if (it.answer != null) {
                                                answerUiData.setBoolInput(it.answer.toString().lowercase())
                                            }
                                        }
                                }

                                VariableType.DateTime -> {
                                    // Date and time are stored as text and read with the text
                                    // post-data class before Utils.getDateTimePair converts them.
                                    fromJsonOrNull(
                                        answerString,
                                        CommonAnswerPostData.TextAnswerPostData::class.java
                                    )
                                        ?.let {
                                            if (it.answer != null) {
                                                // The second component of the pair is the
                                                // timestamp.
                                                answerUiData.setDateAndTimeTimestamp(
                                                    Utils.getDateTimePair(it.answer).second
                                                )
                                            }
                                        }
                                }

                                VariableType.Gps -> {
                                    fromJsonOrNull(
                                        answerString,
                                        CommonAnswerPostData.LatLonAnswerPostData::class.java
                                    )
                                        ?.let {
                                            if (it.answer != null) {
                                                // Latitude and longitude are set as separate
                                                // strings, for example 46.05 becomes "46.05".
                                                // updateNextEnabled later parses them back and
                                                // range-checks them.
                                                answerUiData.setLatitude(it.answer.latitude.toString())
                                                answerUiData.setLongitude(it.answer.longitude.toString())
                                            }
                                        }
                                }

                                else -> {}
                            }
                        }
                        // The stored value is matched against the list items' valueString, and the
                        // first match wins. Both the item id and the value are set. With no match,
                        // nothing is restored.
                        AnswerType.SingleSelection -> {
                            when (answerUiData.variableType) {
                                VariableType.Text -> {
                                    fromJsonOrNull(
                                        answerString,
                                        CommonAnswerPostData.TextAnswerPostData::class.java
                                    )
                                        ?.let {
                                            if (it.answer != null) {
                                                questionnaireElement?.let { el ->
                                                    val listItem = el.list.listItems
                                                        .find { item -> item.valueString == it.answer }

                                                    if (listItem != null) {
                                                        answerUiData.setSingleSelection(
                                                            listItem.id,
                                                            it.answer
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                }

                                VariableType.Integer -> {
                                    fromJsonOrNull(
                                        answerString,
                                        CommonAnswerPostData.IntAnswerPostData::class.java
                                    )
                                        ?.let {
                                            if (it.answer != null) {
                                                // List values are parsed with toIntOrNull, so "5"
                                                // matches a stored 5 but "5.0" matches nothing.
                                                questionnaireElement?.let { el ->
                                                    val listItem = el.list.listItems
                                                        .find { item ->
                                                            item.valueString.toIntOrNull() == it.answer
                                                        }

                                                    if (listItem != null) {
                                                        answerUiData.setSingleSelection(
                                                            listItem.id,
                                                            it.answer.toString()
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                }

                                VariableType.Numeric -> {
                                    fromJsonOrNull(
                                        answerString,
                                        CommonAnswerPostData.NumericAnswerPostData::class.java
                                    )
                                        ?.let {
                                            if (it.answer != null) {
                                                questionnaireElement?.let { el ->
                                                    val listItem = el.list.listItems
                                                        .find { item ->
                                                            item.valueString.toDoubleOrNull() == it.answer
                                                        }

                                                    if (listItem != null) {
                                                        answerUiData.setSingleSelection(
                                                            listItem.id,
                                                            it.answer.toString()
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                }

                                VariableType.Boolean -> {
                                    fromJsonOrNull(
                                        answerString,
                                        CommonAnswerPostData.BooleanAnswerPostData::class.java
                                    )
                                        ?.let {
                                            if (it.answer != null) {
                                                // toBooleanStrictOrNull accepts only exact "true" or
                                                // "false", so a list value "True" never matches.
                                                questionnaireElement?.let { el ->
                                                    val listItem = el.list.listItems
                                                        .find { item ->
                                                            item.valueString.toBooleanStrictOrNull() == it.answer
                                                        }

                                                    if (listItem != null) {
                                                        answerUiData.setSingleSelection(
                                                            listItem.id,
                                                            it.answer.toString()
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                }

                                else -> {}
                            }
                        }
                        // Works like SingleSelection, except that a value missing from the list
                        // goes into the other input. For example, a stored "Maize" with no such
                        // list item becomes other text "Maize".
                        AnswerType.SingleSelectionOrOtherInput -> {
                            when (answerUiData.variableType) {
                                VariableType.Text -> {
                                    fromJsonOrNull(
                                        answerString,
                                        CommonAnswerPostData.TextAnswerPostData::class.java
                                    )
                                        ?.let {
                                            if (it.answer != null) {
                                                questionnaireElement?.let { el ->
                                                    val listItem = el.list.listItems
                                                        .find { item -> item.valueString == it.answer }

                                                    if (listItem != null) {
                                                        answerUiData.setSingleSelection(
                                                            listItem.id,
                                                            it.answer
                                                        )
                                                    } else {
                                                        answerUiData.setOtherInput(it.answer)
                                                    }
                                                }
                                            }
                                        }
                                }

                                VariableType.Integer -> {
                                    fromJsonOrNull(
                                        answerString,
                                        CommonAnswerPostData.IntAnswerPostData::class.java
                                    )
                                        ?.let {
                                            if (it.answer != null) {
                                                questionnaireElement?.let { el ->
                                                    val listItem = el.list.listItems
                                                        .find { item ->
                                                            item.valueString.toIntOrNull() == it.answer
                                                        }

                                                    if (listItem != null) {
                                                        answerUiData.setSingleSelection(
                                                            listItem.id,
                                                            it.answer.toString()
                                                        )
                                                    } else {
                                                        // An integer not in the list becomes other text in
                                                        // its string form, for example 17 becomes "17".
                                                        answerUiData.setOtherInput(it.answer.toString())
                                                    }
                                                }
                                            }
                                        }
                                }

                                VariableType.Numeric -> {
                                    fromJsonOrNull(
                                        answerString,
                                        CommonAnswerPostData.NumericAnswerPostData::class.java
                                    )
                                        ?.let {
                                            if (it.answer != null) {
                                                questionnaireElement?.let { el ->
                                                    val listItem = el.list.listItems
                                                        .find { item ->
                                                            item.valueString.toDoubleOrNull() == it.answer
                                                        }

                                                    if (listItem != null) {
                                                        answerUiData.setSingleSelection(
                                                            listItem.id,
                                                            it.answer.toString()
                                                        )
                                                    } else {
                                                        answerUiData.setOtherInput(it.answer.toString())
                                                    }
                                                }
                                            }
                                        }
                                }

                                VariableType.Boolean -> {
                                    fromJsonOrNull(
                                        answerString,
                                        CommonAnswerPostData.BooleanAnswerPostData::class.java
                                    )
                                        ?.let {
                                            if (it.answer != null) {
                                                questionnaireElement?.let { el ->
                                                    val listItem = el.list.listItems
                                                        .find { item ->
                                                            item.valueString.toBooleanStrictOrNull() == it.answer
                                                        }

                                                    if (listItem != null) {
                                                        answerUiData.setSingleSelection(
                                                            listItem.id,
                                                            it.answer.toString()
                                                        )
                                                    } else {
                                                        answerUiData.setOtherInput(it.answer.toString())
                                                    }
                                                }
                                            }
                                        }
                                }

                                else -> {}
                            }
                        }
                        // Each stored value is matched on its own. Matched values are added with
                        // their item id, and values not in the list are dropped.
                        AnswerType.MultiSelection -> {
                            when (answerUiData.variableType) {
                                VariableType.TextArray -> {
                                    fromJsonOrNull(
                                        answerString,
                                        CommonAnswerPostData.MultiSelectTextAnswerPostData::class.java
                                    )
                                        ?.let {
                                            if (it.answer != null) {
                                                questionnaireElement?.let { el ->
                                                    it.answer.forEach { item ->
                                                        val listItem = el.list.listItems
                                                            .find { li -> li.valueString == item }

                                                        if (listItem != null) {
                                                            answerUiData.addMultiSelection(
                                                                listItem.id,
                                                                item
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                }

                                VariableType.IntegerArray -> {
                                    fromJsonOrNull(
                                        answerString,
                                        CommonAnswerPostData.MultiSelectIntAnswerPostData::class.java
                                    )
                                        ?.let {
                                            if (it.answer != null) {
                                                questionnaireElement?.let { el ->
                                                    it.answer.forEach { item ->
                                                        val intItem = item.toInt()

                                                        val listItem = el.list.listItems
                                                            .find { li -> li.valueString.toIntOrNull() == intItem }

                                                        if (listItem != null) {
                                                            answerUiData.addMultiSelection(
                                                                listItem.id,
                                                                intItem.toString()
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                }

                                VariableType.NumericArray -> {
                                    fromJsonOrNull(
                                        answerString,
                                        CommonAnswerPostData.MultiSelectNumAnswerPostData::class.java
                                    )
                                        ?.let {
                                            if (it.answer != null) {
                                                questionnaireElement?.let { el ->
                                                    it.answer.forEach { item ->
                                                        val numItem = item.toDouble()

                                                        val listItem = el.list.listItems
                                                            .find { li ->
                                                                li.valueString.toDoubleOrNull() == numItem
                                                            }

                                                        if (listItem != null) {
                                                            answerUiData.addMultiSelection(
                                                                listItem.id,
                                                                numItem.toString()
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                }

                                else -> {}
                            }
                        }
                        // Values not in the list go to the other input. setOtherInput is called
                        // once for each unmatched value in array order, so with several unmatched
                        // values the last call is the last one applied.
                        AnswerType.MultiSelectionAndOtherInput -> {
                            when (answerUiData.variableType) {
                                VariableType.TextArray -> {
                                    fromJsonOrNull(
                                        answerString,
                                        CommonAnswerPostData.MultiSelectTextAnswerPostData::class.java
                                    )
                                        ?.let {
                                            if (it.answer != null) {
                                                questionnaireElement?.let { el ->
                                                    it.answer.forEach { item ->
                                                        val listItem = el.list.listItems
                                                            .find { li -> li.valueString == item }

                                                        if (listItem != null) {
                                                            answerUiData.addMultiSelection(
                                                                listItem.id,
                                                                item
                                                            )
                                                        } else {
                                                            answerUiData.setOtherInput(item)
                                                        }
                                                    }
                                                }

                                                // a value given more than once is also the other input
                                                it.answer.groupingBy { value -> value }.eachCount()
                                                    .filter { entry -> entry.value > 1 }
                                                    .forEach { (value, count) ->
                                                        if (count > 1) {
                                                            // This pass runs after the per-item pass and outside
                                                            // the element check, so it applies even when the
                                                            // element is not found. For example, ["a","x","a"]
                                                            // with list value "a" first sets other text "x" and
                                                            // then sets "a".
                                                            answerUiData.setOtherInput(value)
                                                        }
                                                    }
                                            }
                                        }
                                }

                                VariableType.IntegerArray -> {
                                    fromJsonOrNull(
                                        answerString,
                                        CommonAnswerPostData.MultiSelectIntAnswerPostData::class.java
                                    )
                                        ?.let {
                                            if (it.answer != null) {
                                                questionnaireElement?.let { el ->
                                                    it.answer.forEach { item ->
                                                        val intItem = item.toInt()

                                                        val listItem = el.list.listItems
                                                            .find { li -> li.valueString.toIntOrNull() == intItem }

                                                        if (listItem != null) {
                                                            answerUiData.addMultiSelection(
                                                                listItem.id,
                                                                intItem.toString()
                                                            )
                                                        } else {
                                                            answerUiData.setOtherInput(
                                                                intItem.toString()
                                                            )
                                                        }
                                                    }
                                                }

                                                // Duplicates are counted on the raw items before
                                                // toInt, and the value written back is the integer's
                                                // string form.
                                                it.answer.groupingBy { value -> value }.eachCount()
                                                    .filter { entry -> entry.value > 1 }
                                                    .forEach { (value, count) ->
                                                        if (count > 1) {
                                                            answerUiData.setOtherInput(value.toInt().toString())
                                                        }
                                                    }
                                            }
                                        }
                                }

                                VariableType.NumericArray -> {
                                    fromJsonOrNull(
                                        answerString,
                                        CommonAnswerPostData.MultiSelectNumAnswerPostData::class.java
                                    )
                                        ?.let {
                                            if (it.answer != null) {
                                                questionnaireElement?.let { el ->
                                                    it.answer.forEach { item ->
                                                        val numItem = item.toDouble()

                                                        val listItem = el.list.listItems
                                                            .find { li ->
                                                                li.valueString.toDoubleOrNull() == numItem
                                                            }

                                                        if (listItem != null) {
                                                            answerUiData.addMultiSelection(
                                                                listItem.id,
                                                                numItem.toString()
                                                            )
                                                        } else {
                                                            answerUiData.setOtherInput(
                                                                numItem.toString()
                                                            )
                                                        }
                                                    }
                                                }

                                                // For example, stored [2.5, 2.5] counts 2.5 twice
                                                // and sets the other text to "2.5".
                                                it.answer.groupingBy { value -> value }.eachCount()
                                                    .filter { entry -> entry.value > 1 }
                                                    .forEach { (value, count) ->
                                                        if (count > 1) {
                                                            answerUiData.setOtherInput(value.toDouble().toString())
                                                        }
                                                    }
                                            }
                                        }
                                }

                                else -> {}
                            }
                        }
                        else -> {}
                    }
                }
            } catch (e: Throwable) {
                // The throwable is logged under the "praectice" tag with this prefix and then
                // swallowed, so the caller never sees per-entry failures.
                Utils.logError(e, StringBuilder("initAnswers, e: "), "praectice")
            }
        }
    }

    /**
     * Returns null for null input without building anything. A new Moshi with the Kotlin
     * reflection adapter is built on every call. Any Throwable during parsing is logged under the
     * tag "Utils" and turned into null, and Moshi's fromJson also gives null for the JSON literal
     * null.
     */
    private fun <T> fromJsonOrNull(json: String?, type: Class<T>): T? {
        if (json == null) return null
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        return try {
            moshi.adapter(type).fromJson(json)
        } catch (e: Throwable) {
            Log.e("Utils", "fromJson: " + e.message)
            null
        }
    }

    /**
     * Plain map lookup. It is null for any question with no registered answer object.
     */
    fun findAnswer(questionId: Long): AnswerUiData? =
        answers[questionId]

    /**
     * Decides Next from whether an answer is present, not from its range, which isAnswerValid
     * checks when Next is pressed. The checks run in this order: locked, no element, optional,
     * then the answer itself. changedAnswer lets the UI pass the edited answer directly; it is
     * used as given, without checking that its questionId matches the element.
     */
    fun updateNextEnabled(changedAnswer: AnswerUiData? = null) {
        if (isLocked.value) {
            isNextEnabledFlow.value = true
            return
        }

        // With no element, before the first advance or when the index is past the list, Next is
        // disabled.
        val element = currentElement.value ?: run {
            isNextEnabledFlow.value = false
            return
        }

        if (element.isOptional) {
            isNextEnabledFlow.value = true
            return
        }

        (changedAnswer ?: findAnswer(element.questionId))?.let {
            isNextEnabledFlow.value = when (element.answerType) {
                AnswerType.None -> true

                AnswerType.Input -> {
                    when (element.variable.variableType) {
                        VariableType.Text,
                        VariableType.TextArray -> {
                            // Only whitespace, such as "  ", counts as empty.
                            it.input.value.trim().isNotEmpty()
                        }

                        // Numbers count as present here. Their range is checked by isAnswerValid
                        // in onNextClicked.
                        VariableType.Integer,
                        VariableType.Numeric,
                        VariableType.IntegerArray,
                        VariableType.NumericArray -> true

                        VariableType.Boolean -> {
                            it.boolInput.value != null
                        }

                        VariableType.DateTime -> {
                            // -1L is the timestamp value for "no date chosen".
                            it.dateTimeTimestamp.value != -1L
                        }

                        VariableType.Gps -> {
                            // Both coordinates must parse, with latitude in -90..90 and longitude
                            // in -180..180. For example "46.05" and "14.5" enable Next, while
                            // latitude "91" or a blank latitude disables it.
                            it.latitude.value.trim()
                                .toDoubleOrNull()?.let { lat ->
                                    (lat >= -90 && lat <= 90) && (it.longitude.value.trim()
                                        .toDoubleOrNull()?.let { lng ->
                                            lng in -180.0..180.0
                                        } ?: false)
                                } ?: false
                        }

                        VariableType.None -> true

                        VariableType.Geometry -> true

                        VariableType.Image -> true
                    }
                }

                AnswerType.SingleSelection -> {
                    // The first value of the pair is the selected item id, and -1L means nothing
                    // is selected.
                    it.singleSelection.value.first != -1L
                }

                AnswerType.SingleSelectionOrOtherInput -> {
                    // Enabled by either a list choice or other text that is not blank.
                    it.singleSelection.value.first != -1L
                            || !it.otherInput.value?.trim().isNullOrEmpty()
                }

                AnswerType.MultiSelection -> {
                    // At least one selected item is required.
                    !it.multiSelection.value.isEmpty()
                }

                AnswerType.MultiSelectionAndOtherInput -> {
                    !it.multiSelection.value.isEmpty()
                            || !it.otherInput.value?.trim().isNullOrEmpty()
                }
            }
        } ?: run {
            // No AnswerUiData for this question means there is nothing to check, so Next stays
            // enabled.
            isNextEnabledFlow.value = true
        }
    }

    /**
     * Locked screens advance without validation or posting. An invalid value returns here without
     * changing any state. Index -1 means the intro is showing and there is no answer to send.
     * Otherwise advance runs only from submitAnswer's callback, so if submitAnswer finds nothing
     * to post, the screen stays where it is.
     */
    fun onNextClicked() {
        if (isLocked.value) {
            advance()
            return
        }

        if (!isAnswerValid()) return

        if (currentIndex.value == -1) {
            // Not started yet
            advance()
            return
        }

        submitAnswer {
            advance()
        }
    }

    /**
     * Moves forward only while the next index is below totalCount. For example, with 3 elements
     * the index goes -1, 0, 1, 2 and then stays at 2. The progress text and Next state are
     * refreshed even when the index does not move.
     */
    fun advance() {
        val next = currentIndex.value + 1

        if (next < totalCount.value) {
            currentIndexFlow.value = next
            // Assigning a MutableStateFlow value takes effect at once, so currentIndex.value here
            // is already the new index. getOrNull gives null if the questionnaire is not loaded or
            // holds fewer elements than totalCount.
            currentElementFlow.value = questionnaireState.value?.questionnaireElements
                ?.getOrNull(currentIndex.value)
        }

        updateProgressText()
        // Next is recomputed from the stored answer of the element just shown.
        updateNextEnabled(null)
    }

    fun updateProgressText() {
        // The index is 0-based, so at index 0 of 5 the format string receives 1 and 5.
        progressTextFlow.value = if (showProgress.value) {
            splitties.init.appCtx.getString(
                R.string.question_current_to,
                currentIndex.value + 1,
                totalCount.value
            )
        } else {
            ""
        }
    }

    /**
     * Locked screens run the callback at once and send nothing. With no current element, no stored
     * answer, or a null result from toPostData, the method returns without calling onComplete.
     * Otherwise it posts the single current answer.
     */
    fun submitAnswer(onComplete: () -> Unit) {
        if (isLocked.value) {
            onComplete.invoke()
            return
        }

        val element = currentElement.value
        val answerModel = element?.questionId?.let { answers[it] }
        val post = answerModel?.toPostData() ?: return

        val questionnaireUuid = questionnaireInstance.questionnaireUuid
        val instanceUuid = questionnaireInstance.uuid
        val answerList = listOf(post)

        // The screen goes back to ScreenUiState.Ui before the caller's next step runs.
        val onSubmitted = {
            showDefaultState()
            onComplete()
        }

        executeRequest(
            postAnswers(questionnaireUuid, instanceUuid, answerList),
            { onSubmitted() }
        )
    }

    private fun postAnswers(questionnaireUuid: String, instanceUuid: String, answers: List<CommonAnswerPostData>) =
        PostAnswersAction(this, questionnaireUuid, instanceUuid, answers)

    /**
     * Posts the action's answers. An answer that fails to post is kept in pendingAnswers, and
     * onDone runs after success and after failure alike.
     */
    private fun executeRequest(action: PostAnswersAction, onDone: () -> Unit) {
        // launchTask comes from the base class and runs the action. The result handler gets a
        // fresh mutable copy of the action's answers, so changes to that list do not touch
        // action.answers.
        launchTask(action::invoke) { handleStateCoroutine(it, this, action.answers.toMutableList(), onDone) }
    }

    /**
     * Builds an AddPendingAnswer and invokes it immediately. Because it suspends, it must be
     * called from a coroutine.
     */
    suspend fun addPendingAnswer(answer: CommonAnswerPostData) = AddPendingAnswer(this, answer)()

    /**
     * Replaces any entry with the same questionId. It does not recompute Next, so the caller calls
     * updateNextEnabled itself.
     */
    fun updateAnswer(answer: AnswerUiData) {
        answers[answer.questionId] = answer
    }

    /**
     * locationScope is not tied to the ViewModel lifecycle, so it has to be cancelled here
     * through stopLocationUpdates.
     */
    override fun onCleared() {
        // The base class's job is cancelled first, then location collection is stopped.
        cancelJob()
        stopLocationUpdates()
    }

    fun showDefaultState() {
        // Called after every post, so a finished request always returns the screen to its normal
        // state.
        setUiState(ScreenUiState.Ui)
    }

    fun resetUi() = showDefaultState()

    fun logout() = markSessionExpired()

    val uiStateFlow: StateFlow<ScreenUiState> = screenStateStore.uiState

    /**
     * The property setter would compile to setUiState(ScreenUiState), the same JVM signature as
     * the setUiState function below. Renaming it avoids that clash, so Java callers see
     * updateUiState.
     */
    @set:JvmName("updateUiState")
    var uiState: ScreenUiState
        get() = uiStateFlow.value
        set(value) = setUiState(value)

    /**
     * The single place where the screen state holder is written.
     */
    fun setUiState(state: ScreenUiState) {
        screenStateStore.updateState(state)
    }

    /**
     * Runs in a fixed order: the fine-location permission, then the GPS provider, then a new
     * helper and scope on every call. Holding only coarse location permission counts as not
     * granted. Each failed check ends the method after its callback, and the permission case also
     * shows a toast.
     */
    fun startLocationUpdates(
        permissionNotGranted: () -> Unit,
        locationSettingsNotEnabled: () -> Unit,
        locationReadyToTrack: (MyLocation) -> Unit
    ) {
        if (ContextCompat.checkSelfPermission(
                    splitties.init.appCtx,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
        ) {
            Toast.makeText(
                splitties.init.appCtx,
                splitties.init.appCtx.getString(R.string.location_permission_not_granted),
                Toast.LENGTH_SHORT
            ).show()

            permissionNotGranted.invoke()
            return
        }

        val locationManager =
            splitties.init.appCtx.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Only the GPS provider is checked. With network location on but GPS off, the settings
        // callback runs, and the caller can then use requestLocationSettings.
        val enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        if (!enabled) {
            locationSettingsNotEnabled.invoke()
            return
        }

        // Init repository
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(
            splitties.init.appCtx
        )
        // A new helper and fused client are created on each call, replacing the previous
        // reference.
        locationHelper = LocationHelper(
            splitties.init.appCtx,
            fusedLocationClient
        )

        // Coroutine scope
        locationScope = CoroutineScope(Dispatchers.Default)
        // Reset so the offline wait below only reacts to fixes from this request.
        readyToTrack.value = false
        if (locationHelper != null) {
            // Each fix passes the accuracy check, then LocationUpdateCollector, then sets
            // readyToTrack, so readyToTrack becomes true only after the collector has handled a
            // fix. catch sees only errors from the producer above it, and such an error ends
            // collection.
            callbackFlow(LocationRequester(locationHelper!!))
                .catch(ErrorHandler(this)::invoke)
                .onEach { location ->
                    questionnaireState.value?.offlinePrecisionLimit?.let { precisionLimit ->
                        if (location.accuracy > precisionLimit) {
                            // Runs whenever the questionnaire has an offlinePrecisionLimit, online
                            // or not. The limit is shown with one decimal in the default locale,
                            // so 12.345 becomes "12.3", or "12,3" where comma is the decimal mark.
                            // The poor fix is still passed on to the collector, not dropped.
                            val precisionLimitString = String.format(
                                Locale.getDefault(), "%.1f", precisionLimit
                            )
                            // Collected off the main thread: the toast is shown on it.
                            viewModelScope.launch(Dispatchers.Main) {
                                Toast.makeText(
                                    splitties.init.appCtx,
                                    splitties.init.appCtx.getString(
                                        R.string.gps_poor_accuracy_offline,
                                        precisionLimitString
                                    ),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
                .onEach(LocationUpdateCollector(this, locationReadyToTrack)::invoke)
                .onEach { readyToTrack.value = true }
                .launchIn(locationScope!!)

            // launchIn returns at once, so the flag is set as soon as collection has started,
            // before any fix arrives.
            isLocationTracking.value = true
            // Beside the updates: without a fix in 10 s they stop, with a toast.
            viewModelScope.launch { LocationTimeoutHandler(this@QuestionnaireViewModel)() }

            // Connectivity is read once. When online, updates continue until stopLocationUpdates.
            // When offline, the code waits for the first fix that has been handed on and then
            // stops, giving a single fix. Regaining the network later is not checked again.
            viewModelScope.launch {
                if (offline.first()) {
                    readyToTrack.first { it }
                    stopLocationUpdates()
                }
            }
        }
    }

    /**
     * Cancelling locationScope ends collection, which removes the location callback. Calling this
     * while not tracking only resets the flag and fields.
     */
    fun stopLocationUpdates() {
        isLocationTracking.value = false
        locationScope?.let { it.cancel() }
        locationScope = null
        locationHelper = null
    }

    companion object {
        /**
         * Needs no ViewModel instance. If the context does not resolve to an Activity, nothing
         * happens. Success is ignored. Only a ResolvableApiException is passed to the caller,
         * which can then show the system dialog; any other failure is dropped.
         */
        fun requestLocationSettings(
            activityContext: Context,
            onResolutionRequired: (ResolvableApiException) -> Unit
        ) {
            val activity: Activity = activityContext.findActivity() ?: return

            val locationSettingsRequest = LocationSettingsRequest.Builder()
                .addLocationRequest(
                    LocationRequest.Builder(0L)
                        .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                        .build()
                )
                .build()

            LocationServices
                .getSettingsClient(activity)
                .checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener { _ -> }
                .addOnFailureListener { locationSettingsException ->
                    if (locationSettingsException is ResolvableApiException) {
                        onResolutionRequired(locationSettingsException)
                    }
                }
        }
    }
}
