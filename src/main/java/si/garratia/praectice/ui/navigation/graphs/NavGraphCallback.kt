/*
 * Exposes navigateTo as an untyped four-argument function. invoke casts its inputs to the
 * controller, the graph and destination strings, a non-null Boolean pop flag and optional NavData,
 * so a wrongly typed or null pop argument throws.
 */
package si.garratia.praectice.ui.navigation.graphs

import androidx.navigation.NavHostController
import si.garratia.praectice.ui.navigation.data.NavData

class NavGraphCallback(
    private val index: Int,
    private val navController: Any?
) : (Any?, Any?, Any?, Any?) -> Any {

    override fun invoke(graph: Any?, destination: Any?, pop: Any?, navData: Any?): Any =
            navigateTo(
                navController as NavHostController,
                graph as String?,
                destination as String?,
                pop as Boolean,
                navData as NavData?
            )
}
