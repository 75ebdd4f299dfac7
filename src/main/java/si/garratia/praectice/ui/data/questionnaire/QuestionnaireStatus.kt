/*
 * Lists the states of a questionnaire instance, each with a display label and an ARGB color int. A
 * status is passed through a Parcel by its enum name, and fromString maps a label back to a
 * status.
 */
package si.garratia.praectice.ui.data.questionnaire

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

enum class QuestionnaireStatus(val str: String, val colorInt: Int) : Parcelable {
    Created("Created", Color.BLUE),
    Draft("Draft", 0xFFFFA500.toInt()),
    Completed("Completed", Color.GREEN),
    Unknown("Unknown", Color.RED);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionnaireStatus> = object : Parcelable.Creator<QuestionnaireStatus> {
            override fun createFromParcel(parcel: Parcel): QuestionnaireStatus {
                // valueOf throws if the string is not a constant's name, and the non-null
                // assertion throws on null.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<QuestionnaireStatus?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Matches on the str label rather than the enum name; null or any other text, such as
         * "draft", yields Unknown.
         */
        fun fromString(str: String?) : QuestionnaireStatus {
            return when(str) {
                Created.str -> {
                    Created
                }
                Draft.str -> {
                    Draft
                }
                Completed.str -> {
                    Completed
                }
                else ->{
                    Unknown
                }
            }
        }
    }
}
