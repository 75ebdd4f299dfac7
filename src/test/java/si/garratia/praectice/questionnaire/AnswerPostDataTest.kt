/*
 * Checks how AnswerUiData turns what the user entered into a CommonAnswerPostData subtype, and how
 * Moshi writes that subtype as JSON. Each case builds an answer from question id, section id,
 * answer type and variable type, and fills it through the same setters the UI uses. It then
 * inspects `toPostData()`, either as JSON or by casting to the expected subtype and reading its
 * typed `answer`.
 */
package si.garratia.praectice.questionnaire

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import si.garratia.praectice.ui.data.questionnaire.answer.AnswerUiData
import si.garratia.praectice.ui.data.questionnaire.answer.CommonAnswerPostData
import si.garratia.praectice.ui.data.questionnaire.types.AnswerType
import si.garratia.praectice.ui.data.questionnaire.types.VariableType

class AnswerPostDataTest {

    /**
     * KotlinJsonAdapterFactory lets Moshi serialise the Kotlin data classes by reflection, without
     * generated adapters.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    private fun <T : CommonAnswerPostData> json(data: T): String =
        moshi.adapter<T>(data.javaClass).toJson(data)

    @Test
    fun eachAnswerTypePostsItsValueTyped() {
        val text = AnswerUiData(1, 7, AnswerType.Input, VariableType.Text).apply { setInput("hello") }
        assertEquals("""{"sectionId":7,"questionId":1,"answer":"hello"}""", json(text.toPostData()!!))

        // Unparsable numbers are posted as 0.
        val number = AnswerUiData(2, null, AnswerType.Input, VariableType.Integer).apply { setInput("x") }
        // Moshi leaves out null properties by default, so a null section id drops the sectionId
        // key entirely.
        assertEquals("""{"questionId":2,"answer":0}""", json(number.toPostData()!!))

        val gps = AnswerUiData(3, 7, AnswerType.Input, VariableType.Gps).apply {
            setLatitude("46.05"); setLongitude("14.5")
        }
        assertEquals("""{"sectionId":7,"questionId":3,"answer":{"latitude":46.05,"longitude":14.5}}""", json(gps.toPostData()!!))

        val date = AnswerUiData(4, 7, AnswerType.Input, VariableType.DateTime).apply { setDateAndTimeTimestamp(0L) }
        // A timestamp of 0 is posted as an ISO-8601 UTC text with milliseconds, not as a number.
        assertEquals("1970-01-01T00:00:00.000Z", (date.toPostData() as CommonAnswerPostData.TextAnswerPostData).answer)

        val bool = AnswerUiData(5, 7, AnswerType.Input, VariableType.Boolean).apply { setBoolInput("true") }
        assertEquals(true, (bool.toPostData() as CommonAnswerPostData.BooleanAnswerPostData).answer)

        // An answer of type None has nothing to post, so `toPostData()` returns null.
        assertNull(AnswerUiData(6, 7, AnswerType.None, VariableType.None).toPostData())
    }

    @Test
    fun selectionsPostTheOtherInputLastOrInsteadOfTheChoice() {
        val single = AnswerUiData(1, 7, AnswerType.SingleSelectionOrOtherInput, VariableType.Integer).apply {
            setSingleSelection(10, "3")
        }
        assertEquals(3, (single.toPostData() as CommonAnswerPostData.IntAnswerPostData).answer)
        single.setOtherInput("8")
        // Once an other input is set, its 8 replaces the chosen option's value of 3.
        assertEquals(8, (single.toPostData() as CommonAnswerPostData.IntAnswerPostData).answer)

        val multi = AnswerUiData(2, 7, AnswerType.MultiSelectionAndOtherInput, VariableType.TextArray).apply {
            addMultiSelection(1, "a"); addMultiSelection(2, "b"); removeMultiSelection(1); setOtherInput("c")
        }
        // Removing option 1 leaves "b", and the other input "c" is appended after the selections.
        assertEquals("""{"sectionId":7,"questionId":2,"answer":["b","c"]}""", json(multi.toPostData()!!))
    }
}
