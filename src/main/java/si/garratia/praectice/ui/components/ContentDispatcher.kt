/*
 * Packs the arguments of one of ten composable screens or parts into a single function taking only
 * a composer and flags. variant chooses the branch in invoke, and first, second and third are
 * stored untyped and cast back there. Variants 0 and 4 lay out their content inline, while the
 * others call a named composable with the three values and a fixed flag from
 * androidx.compose.runtime.b.y instead of the incoming changed. Because typing happens only in
 * invoke, a wrong pairing of variant and arguments shows up as a ClassCastException when the
 * function runs, not when it is built.
 */
package si.garratia.praectice.ui.components

import androidx.compose.foundation.layout.r0
import androidx.compose.material3.Q1
import si.garratia.praectice.ui.components.calendar.custom.CalendarContent
import si.garratia.praectice.ui.components.calendar.custom.CalendarState
import si.garratia.praectice.ui.components.calendar.custom.CustomCalendar
import si.garratia.praectice.ui.components.calendar.custom.DatePattern
import si.garratia.praectice.ui.components.calendar.custom.DisplayMode
import si.garratia.praectice.ui.data.home.details.PlaceNavArgData
import si.garratia.praectice.ui.data.home.iot.IotDataStreamUiData
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInstanceUiData
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.ui.screens.AppTopBar
import si.garratia.praectice.ui.screens.home.FarmContent
import si.garratia.praectice.ui.screens.home.IotDetailsScreen
import si.garratia.praectice.ui.screens.home.PermissionRequestEffect
import si.garratia.praectice.viewmodels.home.HomeViewModel
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel
import si.garratia.praectice.viewmodels.home.farm.IotDetailsViewModel
import si.garratia.praectice.viewmodels.home.farm.PlaceDetailsViewModel
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel

/**
 * Values 0 to 8 each have their own branch; any other value, negative or 9 and above, falls to the
 * questionnaire branch at the end of invoke.
 */
