/*
 * Two kinds of answer input: a choice to select, or free text.
 */
package si.garratia.praectice.ui.data

enum class AnswerType {
    Select,
    Text
}
