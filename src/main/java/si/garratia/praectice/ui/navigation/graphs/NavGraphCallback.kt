package si.garratia.praectice.ui.navigation.graphs

import androidx.navigation.NavHostController
import si.garratia.praectice.ui.navigation.data.NavData

class NavGraphCallback(
    private val index: Int,
    private val target: Any?
) : (Any?, Any?, Any?, Any?) -> Any {

    /**
     * The casts throw ClassCastException if callers pass the wrong types or order.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any =
            navigateTo(
                target as NavHostController,
                p1 as String?,
                p2 as String?,
                p3 as Boolean,
                p4 as NavData?
            )
}
