/*
 * Carries a place's GeoJSON text and category name as a Parcelable, so both are written to a
 * Parcel and rebuilt from it.
 */
package si.garratia.praectice.ui.data.home.details

import android.os.Parcel
import android.os.Parcelable

data class PlaceNavArgData(
    val placeGeoJson: String,
    val categoryName: String
) : Parcelable {
    /**
     * Write order must match the read order in createFromParcel, because Parcel values are read
     * back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(placeGeoJson)
        dest.writeString(categoryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaceNavArgData> {
        override fun createFromParcel(parcel: Parcel): PlaceNavArgData {
            // The non-null assertions throw if either string comes back null.
            return PlaceNavArgData(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PlaceNavArgData?> {
            return arrayOfNulls(size)
        }
    }
}
