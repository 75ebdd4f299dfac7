/*
 * Packs two screen-content bodies into one three-argument function object, and the constructor
 * used chooses between them. Variant 0 forwards the captured refresh flag, farm-detail view model,
 * farm id, map view and action, together with the padding argument, to farmDetailsScreenContent.
 * Variant 1 observes farmViewModel.farmsExposed and shows a no-farms message when the list is
 * empty or a padded LazyColumnItems list otherwise. It then lays out a full-size box whose only
 * child is the pull-to-refresh indicator. The shared fields hold different types in each variant,
 * so the casts in invoke depend on which constructor filled them.
 */
package si.garratia.praectice.ui.data.home.details

import androidx.compose.foundation.layout.i0
import androidx.compose.foundation.layout.r0
import androidx.compose.material3.pulltorefresh.q
import androidx.compose.runtime.l
import androidx.compose.ui.node.j
import kotlin.jvm.functions.p
import org.maplibre.android.maps.MapView
import si.garratia.praectice.R
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.ui.screens.home.LazyColumnItems
import si.garratia.praectice.ui.theme.AppTheme
import si.garratia.praectice.viewmodels.BaseViewModel
import si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel

class DetailsContentLambda : Function3<Any?, Any?, Any?, Any?> {
    val variant: Int
    val viewModel: BaseViewModel
    /**
     * For variant 1 this field holds the padding, and the next two hold the callback and the
     * pull-refresh state; for variant 0 they hold the farm id, the map view and the action.
     */
    val farmIdOrPadding: Any?
    val mapViewOrCallback: Any?
    val actionOrRefreshState: Any?
    val refreshing: Boolean

    constructor(
        farmViewModel: FarmViewModel,
        padding: i0,
        callback: NavGraphCallback,
        pullRefreshState: androidx.compose.material3.pulltorefresh.s,
        refreshing: Boolean
    ) {
        variant = 1
        viewModel = farmViewModel
        farmIdOrPadding = padding
        mapViewOrCallback = callback
        actionOrRefreshState = pullRefreshState
        this.refreshing = refreshing
    }

    constructor(
        refreshing: Boolean,
        farmViewModel: FarmDetailViewModel,
        farmId: String,
        mapView: MapView,
        action: p
    ) {
        variant = 0
        this.refreshing = refreshing
        viewModel = farmViewModel
        farmIdOrPadding = farmId
        mapViewOrCallback = mapView
        actionOrRefreshState = action
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                return farmDetailsScreenContent(
                    refreshing,
                    viewModel as FarmDetailViewModel,
                    farmIdOrPadding as String,
                    mapViewOrCallback as MapView,
                    actionOrRefreshState as p,
                    p1 as i0,
                    p2 as l,
                    p3 as Int
                )
            }
            else -> {
                val farmViewModel = viewModel as FarmViewModel
                val padding = farmIdOrPadding as i0
                val callback = mapViewOrCallback as NavGraphCallback
                val pullRefreshState = actionOrRefreshState as q
                val changed = p3 as Int
                val composer = p2 as androidx.compose.runtime.p
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    // The farm list is read from farmsExposed on each composition and cast to
                    // List<*>, so a value of another type fails here.
                    val farms = _COROUTINE.a.q(farmViewModel.farmsExposed, composer).value as List<*>
                    if (farms.isEmpty()) {
                        composer.T(-1928397497)
                        kotlin.x.g(0L, R.string.no_farms, composer, 0, 1)
                        composer.p(false)
                    } else {
                        composer.T(-1928273590)
                        // Padding is applied first, and the default spacing from AppTheme is added
                        // on top of it.
                        val listModifier = androidx.compose.foundation.layout.c.s(
                            androidx.compose.foundation.layout.c.r(r0.b, padding),
                            AppTheme.getDimensions().getDefaultSpacing()
                        )
                        val keysChanged = composer.i(farms) or composer.g(callback)
                        var content = composer.H()
                        // The list content is rebuilt only when farms or callback report a change
                        // or the value read back is the k.a instance; otherwise the value read
                        // back is reused.
                        if (keysChanged || content === androidx.compose.runtime.k.a) {
                            content = LazyColumnItems(farms, callback, 0)
                            composer.e0(content)
                        }
                        com.google.android.gms.common.wrappers.a.c(
                            listModifier, null, null, null, null, null, false, null,
                            content as kotlin.jvm.functions.k, composer, 0, 510
                        )
                        composer.p(false)
                    }
                    // Full-size box holding the pull-to-refresh indicator at the top center.
                    val fillModifier = r0.a
                    // This code runs after either list branch, so the indicator box is emitted
                    // whether or not farms is empty.
                    val measurePolicy = androidx.compose.foundation.layout.n.d(androidx.compose.ui.d.f, false)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val boxModifier = androidx.compose.ui.a.c(composer, fillModifier)
                    val nodeFactory = j.b
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.b.v(composer, measurePolicy, j.f)
                    androidx.compose.runtime.b.v(composer, localMap, j.e)
                    val setCompositeKeyHash = j.g
                    // The hash is written when composer.O is true or when the value read back
                    // differs from compositeKeyHash.
                    if (composer.O || composer.H() != compositeKeyHash) {
                        androidx.activity.b.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.b.v(composer, boxModifier, j.d)
                    val indicatorDefaults = androidx.compose.material3.pulltorefresh.c.a_2
                    val topCenter = androidx.compose.ui.d.g
                    val indicatorModifier = androidx.compose.foundation.layout.s.a.a(androidx.compose.ui.p.a, topCenter)
                    // The indicator receives refreshing as captured at construction; because the
                    // field is a val, a new lambda must be built for the indicator to see a
                    // changed value.
                    indicatorDefaults.a(pullRefreshState, refreshing, indicatorModifier, 0L, 0L, 0.0f, composer, 0)
                    composer.p(true)
                } else {
                    composer.N()
                }
                return Unit
            }
        }
    }
}
