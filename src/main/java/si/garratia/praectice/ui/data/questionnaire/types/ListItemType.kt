package si.garratia.praectice.ui.data.questionnaire.types

/**
 * Enum used to define type of an item in list.
 */

enum class ListItemType(val str: String) {
    None("None"),
    Text("Text"),
    Integer("Integer"),
    Numeric("Numeric"),
    Boolean("Boolean");


    companion object {

        /**
         * Creates list item type from string.
         */
        fun fromString(str: String?): ListItemType {
            // The string must match exactly, case included. Null or unrecognized strings yield
            // None, as does any constant left out of this when.
            when (str) {
                Text.str -> return Text
                Integer.str -> return Integer
                Numeric.str -> return Numeric
                Boolean.str -> return Boolean
            }

            return None
        }
    }
}
