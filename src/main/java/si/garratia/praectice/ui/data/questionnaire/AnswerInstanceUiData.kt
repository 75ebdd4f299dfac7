/*
 * Carries a section and question id pair through Android Parcels, writing both as longs and
 * reading them back through CREATOR.
 */
package si.garratia.praectice.ui.data.questionnaire

import android.os.Parcel
import android.os.Parcelable

data class AnswerInstanceUiData(
    val sectionId: Long,
    val questionId: Long
) : Parcelable {

    override fun describeContents(): Int {
        return 0 // always return 0
    }

    /**
     * Write order must match createFromParcel's read order, sectionId then questionId, or the two
     * ids swap silently.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(sectionId)
        dest.writeLong(questionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnswerInstanceUiData> = Creator()
    }

    class Creator : Parcelable.Creator<AnswerInstanceUiData> {
        override fun createFromParcel(source: Parcel): AnswerInstanceUiData {
            return AnswerInstanceUiData(
                source.readLong(),
                source.readLong()
            )
        }

        override fun newArray(size: Int): Array<AnswerInstanceUiData?> {
            return arrayOfNulls(size)
        }
    }
}
