/*
 * Holds one questionnaire instance with its status, timestamps and answers, and lets it be passed
 * through a Parcel. writeToParcel and the CREATOR handle the fields in the same fixed order. The
 * status and each answer use their own parcel code. A leading count frames the answer list.
 */
package si.garratia.praectice.ui.data.questionnaire

import android.os.Parcel
import android.os.Parcelable

data class QuestionnaireInstanceUiData(
    val id: Long,
    val uuid: String,
    val tag: String,
    val questionnaireUuid: String,
    val status: QuestionnaireStatus,
    val timestamp: Long,
    val dateTimeStr: String,
    val answers: List<AnswerInstanceUiData>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(uuid)
        dest.writeString(tag)
        dest.writeString(questionnaireUuid)
        // The status writes itself as its enum name, so the reader must call
        // QuestionnaireStatus.CREATOR at this same position.
        status.writeToParcel(dest, flags)
        dest.writeLong(timestamp)
        dest.writeString(dateTimeStr)

        // The count goes first so the reader knows how many answers follow; for example, 3 answers
        // write 3, then three answer records.
        dest.writeInt(answers.size)
        for (answer in answers) {
            answer.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionnaireInstanceUiData> =
            object : Parcelable.Creator<QuestionnaireInstanceUiData> {
                override fun createFromParcel(parcel: Parcel): QuestionnaireInstanceUiData {
                    val id = parcel.readLong()
                    val uuid = parcel.readString()
                    val tag = parcel.readString()
                    val questionnaireUuid = parcel.readString()
                    val status = QuestionnaireStatus.CREATOR.createFromParcel(parcel)
                    val timestamp = parcel.readLong()
                    val dateTimeStr = parcel.readString()

                    // Reads the count written by writeToParcel, then exactly that many answer
                    // records, with the list presized to match.
                    val answersSize = parcel.readInt()
                    val answers = ArrayList<AnswerInstanceUiData>(answersSize)
                    for (i in 0 until answersSize) {
                        answers.add(AnswerInstanceUiData.CREATOR.createFromParcel(parcel))
                    }

                    // The non-null assertions throw if a string field is read back as null.
                    return QuestionnaireInstanceUiData(
                        id = id,
                        uuid = uuid!!,
                        tag = tag!!,
                        questionnaireUuid = questionnaireUuid!!,
                        status = status,
                        timestamp = timestamp,
                        dateTimeStr = dateTimeStr!!,
                        answers = answers
                    )
                }

                override fun newArray(size: Int): Array<QuestionnaireInstanceUiData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
