/*
 * Turns the children and incoming constraints into a layout size by driving the ConstraintLayout
 * core solver. When contentState reports new parent data, the reference and widget tree is rebuilt
 * under root; otherwise only the existing references are refreshed. It then measures children that
 * do not depend on the solver, solves, and re-measures widgets whose size depends on the result,
 * for up to two more solver passes. The size is packed into one Long and unpacked for scope.W,
 * with placement handed to a closure that shares state, measurables and the placeables map.
 */
package si.garratia.praectice.ui.screens.action

import androidx.compose.runtime.Z
import androidx.compose.ui.layout.I
import androidx.compose.ui.layout.J
import androidx.compose.ui.layout.K
import androidx.compose.ui.layout.L
import androidx.constraintlayout.compose.j
import androidx.constraintlayout.compose.m
import androidx.constraintlayout.core.widgets.h
import androidx.constraintlayout.core.widgets.l
import androidx.constraintlayout.core.widgets.o

public class ConstraintMeasurePolicy(
    val remeasureTrigger: Z, // read on every measure so that its changes trigger a new measure
    val state: m, // state used for constraint layout
    val contentState: j, // decides whether the constraints have to be rebuilt
    val layoutTrigger: Z, // read before layout so that its changes re-run the placement
) : J {

    override fun c(
        scope: L,
        measurables: List<I>,
        constraints: Long,
    ): K {
        // A fresh map is created on each measure, and this same map is stored in state.b_2 and
        // captured by the placement closure at the end.
        val placeables = LinkedHashMap<Any?, Any?>()
        remeasureTrigger.value
        val layoutDirection = scope.layoutDirection
        val root = state.a_2
        val engine = state.e
        state.b_2 = placeables
        // Width in the upper 32 bits, height in the lower 32 bits
        val layoutSize: Long
        // With no children, a.j(constraints) fills the upper half and a.i(constraints) the lower
        // half. For example, 300 and 200 pack to 1288490188800 + 200 = 1288490189000. The mask
        // keeps a negative lower value from sign-extending over the upper half.
        if (measurables.isEmpty()) {
            layoutSize = (androidx.compose.ui.unit.a.j(constraints).toLong() shl 32) or
                (androidx.compose.ui.unit.a.i(constraints).toLong() and 0xffffffffL)
        } else {
            val hasFixedWidth = androidx.compose.ui.unit.a.f(constraints)
            val wrapKey = androidx.constraintlayout.core.state.f.i
            val width: androidx.constraintlayout.core.state.f
            // If a.f is true, the width is built by f.b from a.h. Otherwise it is built from
            // wrapKey, and its field a is set to a.j only when that value is zero or more.
            if (hasFixedWidth) {
                width = androidx.constraintlayout.core.state.f.b(androidx.compose.ui.unit.a.h(constraints))
            } else {
                width = androidx.constraintlayout.core.state.f(wrapKey)
                val maxWidth = androidx.compose.ui.unit.a.j(constraints)
                if (maxWidth >= 0) {
                    width.a = maxWidth
                }
            }
            val rootReference = engine.f
            val helperReferences = engine.d
            val references = engine.c
            rootReference.e0 = width
            val height: androidx.constraintlayout.core.state.f
            // Height follows the same rule as width, using a.e, a.g and a.i in place of a.f, a.h
            // and a.j.
            if (androidx.compose.ui.unit.a.e(constraints)) {
                height = androidx.constraintlayout.core.state.f.b(androidx.compose.ui.unit.a.g(constraints))
            } else {
                height = androidx.constraintlayout.core.state.f(wrapKey)
                val maxHeight = androidx.compose.ui.unit.a.i(constraints)
                if (maxHeight >= 0) {
                    height.a = maxHeight
                }
            }
            rootReference.f0 = height
            // Index 0 applies the width and index 1 the height to root; the rebuild path repeats
            // both calls after root.g0 is cleared.
            rootReference.e0.a(root, 0)
            rootReference.f0.a(root, 1)
            engine.l_2 = constraints
            // engine.b_2 is true for every layout direction except Rtl.
            engine.b_2 = layoutDirection != androidx.compose.ui.unit.m.Rtl
            state.b_2.clear()
            state.c_2.clear()
            state.d.clear()
            val mContentState = contentState
            val previousData = mContentState.k

            // The constraints only have to be rebuilt when the content changed
            var unchanged = false
            // Reuse needs contentState.i to be false and the stored list to match the child count.
            // Then each child's parent data, cast to f or taken as null otherwise, must equal the
            // stored entry at the same index. For example, 3 children against 2 stored entries
            // forces a rebuild.
            if (!mContentState.i && measurables.size == previousData.size) {
                unchanged = true
                for (index in measurables.indices) {
                    val parentData = measurables[index].k()
                    if ((parentData as? androidx.constraintlayout.compose.f) != previousData[index]) {
                        unchanged = false
                        break
                    }
                }
            }

            if (unchanged) {
                // Both branches end in this same wrappers.a.r call on engine and measurables, so
                // it runs on every measure that has children.
                com.google.android.gms.common.wrappers.a.r(engine, measurables)
            } else {
                // x() is called on the a() result of every old reference before the map is
                // cleared. Afterwards the root reference is put back under key 0.
                for (key in references.keys) {
                    (references[key] as androidx.constraintlayout.core.state.h).a().x()
                }
                references.clear()
                references[0] = rootReference
                helperReferences.clear()
                engine.e.clear()
                engine.h.clear()
                engine.j = true
                mContentState.k.clear()
                val observer = mContentState.h
                val onCommit = mContentState.j
                // The constraint-building step, made from measurables, contentState and engine, is
                // handed to observer.c with onCommit. Clearing contentState.i afterwards lets the
                // next measure take the reuse path.
                val buildConstraints = androidx.compose.foundation.gestures.j(measurables, mContentState, engine, 6)
                observer.c(v.a, onCommit, buildConstraints)
                mContentState.i = false
                com.google.android.gms.common.wrappers.a.r(engine, measurables)
                // root.g0 is emptied here and refilled below with one widget per non-root
                // reference, in the order of references.keys.
                root.g0.clear()
                rootReference.e0.a(root, 0)
                rootReference.f0.a(root, 1)

                // Helper widgets are attached twice: first from helperReferences, then from
                // references whose c() is a g. When the key has no reference, engine.b(key)
                // supplies one.
                for (key in helperReferences.keys) {
                    val helperWidget = (helperReferences[key] as androidx.constraintlayout.core.state.g).s()
                    if (helperWidget != null) {
                        val reference = (references[key] as androidx.constraintlayout.core.state.h?)
                            ?: engine.b(key)
                        reference.b(helperWidget)
                    }
                }

                for (key in references.keys) {
                    val layoutReference = references[key] as androidx.constraintlayout.core.state.h
                    if (layoutReference !== rootReference &&
                        layoutReference.c() is androidx.constraintlayout.core.state.g
                    ) {
                        val helperWidget = (layoutReference.c() as androidx.constraintlayout.core.state.g).s()
                        if (helperWidget != null) {
                            val reference = (references[key] as androidx.constraintlayout.core.state.h?)
                                ?: engine.b(key)
                            reference.b(helperWidget)
                        }
                    }
                }

                for (key in references.keys) {
                    val layoutReference = references[key] as androidx.constraintlayout.core.state.h
                    // Each non-root widget takes its key as text, joins root.g0 and ends with root
                    // as its M. The root reference itself is handed root through b.
                    if (layoutReference !== rootReference) {
                        val widget = layoutReference.a()
                        widget.a0 = layoutReference.key.toString()
                        widget.M = null
                        // References whose c() is a helpers.h are applied here, before the helper
                        // loops and the final apply pass below.
                        if (layoutReference.c() is androidx.constraintlayout.core.state.helpers.h) {
                            layoutReference.apply()
                        }
                        root.g0.add(widget)
                        val previousParent = widget.M
                        if (previousParent != null) {
                            previousParent.g0.remove(widget)
                            widget.x()
                        }
                        widget.M = root
                    } else {
                        layoutReference.b(root)
                    }
                }

                // For a helper with a widget, the widget of every child key is passed to J before
                // the helper is applied. In this loop each child key is expected to be in
                // references.
                for (key in helperReferences.keys) {
                    val helperReference = helperReferences[key] as androidx.constraintlayout.core.state.g
                    if (helperReference.s() != null) {
                        for (childKey in helperReference.m0) {
                            val child = references[childKey] as androidx.constraintlayout.core.state.h
                            helperReference.s().J(child.a())
                        }
                    }
                    helperReference.apply()
                }

                for (key in references.keys) {
                    val layoutReference = references[key] as androidx.constraintlayout.core.state.h
                    if (layoutReference !== rootReference &&
                        layoutReference.c() is androidx.constraintlayout.core.state.g
                    ) {
                        val helperReference = layoutReference.c() as androidx.constraintlayout.core.state.g
                        val helperWidget = helperReference.s()
                        if (helperWidget != null) {
                            for (childKey in helperReference.m0) {
                                // Here a child key may also be a reference object itself. A key
                                // that is neither found nor such an object is printed and skipped.
                                val child = references[childKey] as androidx.constraintlayout.core.state.h?
                                if (child != null) {
                                    helperWidget.J(child.a())
                                } else if (childKey is androidx.constraintlayout.core.state.h) {
                                    helperWidget.J(childKey.a())
                                } else {
                                    println("couldn't find reference for $childKey")
                                }
                            }
                            layoutReference.apply()
                        }
                    }
                }

                // Every reference, the root included, is applied last. Each widget stores
                // key.toString() in f_2 when both the widget and the key are non-null.
                for (key in references.keys) {
                    val layoutReference = references[key] as androidx.constraintlayout.core.state.h
                    layoutReference.apply()
                    val widget = layoutReference.a()
                    if (widget != null && key != null) {
                        widget.f_2 = key.toString()
                    }
                }
            }

            // root receives a.h through H and a.g through E before the solver's U runs on it.
            root.H(androidx.compose.ui.unit.a.h(constraints))
            val measureSolver = root.h0
            root.E(androidx.compose.ui.unit.a.g(constraints))
            measureSolver.U(root)
            // q0 stays 257 for all passes and is restored from optimizationLevel at the end; c.q
            // is recomputed from root.N(512) after each change.
            root.q0 = 257
            androidx.constraintlayout.core.c.q = root.N(512)
            val solverContainer: androidx.constraintlayout.core.widgets.g = measureSolver.i as h
            val variableDimensionWidgets = measureSolver.g_2 as ArrayList<*>
            val widgetMeasurer = root.k0
            val childCount = root.g0.size
            // startingWidth and startingHeight are read before any child is measured, and every Q
            // call below reuses them.
            val startingWidth = root.l()
            val startingHeight = root.k()
            val optimizationLevel = root.q0

            // Measure every child whose size does not depend on the solver
            if (childCount > 0) {
                val count = root.g0.size
                root.N(64)
                val childMeasurer = root.k0
                for (index in 0 until count) {
                    val child = root.g0[index] as androidx.constraintlayout.core.widgets.g
                    // Widgets of type l or a are never measured in this pass.
                    if (child !is l && child !is androidx.constraintlayout.core.widgets.a) {
                        val horizontalBehaviour = child.j(0)
                        val verticalBehaviour = child.j(1)
                        val matchConstraint = androidx.constraintlayout.core.widgets.f.MATCH_CONSTRAINT
                        // A child is skipped at once when both directions are match constraint and
                        // neither m nor n_2 is 1.
                        var skip = horizontalBehaviour == matchConstraint && child.m != 1 &&
                            verticalBehaviour == matchConstraint && child.n_2 != 1
                        // The other skips apply only when root.N(1) is true and the child is not
                        // an o. They cover a match-constraint width with m 0, a height that is not
                        // match constraint and s() false; the mirror case for height; or either
                        // direction match constraint with P above 0. For example, P = 1.5 with a
                        // match-constraint width is skipped.
                        if (!skip && root.N(1) && child !is o) {
                            if (horizontalBehaviour == matchConstraint && child.m == 0 &&
                                verticalBehaviour != matchConstraint && !child.s()
                            ) {
                                skip = true
                            }
                            if (verticalBehaviour == matchConstraint && child.n_2 == 0 &&
                                horizontalBehaviour != matchConstraint && !child.s()
                            ) {
                                skip = true
                            }
                            if ((horizontalBehaviour == matchConstraint || verticalBehaviour == matchConstraint) &&
                                child.P > 0.0f
                            ) {
                                skip = true
                            }
                        }
                        if (!skip) {
                            // This first pass measures with strategy 0; the later loops use 1 and
                            // then 2.
                            measureSolver.E(0, childMeasurer, child)
                        }
                    }
                }
            }

            measureSolver.U(root)
            val variableCount = variableDimensionWidgets.size
            if (childCount > 0) {
                // Q receives pass 0 here and pass 1 or 2 from the loop below.
                measureSolver.Q(root, 0, startingWidth, startingHeight)
            }
            // Only widgets listed in measureSolver.g_2 are measured again. maxWidth and maxHeight
            // start from the larger of root's size and solverContainer's U and V.
            if (variableCount > 0) {
                val behaviours = root.L
                val wrapContent = androidx.constraintlayout.core.widgets.f.WRAP_CONTENT
                val containerWrapsWidth = behaviours[0] == wrapContent
                val containerWrapsHeight = behaviours[1] == wrapContent
                var maxWidth = Math.max(root.l(), solverContainer.U)
                var maxHeight = Math.max(root.k(), solverContainer.V)
                var needSolverPass = false

                // Virtual layouts are measured first
                for (index in 0 until variableCount) {
                    val widget = variableDimensionWidgets[index] as androidx.constraintlayout.core.widgets.g
                    // Only o widgets are handled in this loop, and the pass loop below excludes
                    // them.
                    if (widget is o) {
                        val previousWidth = widget.l()
                        val previousHeight = widget.k()
                        // With or, E still runs when needSolverPass is already true. That true
                        // value then flows through changed into needSolverPass for the next
                        // widget.
                        var changed = needSolverPass or measureSolver.E(1, widgetMeasurer, widget)
                        val measuredWidth = widget.l()
                        val measuredHeight = widget.k()
                        if (measuredWidth != previousWidth) {
                            widget.H(measuredWidth)
                            // When the container wraps its width and the right edge m() + N passes
                            // maxWidth, maxWidth grows to that edge plus d() of the RIGHT anchor.
                            // For example, m() 40, N 100 and d() 8 against 120 give 148.
                            if (containerWrapsWidth && widget.m() + widget.N > maxWidth) {
                                val right = widget.m() + widget.N
                                maxWidth = Math.max(
                                    maxWidth,
                                    widget.i(androidx.constraintlayout.core.widgets.c.RIGHT).d() + right,
                                )
                            }
                            changed = true
                        }
                        if (measuredHeight != previousHeight) {
                            widget.E(measuredHeight)
                            // This is the vertical counterpart, using n() + O and the BOTTOM
                            // anchor.
                            if (containerWrapsHeight && widget.n() + widget.O > maxHeight) {
                                val bottom = widget.n() + widget.O
                                maxHeight = Math.max(
                                    maxHeight,
                                    widget.i(androidx.constraintlayout.core.widgets.c.BOTTOM).d() + bottom,
                                )
                            }
                            changed = true
                        }
                        needSolverPass = widget.m0 or changed
                    }
                }

                var pass = 0
                // The loop runs at most two extra solver passes, giving 1 and then 2 to Q. It
                // stops early once a round changes nothing.
                while (pass < 2) {
                    for (index in 0 until variableCount) {
                        val widget = variableDimensionWidgets[index] as androidx.constraintlayout.core.widgets.g
                        // Taken together, the test admits widgets that are none of m, l or o and
                        // whose Z is not 8.
                        if ((widget !is androidx.constraintlayout.core.widgets.m || widget is o) &&
                            widget !is l && (widget.Z != 8 && widget !is o)
                        ) {
                            val previousWidth = widget.l()
                            val previousHeight = widget.k()
                            val previousBaseline = widget.T
                            // The first round measures with strategy 1 and the second with
                            // strategy 2.
                            var measureStrategy = 1
                            if (pass == 1) {
                                measureStrategy = 2
                            }
                            needSolverPass = measureSolver.E(measureStrategy, widgetMeasurer, widget) or needSolverPass
                            val measuredWidth = widget.l()
                            val measuredHeight = widget.k()
                            if (measuredWidth != previousWidth) {
                                widget.H(measuredWidth)
                                if (containerWrapsWidth && widget.m() + widget.N > maxWidth) {
                                    val right = widget.m() + widget.N
                                    maxWidth = Math.max(
                                        maxWidth,
                                        widget.i(androidx.constraintlayout.core.widgets.c.RIGHT).d() + right,
                                    )
                                }
                                needSolverPass = true
                            }
                            if (measuredHeight != previousHeight) {
                                widget.E(measuredHeight)
                                if (containerWrapsHeight && widget.n() + widget.O > maxHeight) {
                                    val bottom = widget.n() + widget.O
                                    maxHeight = Math.max(
                                        maxHeight,
                                        widget.i(androidx.constraintlayout.core.widgets.c.BOTTOM).d() + bottom,
                                    )
                                }
                                needSolverPass = true
                            }
                            // A changed T forces another pass only for widgets with z set.
                            if (widget.z && previousBaseline != widget.T) {
                                needSolverPass = true
                            }
                        }
                    }
                    if (!needSolverPass) {
                        break
                    }
                    pass++
                    measureSolver.Q(root, pass, startingWidth, startingHeight)
                    // The flag is reset after each Q, so the next round reacts only to its own
                    // measurements.
                    needSolverPass = false
                }
            }
            root.q0 = optimizationLevel
            androidx.constraintlayout.core.c.q = root.N(512)
            // The final size is read from root after the last solver pass and packed the same way
            // as in the empty case.
            layoutSize = (root.l().toLong() shl 32) or (root.k().toLong() and 0xffffffffL)
        }

        layoutTrigger.value
        // The placement closure uses the same state, measurables and placeables map prepared at
        // the start of this measure.
        val placeChildren = androidx.activity.compose.g(state, measurables, placeables, 21)
        // The Long is split back into two values: the upper 32 bits become the width and the
        // masked lower bits the height.
        return scope.W(
            (layoutSize shr 32).toInt(),
            (layoutSize and 0xffffffffL).toInt(),
            y.f,
            placeChildren,
        )
    }
}
