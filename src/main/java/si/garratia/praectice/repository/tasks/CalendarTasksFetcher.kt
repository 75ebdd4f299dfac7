package si.garratia.praectice.repository.tasks

import si.garratia.praectice.repository.RemoteDataSource
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.network.api.TasksApi

class CalendarTasksFetcher(
    private val startDate: String,
    private val endDate: String,
    private val repository: FarmRepositoryImpl,
) {

    /**
     * Dates are passed through unchanged; repository.api must hold a TasksApi in a RemoteDataSource or the cast
     * throws.
     */
    suspend operator fun invoke() = ((repository.api as RemoteDataSource).api as TasksApi).calendarTasksInfo(startDate, endDate)

}
