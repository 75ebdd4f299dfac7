/*
 * Handles one location fix by copying its latitude, longitude and time into a MyLocation. Then, in
 * the view model scope, it passes the copy to the block and stops location updates after the block
 * returns.
 */
package si.garratia.praectice.viewmodels.questionnaire

import android.location.Location
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import si.garratia.praectice.location.MyLocation

class LocationUpdateCollector(
    private val viewModel: QuestionnaireViewModel,
    private val block: (MyLocation) -> Unit
) {

    suspend operator fun invoke(location: Location) {
        Log.d("!!!", "!!! - Location received: $location")
        val locationCopy = MyLocation(
            location.latitude,
            location.longitude,
            location.time,
        )
        viewModel.viewModelScope.launch {
            block.invoke(locationCopy)
            viewModel.stopLocationUpdates()
        }
    }
}
