/*
 * Turns a stored variable type name into a VariableType constant, returning None for anything
 * unmatched. The names cover text, integer and numeric values and their array forms, plus boolean,
 * date-time, GPS, geometry and image.
 */
package si.garratia.praectice.ui.data.questionnaire.types

/**
 * Enum used to define type of a variable.
 */

enum class VariableType(val str: String) {
    None("None"),
    Text("Text"),
    TextArray("TextArray"),
    Integer("Integer"),
    IntegerArray("IntegerArray"),
    Numeric("Numeric"),
    NumericArray("NumericArray"),
    Boolean("Boolean"),
    DateTime("DateTime"),
    Gps("Gps"),
    Geometry("Geometry"),
    Image("Image");


    companion object {

        /**
         * Creates variable type from string.
         */
        fun fromString(str: String?): VariableType {
            // Each branch compares against the constant's str, which equals its enum name, so
            // "NumericArray" yields NumericArray while "numericarray" or null reaches the None
            // below.
            when (str) {
                Text.str -> return Text
                TextArray.str -> return TextArray
                Integer.str -> return Integer
                IntegerArray.str -> return IntegerArray
                Numeric.str -> return Numeric
                NumericArray.str -> return NumericArray
                Boolean.str -> return Boolean
                DateTime.str -> return DateTime
                Gps.str -> return Gps
                Geometry.str -> return Geometry
                Image.str -> return Image
            }

            return None
        }
    }
}
