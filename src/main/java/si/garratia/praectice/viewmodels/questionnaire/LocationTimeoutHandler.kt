/*
 * Acts as a location timeout: it waits 10 seconds and then, if a location helper is still set,
 * stops the updates and shows a toast saying the location could not be obtained.
 */
package si.garratia.praectice.viewmodels.questionnaire

import android.widget.Toast
import kotlinx.coroutines.delay
import si.garratia.praectice.R

class LocationTimeoutHandler(
    private val viewModel: QuestionnaireViewModel
) {

    suspend operator fun invoke() {
        delay(10000)
        if (viewModel.locationHelper != null) //check for active location updates
        {
            viewModel.stopLocationUpdates()
            val toastMsg =
                splitties.init.appCtx.getString(R.string.cannot_get_location_try_again_later)
            Toast.makeText(splitties.init.appCtx, toastMsg, Toast.LENGTH_SHORT).show()
        }
    }
}
