package si.garratia.praectice.ui.navigation.graphs

import androidx.compose.runtime.l
import androidx.compose.runtime.p
import androidx.navigation.h
import androidx.navigation.v
import kotlin.j
import kotlin.q
import kotlin.x
import si.garratia.praectice.ui.data.home.details.FarmDetailsScreen
import si.garratia.praectice.ui.data.home.details.PlaceNavArgData
import si.garratia.praectice.ui.data.home.iot.IotDataStreamUiData
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInstanceUiData
import si.garratia.praectice.ui.screens.home.ObservationsScreen

class GraphArgScreens(
    private val navController: v,
    private val arg: NavGraphCallback,
    private val index: Int
    ) : (h, l, Int) -> Unit {

    /**
     * Each branch reads one argument by key through navController.g()?.b(). A null anywhere in
     * that chain gives the branch's default.
     */
    override fun invoke(entry: h, composer: l, changed: Int) = when (index) {
        0 -> {
            FarmDetailsScreen(
                modifier = null,
                farmGeoJson = navController.g()?.b()?.a<String>("FarmGeoJsonArg") ?: "",
                navGraphCallback = arg,
                composer = composer,
                changed = 0,
                default = 1
            )
        }
        // Missing place data becomes PlaceNavArgData("", ""), never null.
        1 -> {
            j.e(
                navController.g()?.b()?.a<PlaceNavArgData>("PlaceDataArg")
                    ?: PlaceNavArgData("", ""),
                null,
                arg,
                composer,
                0
            )
        }
        // Unlike the other branches, a missing value is passed on as null.
        2 -> {
            ObservationsScreen(
                iotDataStreamUiData = navController.g()?.b()
                    ?.a<IotDataStreamUiData>("DataStreamDataArg"),
                modifier = null,
                navGraphCallback = arg,
                composer = composer,
                changed = 0
            )
        }
        3 -> {
            kotlin.c.d(
                null,
                navController.g()?.b()?.a<String>("LatestFileNameArg") ?: "",
                arg,
                composer,
                0
            )
        }
        4 -> {
            q.g(
                null,
                navController.g()?.b()?.a<String>("QuestionnaireUuidArg") ?: "",
                arg,
                composer,
                0
            )
        }
        else -> {
            // Both paths call T with their own key before the single this.p(false), so the calls
            // stay paired whether or not the argument exists.
            with(composer as p) {
                navController.g()?.b()?.a<QuestionnaireInstanceUiData>("QuestionnaireInstanceArg")
                    ?.let {
                    T(109797107)
                    x.n(null, it, arg, this, 0)
                } ?: apply { T(105706409) }
                this.p(false)
            }

        }
    }
}
