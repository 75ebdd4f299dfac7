/*
 * Turns a stored list type name into a ListType constant, falling back to None when the name is
 * null or unknown.
 */
package si.garratia.praectice.ui.data.questionnaire.types

/**
 * Enum used to define type of a list.
 */

enum class ListType(val str: String) {
    None("None"),
    Text("Text"),
    Integer("Integer"),
    Numeric("Numeric"),
    Boolean("Boolean"),
    DynamicVariable("DynamicVariable");

    companion object {

        /**
         * Creates list type from string.
         */
        fun fromString(str: String?): ListType {
            when (str) {
                Text.str -> return Text
                Integer.str -> return Integer
                Numeric.str -> return Numeric
                Boolean.str -> return Boolean
                DynamicVariable.str -> return DynamicVariable
            }

            // Reached for null, for names differing in case or spelling, such as "text", and for
            // "None".
            return None
        }
    }
}
