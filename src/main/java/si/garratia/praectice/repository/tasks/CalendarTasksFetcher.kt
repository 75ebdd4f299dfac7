package si.garratia.praectice.repository.tasks

import com.google.crypto.tink.util.b
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.network.api.TasksApi

class CalendarTasksFetcher(
    private val startDate: String,
    private val endDate: String,
    private val repository: FarmRepositoryImpl,
) {

    /**
     * Dates are passed through unchanged; repository.api must hold a TasksApi in b or the cast
     * throws.
     */
    suspend operator fun invoke() = ((repository.api as b).g_2 as TasksApi).calendarTasksInfo(startDate, endDate)

}
