/*
 * Models one questionnaire answer to be posted as a sealed family: each subtype pairs a question
 * id and an optional section id with a nullable answer of one value type, so a when over the
 * subtypes can be checked for exhaustiveness.
 */
package si.garratia.praectice.ui.data.questionnaire.answer

/**
 * Answer post data.
 */
sealed class CommonAnswerPostData {
    /**
     * Nullable, so an answer can carry no section, while every subtype must give a questionId.
     */
    abstract val sectionId: Long?
    abstract val questionId: Long

    data class BooleanAnswerPostData(
        override val sectionId: Long?,
        override val questionId: Long,
        val answer: Boolean?,
    ) : CommonAnswerPostData()

    data class IntAnswerPostData(
        override val sectionId: Long?,
        override val questionId: Long,
        val answer: Int?,
    ) : CommonAnswerPostData()

    /**
     * Not an answer subtype itself; it only holds the coordinate pair for LatLonAnswerPostData,
     * whose answer is null as a whole rather than per coordinate.
     */
    data class LatLonRespData(
        val latitude: Double,
        val longitude: Double,
    )

    data class LatLonAnswerPostData(
        override val sectionId: Long?,
        override val questionId: Long,
        val answer: LatLonRespData?,
    ) : CommonAnswerPostData()

    data class MultiSelectIntAnswerPostData(
        override val sectionId: Long?,
        override val questionId: Long,
        val answer: List<Int>?,
    ) : CommonAnswerPostData()

    data class MultiSelectNumAnswerPostData(
        override val sectionId: Long?,
        override val questionId: Long,
        val answer: List<Double>?,
    ) : CommonAnswerPostData()

    data class MultiSelectTextAnswerPostData(
        override val sectionId: Long?,
        override val questionId: Long,
        val answer: List<String>?,
    ) : CommonAnswerPostData()

    data class NumericAnswerPostData(
        override val sectionId: Long?,
        override val questionId: Long,
        val answer: Double?,
    ) : CommonAnswerPostData()

    data class TextAnswerPostData(
        override val sectionId: Long?,
        override val questionId: Long,
        val answer: String?,
    ) : CommonAnswerPostData()
}
