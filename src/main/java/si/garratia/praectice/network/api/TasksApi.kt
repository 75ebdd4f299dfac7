/*
 * Declares two suspending Retrofit GETs: tasks returns a list of task items, and tasks/calendar
 * takes from and to query strings and returns calendar entries.
 */
package si.garratia.praectice.network.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import si.garratia.praectice.network.data.tasks.TaskRespData
import si.garratia.praectice.network.data.tasks.calendar.TaskCalendarRespData

interface TasksApi {

    @GET(TASKS_PATH)
    suspend fun tasks(): Response<List<TaskRespData>>

    @GET(CALENDAR_PATH)
    suspend fun calendarTasksInfo(
        @Query(FROM) from: String,
        @Query(TO) to: String
    ): Response<List<TaskCalendarRespData>>

    private companion object {

        const val TASKS_PATH = "tasks"
        // Built from TASKS_PATH, so changing that constant also moves the calendar endpoint.
        const val CALENDAR_PATH = "$TASKS_PATH/calendar"
        const val FROM = "from"
        // Paired with FROM to bound the range.
        const val TO = "to"
    }
}
