/*
 * Renders the calendar's weekday header from a list of pairs, one fixed-size cell per pair in list
 * order. The outer instance passes Y2.a a second WeekdayLabels built with kind 1 and the same
 * list, so the list reaches the row unchanged. Each cell gets a semantics block built from the
 * whole pair, and its visible text is the pair's second component.
 */
package si.garratia.praectice.ui.components.calendar.custom

import androidx.compose.foundation.layout.n0
import androidx.compose.foundation.layout.p0
import androidx.compose.foundation.layout.r0
import androidx.compose.material3.Y2
import androidx.compose.material3.x3
import androidx.compose.material3.z3
import androidx.compose.runtime.l0

// Weekday header: kind 0 applies the label text style around kind 1, which lays out one cell per label.
public class WeekdayLabels(public val kind: Int, public val labels: java.util.ArrayList<kotlin.Pair<*, *>>) :
    kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        // Any kind other than 0 takes the else branch, so kind 1 is never tested explicitly.
        when (kind) {
            0 -> {
                val composer = composerObject as androidx.compose.runtime.Composer
                val changed = changedObject as Int
                // Both branches skip their work through composerImpl.N when composerImpl.K returns
                // false. shouldRun is false only when the low two bits of changed equal binary 10.
                val shouldRun = (changed and 0b0011) != 0b0010
                val forceFlag = changed and 0b0001
                val composerImpl = composer as androidx.compose.runtime.p
                if (composerImpl.K(forceFlag, shouldRun)) {
                    // The text style comes from CalendarScrollHelper.textStyleFromToken, which
                    // combines the value read through composerImpl.k(z3.a) with
                    // StickyHeaderHeight. The cast to x3 throws ClassCastException if that value
                    // has another type.
                    Y2.a(
                        CalendarScrollHelper.textStyleFromToken(composerImpl.k(z3.a) as x3, StickyHeaderHeight),
                        androidx.compose.runtime.internal.c.e(393875671, WeekdayLabels(1, labels), composerImpl),
                        composerImpl,
                        0b00110000
                    )
                } else {
                    composerImpl.N()
                }
                return Unit
            }

            else -> {
                val composer = composerObject as androidx.compose.runtime.Composer
                val changed = changedObject as Int
                val height = CalendarScrollHelper.HorizontalPadding
                val shouldRun = (changed and 0b0011) != 0b0010
                val forceFlag = changed and 0b0001
                val composerImpl = composer as androidx.compose.runtime.p
                if (composerImpl.K(forceFlag, shouldRun)) {
                    // The row takes HorizontalPadding as its height, and each cell uses it for
                    // both sides. This is the same side MonthGrid gives its spacer cells, so
                    // header cells and grid columns share one size.
                    val rowModifier = r0.b(1, 0.0f, height).c(r0.a)
                    val rowPolicy: p0 = n0.a(
                        androidx.compose.foundation.layout.j.f,
                        androidx.compose.ui.d.p,
                        composerImpl,
                        54
                    )
                    val rowHash = composerImpl.P
                    val rowLocals: l0 = composerImpl.m()
                    val rowMaterialized = androidx.compose.ui.a.c(composerImpl, rowModifier)
                    val rowFactory = androidx.compose.ui.node.j.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(rowFactory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b.v(composerImpl, rowPolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.b.v(composerImpl, rowLocals, androidx.compose.ui.node.j.e)
                    val setRowHash = androidx.compose.ui.node.j.g
                    if (composerImpl.O || composerImpl.H() != rowHash) {
                        androidx.activity.b.w(rowHash, composerImpl, rowHash, setRowHash)
                    }
                    androidx.compose.runtime.b.v(composerImpl, rowMaterialized, androidx.compose.ui.node.j.d)
                    composerImpl.T(1327776851)
                    // An empty list gives a row with no cells. Duplicate pairs each get their own
                    // cell, because nothing here removes repeats.
                    for (label in labels) {
                        // The semantics block is rebuilt only when composerImpl.g reports a change
                        // for this label or the value read back is the empty marker. Otherwise the
                        // value read back is used.
                        val labelChanged = composerImpl.g(label)
                        var semanticsBlock = composerImpl.H()
                        if (labelChanged || semanticsBlock === androidx.compose.runtime.k.a) {
                            semanticsBlock = androidx.room.n(10, label)
                            composerImpl.e0(semanticsBlock)
                        }
                        val semanticsProperties = semanticsBlock as kotlin.jvm.functions.Function1<Any?, Unit>
                        val companion = androidx.compose.ui.p.a
                        val cellModifier = r0.j(androidx.compose.ui.semantics.m.a(companion, semanticsProperties), height, height)
                        val cellPolicy = androidx.compose.foundation.layout.n.d(androidx.compose.ui.d.j, false)
                        val cellHash = composerImpl.P
                        val cellLocals: l0 = composerImpl.m()
                        val cellMaterialized = androidx.compose.ui.a.c(composerImpl, cellModifier)
                        val cellFactory = androidx.compose.ui.node.j.b
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(cellFactory)
                        } else {
                            composerImpl.h0()
                        }
                        androidx.compose.runtime.b.v(composerImpl, cellPolicy, androidx.compose.ui.node.j.f)
                        androidx.compose.runtime.b.v(composerImpl, cellLocals, androidx.compose.ui.node.j.e)
                        val setCellHash = androidx.compose.ui.node.j.g
                        if (composerImpl.O || composerImpl.H() != cellHash) {
                            androidx.activity.b.w(cellHash, composerImpl, cellHash, setCellHash)
                        }
                        androidx.compose.runtime.b.v(composerImpl, cellMaterialized, androidx.compose.ui.node.j.d)
                        // Only the second component is shown, and it is cast to String, so a pair
                        // whose second value is not a String throws ClassCastException here. The
                        // first component reaches the cell only through the semantics block.
                        Y2.b(
                            label.second as String,
                            r0.p(companion, null, 3),
                            0L,
                            0L,
                            null,
                            0L,
                            androidx.compose.ui.text.style.k(3),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            48,
                            0,
                            130556
                        )
                        // Each cell is closed with p(true) inside the loop, before the next
                        // label's cell opens. The row itself is closed after the loop by p(false)
                        // and then p(true).
                        composerImpl.p(true)
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                } else {
                    composerImpl.N()
                }
                return Unit
            }
        }
    }
}
