/*
 * Runs one of two composable bodies, picked by variant, and each branch casts the four untyped
 * fields to its own types. Variant 0 takes an optional label, an expanded holder, an option list
 * and a selection callback. It builds one anchor modifier around a shared X0 instance, emits the
 * label and an icon inside a node, then passes the expanded flag, a dismiss action and a
 * ScreenContentLambda to the Y0 receiver. Any other variant emits name, type and category lines,
 * then either a chart with severity ranges or a single value line. Both branches gate their work
 * on K and call N otherwise.
 */
package si.garratia.praectice.ui.components.questionnaire

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.n0
import androidx.compose.foundation.layout.p0
import androidx.compose.foundation.layout.r0
import androidx.compose.material3.X0
import androidx.compose.material3.Y0
import androidx.compose.material3.Y2
import androidx.compose.material3.b1
import androidx.compose.material3.j1
import androidx.compose.runtime.V
import androidx.compose.runtime.Z
import androidx.compose.runtime.l0
import androidx.compose.ui.input.pointer.D
import androidx.compose.ui.input.pointer.E
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.platform.W0
import androidx.compose.ui.text.O
import kotlin.reflect.H
import si.garratia.praectice.R
import si.garratia.praectice.ui.components.ScreenContentLambda
import si.garratia.praectice.ui.components.StateFlagAction
import si.garratia.praectice.ui.data.home.iot.IndicatorRangeUiData
import si.garratia.praectice.ui.data.home.iot.IotDataStreamUiData
import si.garratia.praectice.ui.data.home.iot.ObservationsUiData
import si.garratia.praectice.ui.data.home.iot.Severity
import si.garratia.praectice.ui.data.home.iot.SeverityRange
import si.garratia.praectice.ui.screens.home.HomeScreenComposables
import si.garratia.praectice.ui.screens.home.HomeScreenLambda
import si.garratia.praectice.ui.theme.AppTheme
import si.garratia.praectice.viewmodels.home.farm.IotDetailsViewModel

/**
 * Composable content lambdas: variant 0 draws a dropdown anchor with its menu,
 * any other variant draws the details of an IoT data stream.
 */
class QuestionnaireLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val variant: Int,
) : kotlin.jvm.functions.o {

    /**
     * Returns Unit on every path. Only variant 0 reads the receiver, which must then be a Y0, and
     * changedFlags must be an Int in both branches.
     */
    override fun d(receiver: Any?, composer: Any?, changedFlags: Any?): Any? {
        val modifier = androidx.compose.ui.p.a
        // empty is the marker that values read back with H() are compared against; a match leads
        // to building a new callback and passing it to e0.
        val empty: V = androidx.compose.runtime.k.a
        when (variant) {
            0 -> {
                // Only the label may be null; the other three casts are non-null and throw if
                // their field holds null or another type.
                var label = first as String?
                val expanded = second as Z
                val options = third as List<*>
                val onOptionSelected = fourth as kotlin.jvm.functions.k
                val scope = receiver as Y0
                val composerImpl = composer as androidx.compose.runtime.p
                var changed = changedFlags as Int
                // When the bits under mask 6 are clear, the scope's bit is filled in from the
                // composer. With changed = 0, bit 8 is clear, so g(scope) is asked; true sets 4
                // and false sets 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composerImpl.g(scope) else composerImpl.i(scope)) 4 else 2)
                }
                // The second argument is false only when changed and 0x13 equals 18. changed = 18
                // gives false, while changed = 4 gives 4 and 0x13 = 0, so true. The body runs only
                // when K returns true; otherwise N is called.
                if (composerImpl.K(changed and 1, (changed and 0x13) != 18)) {
                    val fillMaxWidth: FillElement = r0.a
                    // borderWidth, contentColor and cornerRadius are each passed to several
                    // modifiers below, so editing one value here changes every place that uses it.
                    // cornerRadius is also the value given to both c.s calls around the icon.
                    val borderWidth = 1f
                    val contentColor = androidx.compose.ui.graphics.r.b_2
                    val cornerRadius = 4f
                    val fieldModifier = androidx.compose.ui.focus.c.k(
                        androidx.compose.foundation.s.f(
                            fillMaxWidth,
                            borderWidth,
                            contentColor,
                            androidx.compose.foundation.shape.e.a(cornerRadius)
                        ),
                        scope.a
                    )
                    val enabled = scope.b_2
                    // The same anchorState instance goes to the pointer handler, the
                    // SuspendPointerInputElement key and the semantics builder, so all three work
                    // on one object built from scope.g, scope.h and enabled.
                    val anchorState = X0(scope.g, scope.h, enabled)
                    val expandedLabel = scope.c_2
                    val collapsedLabel = scope.d
                    val toggleLabel = scope.e
                    val platformController: W0 = scope.f
                    val pointerHandler = b1(anchorState, null)
                    val pointerDefaults = E.a
                    // The pointer input element is wrapped by the semantics call, and the result
                    // is chained after fieldModifier through c, giving a single modifier for the
                    // anchor.
                    val anchorModifier = fieldModifier.c(
                        androidx.compose.ui.semantics.m.b(
                            SuspendPointerInputElement(anchorState, null, D(pointerHandler), 6),
                            false,
                            androidx.compose.animation.e(
                                enabled,
                                expandedLabel,
                                collapsedLabel,
                                toggleLabel,
                                anchorState,
                                platformController
                            )
                        )
                    )
                    val rowMeasurePolicy: p0 = n0.a(
                        androidx.compose.foundation.layout.j.g,
                        androidx.compose.ui.d.p,
                        composerImpl,
                        54
                    )
                    // The key hash and local map are read before X() is called, then passed to b.v
                    // and w once the node has been started.
                    val compositeKeyHash = composerImpl.P
                    val localMap: l0 = composerImpl.m()
                    val rowModifier = androidx.compose.ui.a.c(composerImpl, anchorModifier)
                    val nodeFactory = androidx.compose.ui.node.j.b
                    // This X() is paired with the p(true) after the icon. The label and icon calls
                    // fall between the two, so new children belong before that p(true).
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b.v(composerImpl, rowMeasurePolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.b.v(composerImpl, localMap, androidx.compose.ui.node.j.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.j.g
                    // The hash is written when O is set or when the value H() reads back differs
                    // from compositeKeyHash; otherwise the write is skipped.
                    if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                        androidx.activity.b.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.b.v(composerImpl, rowModifier, androidx.compose.ui.node.j.d)
                    if (!(1.0f > 0f)) {
                        androidx.compose.foundation.layout.internal.a.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill set makes the label take the space its parent leaves
                    // over, padded by the theme's contentPadding and innerPadding.
                    val labelModifier = androidx.compose.foundation.layout.c.t(
                        LayoutWeightElement(1.0f, true),
                        AppTheme.dimensions().contentPadding,
                        AppTheme.dimensions().innerPadding
                    )
                    // A null label falls back to the select_option string resource. Each path
                    // calls T with its own constant, and the shared p(false) after the if closes
                    // both.
                    if (label == null) {
                        composerImpl.T(-2075845994)
                        label = okhttp3.internal.platform.d.P(composerImpl, R.string.select_option)
                    } else {
                        composerImpl.T(-2075846490)
                    }
                    composerImpl.p(false)
                    val fontSize = kotlin.math.a.w(14)
                    val fontWeight = androidx.compose.ui.text.font.k.h
                    Y2.b(
                        label, labelModifier, 0L, 0L, null, 0L, null, 0L, 2, false, 0, 0,
                        O(contentColor, fontSize, fontWeight, 0L, 0, 0L, 16777208), composerImpl, 0, 48, 63484
                    )
                    val iconPaddingModifier = androidx.compose.foundation.layout.c.s(modifier, cornerRadius)
                    val iconBackground = androidx.compose.ui.graphics.r.e
                    val circleRadius = 44f
                    val iconModifier = androidx.compose.foundation.layout.c.s(
                        androidx.compose.ui.draw.e.a(
                            androidx.compose.foundation.s.e(
                                iconPaddingModifier,
                                iconBackground,
                                androidx.compose.foundation.shape.e.a(circleRadius)
                            ),
                            androidx.compose.foundation.shape.e.a(circleRadius)
                        ),
                        cornerRadius
                    )
                    j1.b(H.t(), "", iconModifier, contentColor, composerImpl, 3120, 0)
                    composerImpl.p(true)
                    val menuModifier = androidx.compose.foundation.s.f(
                        androidx.compose.foundation.s.e(fillMaxWidth, iconBackground, androidx.compose.ui.graphics.w.a_2),
                        borderWidth,
                        contentColor,
                        androidx.compose.foundation.shape.e.a(cornerRadius)
                    )
                    // expanded.value must hold a Boolean; null or any other type makes this cast
                    // throw.
                    val isExpanded = expanded.value as Boolean
                    // A StateFlagAction over expanded is built only when H() returns empty; any
                    // other value read back is reused as the dismiss callback.
                    var onDismiss = composerImpl.H()
                    if (onDismiss === empty) {
                        onDismiss = StateFlagAction(expanded, 1)
                        composerImpl.e0(onDismiss)
                    }
                    // The last flag word is 6 combined with changed shifted left by 3 and masked
                    // to 0x70. changed = 4 gives 32, so 38 is passed; changed = 2 gives 16, so 22
                    // is passed.
                    scope.a(
                        isExpanded, onDismiss as kotlin.jvm.functions.a, menuModifier, null, false, null, 0L, 0.0f, 0.0f,
                        androidx.compose.runtime.internal.c.e(
                            -987240630,
                            ScreenContentLambda(options, onOptionSelected, expanded, 1),
                            composerImpl
                        ),
                        composerImpl, 48, 6 or ((changed shl 3) and 0x70)
                    )
                } else {
                    // K returned false, so neither the anchor nor the menu is emitted on this
                    // pass.
                    composerImpl.N()
                }
                return Unit
            }
            else -> {
                // Observations, stream data and range data may be null; viewModel may not, since
                // its cast is non-null.
                val observations = first as ObservationsUiData?
                val streamData = second as IotDataStreamUiData?
                val viewModel = third as IotDetailsViewModel
                val rangeData = fourth as IndicatorRangeUiData?
                val composerImpl = composer as androidx.compose.runtime.p
                val changed = changedFlags as Int
                // This is the same gate as in variant 0, with mask 0x11 and value 16: changed = 16
                // passes false, and changed = 0 passes true. No scope bit is filled in, because
                // the receiver is unused here.
                if (composerImpl.K(changed and 1, (changed and 0x11) != 16)) {
                    if (observations != null) {
                        val entries = observations.entries
                        // Only non-empty entries reach the details layout. Null observations, null
                        // entries or an empty list all fall through to the fallback after this
                        // block.
                        if (entries != null && !entries.isEmpty()) {
                            composerImpl.T(-1821303932)
                            val columnModifier = androidx.compose.foundation.layout.c.s(
                                r0.b,
                                AppTheme.dimensions().contentPadding
                            )
                            val columnMeasurePolicy = androidx.compose.foundation.layout.t.a(
                                androidx.compose.foundation.layout.j.c,
                                androidx.compose.ui.d.r,
                                composerImpl,
                                0
                            )
                            val compositeKeyHash = composerImpl.P
                            val localMap: l0 = composerImpl.m()
                            val materializedModifier = androidx.compose.ui.a.c(composerImpl, columnModifier)
                            val nodeFactory = androidx.compose.ui.node.j.b
                            // This X() opens the node that p(true) closes near the end. The name,
                            // type, category, chart and value calls below all sit between them.
                            composerImpl.X()
                            if (composerImpl.O) {
                                composerImpl.l(nodeFactory)
                            } else {
                                composerImpl.h0()
                            }
                            androidx.compose.runtime.b.v(composerImpl, columnMeasurePolicy, androidx.compose.ui.node.j.f)
                            androidx.compose.runtime.b.v(composerImpl, localMap, androidx.compose.ui.node.j.e)
                            val setCompositeKeyHash = androidx.compose.ui.node.j.g
                            if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                                androidx.activity.b.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                            }
                            androidx.compose.runtime.b.v(composerImpl, materializedModifier, androidx.compose.ui.node.j.d)
                            // A null streamData or streamName still writes the line, with only the
                            // "Name: " prefix.
                            val streamName = streamData?.streamName ?: ""
                            val nameFontSize = kotlin.math.a.w(14)
                            val contentColor = androidx.compose.ui.graphics.r.b_2
                            Y2.b(
                                "Name: " + streamName, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                O(contentColor, nameFontSize, null, 0L, 0, 0L, 16777212), composerImpl, 0, 0, 65534
                            )
                            androidx.fragment.app.w.h(composerImpl, 0)
                            val observationType = streamData?.streamObservationType ?: ""
                            Y2.b(
                                "Type: " + observationType, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                O(contentColor, kotlin.math.a.w(14), null, 0L, 0, 0L, 16777212), composerImpl, 0, 0, 65534
                            )
                            androidx.fragment.app.w.h(composerImpl, 0)
                            // The categories list is the value of q over viewModel.categoriesCopy.
                            // The single-category path casts its element to String, so any other
                            // element type throws there.
                            val categories = _COROUTINE.a.q(viewModel.categoriesCopy, composerImpl).value as List<*>
                            // Zero categories add nothing and one writes a "Category: " line. Two
                            // or more go to b.d with the label from categoryLabelCopy and a
                            // selection callback.
                            if (!categories.isEmpty()) {
                                composerImpl.T(194501)
                                if (categories.size == 1) {
                                    composerImpl.T(224323)
                                    Y2.b(
                                        "Category: " + (kotlin.collections.r.r0(categories) as String),
                                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                        O(contentColor, kotlin.math.a.w(14), null, 0L, 0, 0L, 16777212),
                                        composerImpl, 0, 0, 65534
                                    )
                                    composerImpl.p(false)
                                } else {
                                    composerImpl.T(635755)
                                    val selectedCategory =
                                        _COROUTINE.a.q(viewModel.categoryLabelCopy, composerImpl).value as String?
                                    val inputsChanged = composerImpl.i(viewModel) or composerImpl.g(streamData)
                                    var onCategorySelected = composerImpl.H()
                                    if (inputsChanged || onCategorySelected === empty) {
                                        onCategorySelected = com.google.accompanist.permissions.d(21, viewModel, streamData)
                                        composerImpl.e0(onCategorySelected)
                                    }
                                    kotlin.collections.b.d(
                                        selectedCategory,
                                        categories,
                                        true,
                                        onCategorySelected as kotlin.jvm.functions.k,
                                        composerImpl,
                                        384
                                    )
                                    composerImpl.p(false)
                                }
                            } else {
                                composerImpl.T(-9359730)
                            }
                            composerImpl.p(false)
                            // Entries are already known to be non-empty, so this test picks the
                            // chart for two or more entries and the single value line for exactly
                            // one.
                            if (observations.entries.size > 1) {
                                composerImpl.T(1772153)
                                val chartModifier = r0.c(modifier, 300f)
                                // Because of or, all three checks run. A change reported for
                                // observations, rangeData or streamData, or an empty read from
                                // H(), rebuilds the HomeScreenLambda chart content with variant 0.
                                val inputsChanged = composerImpl.i(observations) or composerImpl.i(rangeData) or
                                    composerImpl.g(streamData)
                                var chartContent = composerImpl.H()
                                if (inputsChanged || chartContent === empty) {
                                    chartContent = HomeScreenLambda(observations, rangeData, streamData, 0)
                                    composerImpl.e0(chartContent)
                                }
                                kotlin.collections.n.d(chartModifier, chartContent as kotlin.jvm.functions.k, composerImpl, 6)
                                kotlin.j.a(AppTheme.dimensions().contentPadding, composerImpl, 0)
                                // Null rangeData or null ranges skip the list through T(8921186).
                                // Otherwise each range is written in order, followed by
                                // itemSpacing.
                                val ranges = rangeData?.ranges
                                if (ranges == null) {
                                    composerImpl.T(8921186)
                                } else {
                                    composerImpl.T(8921187)
                                    for (range: SeverityRange in ranges) {
                                        // rangeData!! cannot throw here, because ranges is
                                        // non-null only when rangeData is non-null. The color
                                        // comes from the Severity that getSeverity returns for the
                                        // range's severity.
                                        val severity: Severity = rangeData!!.getSeverity(range.severity)
                                        HomeScreenComposables.LowHighRangeText(
                                            range.severity.str,
                                            range.lowValue,
                                            range.highValue,
                                            androidx.compose.ui.graphics.w.c(severity.color),
                                            composerImpl,
                                            0
                                        )
                                        kotlin.j.a(AppTheme.dimensions().itemSpacing, composerImpl, 0)
                                    }
                                }
                                // The first p(false) closes the ranges branch, and the second
                                // closes the chart branch opened by T(1772153).
                                composerImpl.p(false)
                                composerImpl.p(false)
                            } else {
                                composerImpl.T(9468461)
                                // Joins the first xEntries value, the f field of the first entry
                                // and the unit. For example, "10:00", 21.5 and "°C" give "10:00:
                                // 21.5 °C".
                                val singleValue = (kotlin.collections.r.r0(observations.xEntries) as String) + ": " +
                                    (kotlin.collections.r.r0(observations.entries) as com.github.mikephil.charting.data.d).f +
                                    " " + observations.unit
                                Y2.b(
                                    singleValue, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    O(contentColor, kotlin.math.a.w(14), null, 0L, 0, 0L, 16777212),
                                    composerImpl, 0, 0, 65534
                                )
                                composerImpl.p(false)
                            }
                            // p(true) closes the node opened by X(), then p(false) closes the
                            // T(-1821303932) branch before the early return.
                            composerImpl.p(true)
                            composerImpl.p(false)
                            return Unit
                        }
                    }
                    // Reached only when observations or their entries are null or empty; this path
                    // emits only kotlin.x.g, between T and p(false).
                    composerImpl.T(-1810722392)
                    kotlin.x.g(0L, 0, composerImpl, 0, 3)
                    composerImpl.p(false)
                } else {
                    composerImpl.N()
                }
                return Unit
            }
        }
    }
}
