/*
 * Handles a flow error in three steps: it prints the stack trace, shows a toast only when the
 * error is a LocationException, and then stops location updates whatever the error was.
 */
package si.garratia.praectice.viewmodels.questionnaire

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import si.garratia.praectice.location.LocationException

class ErrorHandler(
    private val viewModel: QuestionnaireViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        error.printStackTrace()
        // A Toast needs the main thread, so it is launched there, and the stop below does not wait
        // for it.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            if (error is LocationException) {
                Toast.makeText(splitties.init.appCtx, "Location is disabled", Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.stopLocationUpdates()
    }
}