class ContentDispatcher private constructor(val variant: Int, val first: Any?, val second: Any?, val third: Any?) :
    Function2<androidx.compose.runtime.Composer, Int, Unit>
{

    constructor(first: com.google.accompanist.permissions.PermissionState, second: FarmViewModel, third: NavGraphCallback) : this(4, first, second, third)

    /**
     * The first parameter is stored as third, so callers list third, first, second; unusedFlags is
     * ignored and variant is taken as given. Together with the next constructor, this is the only
     * way to build variants other than 0, 4 and 5.
     */
    constructor(third: Any?, first: Any?, second: Any?, unusedFlags: Int, variant: Int) : this(variant, first, second, third)

    /**
     * Takes arguments in first, second, third order, with the kotlin.d value stored as third;
     * unusedFlags is ignored and variant is taken as given.
     */
    constructor(first: Any?, second: Any?, third: kotlin.d, unusedFlags: Int, variant: Int) : this(variant, first, second, third)

    /**
     * Fixes variant 0; the String goes to third and the two callbacks to first and second,
     * matching the casts in that branch.
     */
    constructor(first: Function0<Unit>, third: String, second: Function0<Unit>) : this(0, first, second, third)

    /**
     * Fixes variant 5, storing the view model as first, the callback as second and the String as
     * third.
     */
    constructor(first: HomeViewModel, third: String, second: NavGraphCallback, unusedFlags: Int) : this(5, first, second, third)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {

        when (variant) {
            0 -> {
                val onColumnClick = first as Function0<Unit>
                val message = third as String
                val onClick = second as Function0<Unit>

                run {
                    val impl = composer as androidx.compose.runtime.p
                    // The second argument is false only when the low two bits of changed equal 2;
                    // for example, changed 2 gives false and changed 0 gives true. On a false
                    // result the whole card is skipped and impl.N() runs.
                    if (impl.K(changed and 1, (changed and 3) != 2)) {
                        // Full-size clickable column holding the card.
                        val columnModifier = androidx.compose.foundation.s.j(r0.b, true, null, onColumnClick, 6)
                        val measurePolicy = androidx.compose.foundation.layout.t.a(androidx.compose.foundation.layout.j.e,
                            androidx.compose.ui.d.r, impl, 6)
                        val compositeKeyHash = impl.P
                        val localMap = impl.m()
                        val materialized = androidx.compose.ui.a.c(impl, columnModifier)
                        val factory = androidx.compose.ui.node.j.b
                        impl.X()
                        if (impl.O) {
                            impl.l(factory)
                        } else {
                            impl.h0()
                        }
                        androidx.compose.runtime.b.v(impl, measurePolicy, androidx.compose.ui.node.j.f)
                        androidx.compose.runtime.b.v(impl, localMap, androidx.compose.ui.node.j.e)
                        val setCompositeKeyHash = androidx.compose.ui.node.j.g
                        if (impl.O || impl.H() != compositeKeyHash) {
                            androidx.activity.b.w(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                        }
                        androidx.compose.runtime.b.v(impl, materialized, androidx.compose.ui.node.j.d)

                        val colors = Q1.j(80, 62)
                        val shape = androidx.compose.foundation.shape.e.a(8)
                        // Remembered click handler for the card itself.
                        var remembered = impl.H()
                        if (remembered == androidx.compose.runtime.k.a) {
                            remembered = androidx.lifecycle.compose.d(7)
                            impl.e0(remembered)
                        }
                        val cardClick = remembered as Function0<Unit>
                        // The card's own click goes to cardClick, not to onColumnClick;
                        // onColumnClick and onClick reach the card body only through
                        // ScreenContentLambda, together with message.
                        Q1.b(
                            androidx.compose.foundation.layout.c.s(
                                androidx.compose.foundation.s.j(androidx.compose.ui.p.a, false, null, cardClick, 6),
                                16
                            ),
                            shape,
                            null,
                            colors,
                            androidx.compose.runtime.internal.c.e(
                                1255639340,
                                ScreenContentLambda(message, onColumnClick, onClick, 0),
                                impl
                            ),
                            impl,
                            196608,
                            20
                        )
                        // impl.p(true) runs only on the path that built the column.
                        impl.p(true)
                    } else {
                        impl.N()
                    }
                }
            }

            1 -> {
                val state = first as CalendarState
                val pattern = second as DatePattern
                val onDateSelected = third as Function1<*, *>

                run {
                    // changed is not consulted here; CalendarContent always receives
                    // androidx.compose.runtime.b.y(1), while the next branch passes y(7).
                    CalendarContent(state, pattern, onDateSelected, composer, androidx.compose.runtime.b.y(1))
                }
            }

            2 -> {
                val modifier = first as androidx.compose.ui.s
                val type = second as DisplayMode
                val onDateSelected = third as Function1<*, *>

                run {
                    CustomCalendar(modifier, type, onDateSelected, composer, androidx.compose.runtime.b.y(7))
                }
            }

            3 -> {
                // The modifier is read from third, so with the constructor that takes third first,
                // it is the first argument the caller writes.
                val modifier = third as androidx.compose.ui.s
                val onUserProfileClick = first as Function0<Unit>
                val onMenuClick = second as Function0<Unit>

                run {
                    AppTopBar(modifier, onUserProfileClick, onMenuClick, composer, androidx.compose.runtime.b.y(1))
                }
            }

            4 -> {
                val permissionState = first as com.google.accompanist.permissions.PermissionState
                val farmViewModel = second as FarmViewModel
                val navGraphCallback = third as NavGraphCallback

                run {
                    val impl = composer as androidx.compose.runtime.p
                    if (impl.K(changed and 1, (changed and 3) != 2)) {
                        // The effect is rebuilt when impl.g(permissionState) is true or impl.H()
                        // returns androidx.compose.runtime.k.a; otherwise the
                        // PermissionRequestEffect returned by impl.H() is used again.
                        val permissionChanged = impl.g(permissionState)
                        var effect = impl.H()
                        if (permissionChanged || effect == androidx.compose.runtime.k.a) {
                            effect = PermissionRequestEffect(permissionState, null)
                            impl.e0(effect)
                        }
                        // androidx.compose.runtime.b.f receives Unit with the effect, and
                        // FarmContent below gets flags 0 whatever changed holds.
                        androidx.compose.runtime.b.f(impl, Unit, effect as Function2<*, *, *>)

                        FarmContent(farmViewModel, navGraphCallback, impl, 0)
                    } else {
                        impl.N()
                    }
                }
            }

            5 -> {
                val viewModel = first as HomeViewModel
                val onFarmSelected = second as NavGraphCallback
                // The String stored as third is passed second, between the view model and the
                // callback.
                val errorMessage = third as String

                run {
                    kotlin.c.d(viewModel, errorMessage, onFarmSelected, composer, androidx.compose.runtime.b.y(1))
                }
            }

            6 -> {
                val streamData = first as IotDataStreamUiData
                val viewModel = second as IotDetailsViewModel
                val navGraphCallback = third as NavGraphCallback

                run {
                    IotDetailsScreen(streamData, viewModel, navGraphCallback, composer, androidx.compose.runtime.b.y(1))
                }
            }

            7 -> {
                val place = first as PlaceNavArgData
                val viewModel = second as PlaceDetailsViewModel
                val navGraphCallback = third as NavGraphCallback

                run {
                    kotlin.j.e(place, viewModel, navGraphCallback, composer, androidx.compose.runtime.b.y(1))
                }
            }

            8 -> {
                val value = first as String
                val viewModel = second as QuestionnaireViewModel
                val selectedValue = third as String

                run {
                    // selectedValue, stored as third, is passed before value, stored as first.
                    kotlin.x.k(selectedValue, value, viewModel, composer, androidx.compose.runtime.b.y(1))
                }
            }

            else -> {
                // Reached for every variant outside 0–8, with first, second and third cast to the
                // questionnaire view model, UI state and callback.
                val viewModel = first as QuestionnaireViewModel
                val uiState = second as QuestionnaireInstanceUiData
                val onBackClick = third as NavGraphCallback

                run {
                    kotlin.x.n(viewModel, uiState, onBackClick, composer, androidx.compose.runtime.b.y(1))
                }
            }
        }
    }
}
