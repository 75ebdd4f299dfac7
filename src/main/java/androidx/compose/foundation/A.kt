/*
 * Dispatches on the integer f to one of 24 numbered branches (0 to 23) or a fallback, using g_2
 * and h as the values each branch needs. Every branch casts p1, p2, g_2 and h to the types it
 * expects, so a mismatched argument fails at the cast. Most branches treat p1 as a composer and p2
 * as an integer of change bits, and then either skip their group or call on to emit content. Other
 * branches handle pointer input, float accumulation, measuring, semantics registration, drawing
 * and a pairwise equality test. Every branch except 7 and the fallback returns Unit.
 */
package androidx.compose.foundation

import androidx.compose.material3.Y2
import androidx.compose.material3.Z2
import androidx.compose.material3.t3
import androidx.compose.material3.v3
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.U0
import kotlin.jvm.internal.Lambda

/**
 * Two-argument lambda whose body is chosen by [f]; [g_2] and [h] hold the captured values.
 */
class A(
  @JvmField val f: Int,
  @JvmField val g_2: Any?,
  @JvmField val h: Any?,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

  /**
   * The first argument is discarded, so A(7, 2, x, y) builds the same object as A(2, x, y).
   */
  constructor(ignored: Int, selector: Int, first: Any?, second: Any?) : this(selector, first, second)

  /**
   * Selects branch 3, with menuState stored as g_2 and handler stored as h.
   */
  constructor(
    menuState: androidx.compose.foundation.contextmenu.c,
    handler: androidx.activity.compose.g,
  ) : this(3, menuState, handler)

  /**
   * The unchecked casts are to Function2 types in branches 7, 16, 18 and 19, whose parameter types
   * cannot be checked at runtime.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Branches 6, 11 and 19 compare a remembered slot value against empty by identity, and build a
    // new remembered object when the slot holds it.
    val empty = androidx.compose.runtime.k.a
    // Branches 10, 11, 12, 14 and 19 start their modifier chains from baseModifier.
    val baseModifier = androidx.compose.ui.p.a
    when (f) {
      0 -> {
        // p2 is cast only so that a non-number fails here; its value is dropped, and the call
        // receives b.y(1) as its last argument.
        val composer = p1 as androidx.compose.runtime.l
        (p2 as Number).toInt()
        s.b(
          g_2 as androidx.compose.ui.s,
          h as kotlin.jvm.functions.k,
          composer,
          androidx.compose.runtime.b.y(1),
        )
      }

      // Follows the pattern of branch 0, but calls a on g_2 with h as the first argument.
      1 -> {
        val composer = p1 as androidx.compose.runtime.l
        (p2 as Number).toInt()
        (g_2 as androidx.compose.foundation.contextmenu.i).a(
          h as androidx.compose.foundation.contextmenu.c,
          composer,
          androidx.compose.runtime.b.y(1),
        )
      }

      2 -> {
        val composer = p1 as androidx.compose.runtime.l
        (p2 as Number).toInt()
        // As in branches 0 and 1, p2 is ignored, and the call receives b.y(385) instead.
        androidx.compose.foundation.contextmenu.p.a(
          g_2 as androidx.compose.foundation.contextmenu.c,
          h as androidx.compose.runtime.internal.b,
          composer,
          androidx.compose.runtime.b.y(385),
        )
      }

      3 -> {
        val composer = p1 as androidx.compose.runtime.l
        // Bit 0 and the low two bits of changed feed K. For example, changed = 3 gives K(1, true)
        // and changed = 2 gives K(0, false).
        val changed = (p2 as Number).toInt()
        val composerImpl = composer as androidx.compose.runtime.p
        // Skip the group when nothing changed
        if (composerImpl.K(changed and 0x1, (changed and 0x3) != 2)) {
          val menuState = g_2 as androidx.compose.foundation.contextmenu.c
          // The same menuState is passed directly and is also captured, together with the handler
          // from h, in the content lambda built by c.e.
          androidx.compose.foundation.contextmenu.p.a(
            menuState,
            androidx.compose.runtime.internal.c.e(
              1156688164,
              androidx.compose.animation.E(
                3,
                h as androidx.activity.compose.g,
                menuState,
              ),
              composerImpl,
            ),
            composerImpl,
            384,
          )
        } else {
          // N runs only on the path where K returned false.
          composerImpl.N()
        }
      }

      4 -> {
        // Branch 4 converts a pointer event into a position message sent on a channel held by h.
        val pointerInput = p1 as androidx.compose.ui.input.pointer.s
        val position = (p2 as androidx.compose.ui.geometry.b).a
        // Runs before the channel is read, so it happens even when no message is sent.
        okhttp3.internal.platform.l.k(g_2 as androidx.compose.ui.input.pointer.util.e, pointerInput)
        val channel = (h as androidx.compose.foundation.gestures.K0).z
        // When z is null, the position is dropped and nothing else happens.
        if (channel != null) {
          channel.c(androidx.compose.foundation.gestures.u(position))
        }
      }

      // Branch 5 keeps a running float in g_2.f, and the second float argument is ignored.
      5 -> {
        val value = (p1 as Number).toFloat()
        (p2 as Number).toFloat()
        val accumulated = g_2 as kotlin.jvm.internal.w
        val previous = accumulated.f
        // Only the delta passes through h.a. For example, with previous 10 and value 14, h.a
        // receives 4; if it returns 4, f becomes 14.
        accumulated.f = (h as androidx.compose.foundation.gestures.r0).a(value - previous) + previous
      }

      6 -> {
        val composer = p1 as androidx.compose.runtime.l
        val changed = (p2 as Number).toInt()
        val itemProvider = g_2 as androidx.compose.foundation.lazy.layout.w
        val stickingItemsInfo = h as androidx.compose.foundation.lazy.layout.v
        val composerImpl = composer as androidx.compose.runtime.p
        if (composerImpl.K(changed and 0x1, (changed and 0x3) != 2)) {
          // The provider is fetched from itemProvider.b on every call rather than cached here.
          val provider = itemProvider.b.invoke() as androidx.compose.foundation.lazy.layout.y
          // The cached index c is trusted only while it is in range and the item at that index
          // still has key a.
          var index = stickingItemsInfo.c
          val key = stickingItemsInfo.a
          // Look the item up again by key when its cached index is stale
          if (index >= provider.a() || !provider.c(index).equals(key)) {
            // e returns -1 when the key is not found. The cache is written only for a found index,
            // so a missing item leaves c unchanged. For example, with c = 5 and provider.a() = 3,
            // the lookup runs because 5 >= 3.
            index = provider.e(key)
            if (index != -1) {
              stickingItemsInfo.c = index
            }
          }
          // Both paths open a group with T and close it with p(false), so the group structure is
          // the same whichever path runs.
          if (index != -1) {
            composerImpl.T(-660404355)
            androidx.compose.foundation.lazy.layout.l.e(
              provider,
              itemProvider.a,
              index,
              stickingItemsInfo.a,
              composerImpl,
              0,
            )
            composerImpl.p(false)
          } else {
            composerImpl.T(-660169871)
            composerImpl.p(false)
          }
          // The effect is rebuilt from stickingItemsInfo when i reports a change or the slot holds
          // empty, and it is stored with e0.
          val infoChanged = composerImpl.i(stickingItemsInfo)
          var effect = composerImpl.H()
          if (infoChanged || effect === empty) {
            effect = androidx.collection.S(13, stickingItemsInfo)
            composerImpl.e0(effect)
          }
          // The effect is keyed on key, so b.d receives it together with the item key.
          androidx.compose.runtime.b.d(key, effect as kotlin.jvm.functions.k, composerImpl)
        } else {
          composerImpl.N()
        }
      }

      7 -> {
        // Branch 7 is the only composer-free branch that returns a value: h's result, cast to
        // layout.K.
        val layoutScope = p1 as androidx.compose.ui.layout.f0
        // The constraints are unwrapped from p2 and then rewrapped in a new ui.unit.a before they
        // are passed to h.
        val constraints = (p2 as androidx.compose.ui.unit.a).a
        val measureScope = androidx.compose.foundation.lazy.layout.C(
          g_2 as androidx.compose.foundation.lazy.layout.w,
          layoutScope,
        )
        return (h as Function2<Any?, Any?, Any?>)
          .invoke(measureScope, androidx.compose.ui.unit.a(constraints)) as androidx.compose.ui.layout.K
      }

      8 -> {
        val composer = p1 as androidx.compose.runtime.l
        val changed = (p2 as Number).toInt()
        val composerImpl = composer as androidx.compose.runtime.p
        // Uses the same K test on the change bits as branches 3, 6, 16 and 19.
        if (composerImpl.K(changed and 0x1, (changed and 0x3) != 2)) {
          (g_2 as androidx.compose.runtime.internal.b)
            .d(h as androidx.compose.foundation.lazy.layout.b0, composerImpl, 0)
        } else {
          composerImpl.N()
        }
      }

      9 -> {
        val composer = p1 as androidx.compose.runtime.l
        (p2 as Number).toInt()
        // As in branch 0, p2 is unused, and the call receives b.y(49).
        okhttp3.internal.platform.d.h(
          g_2 as androidx.compose.ui.s,
          h as androidx.compose.runtime.internal.b,
          composer,
          androidx.compose.runtime.b.y(49),
        )
      }

      10 -> {
        val composer = p1 as androidx.compose.runtime.l
        // Branch 10 skips only when the low two bits of p2 equal 2 and x() also returns true; in
        // every other case it emits the row.
        if (((p2 as Number).toInt() and 0x3) == 2) {
          val composerImpl = composer as androidx.compose.runtime.p
          if (composerImpl.x()) {
            composerImpl.N()
            return Unit
          }
        }
        // The modifier applies r0.a with the sizes g.b and g.c_2 first, then c.r with the
        // padding-like value in g_2.
        val rowModifier = androidx.compose.foundation.layout.c.r(
          androidx.compose.foundation.layout.r0.a(
            baseModifier,
            androidx.compose.material3.g.b,
            androidx.compose.material3.g.c_2,
          ),
          g_2 as androidx.compose.foundation.layout.i0,
        )
        val arrangement = androidx.compose.foundation.layout.j.e
        val alignment = androidx.compose.ui.d.p
        val content = h as androidx.compose.runtime.internal.b
        // The measure policy is rebuilt on each call from the arrangement j.e and the alignment
        // d.p.
        val measurePolicy = androidx.compose.foundation.layout.n0.a(arrangement, alignment, composer, 54)
        val composerImpl = composer as androidx.compose.runtime.p
        // P and m() are read before X opens the node, so they describe the enclosing position.
        val keyHash = composerImpl.P
        val locals = composerImpl.m()
        val materialized = androidx.compose.ui.a.c(composer, rowModifier)
        val constructor = androidx.compose.ui.node.j.b
        // Emit the layout node, creating it when inserting and reusing it otherwise
        composerImpl.X()
        // O is true while inserting; only then does l create a node with the constructor j.b,
        // otherwise h0 reuses the existing node.
        if (composerImpl.O) {
          composerImpl.l(constructor)
        } else {
          composerImpl.h0()
        }
        // The node setters run in a fixed order: measure policy, locals, key hash, and then the
        // materialized modifier.
        androidx.compose.runtime.b.v(composer, measurePolicy, androidx.compose.ui.node.j.f)
        androidx.compose.runtime.b.v(composer, locals, androidx.compose.ui.node.j.e)
        val setKeyHash = androidx.compose.ui.node.j.g
        // w runs only when inserting or when the remembered value differs from keyHash.
        if (composerImpl.O || composerImpl.H() != keyHash) {
          androidx.activity.b.w(keyHash, composerImpl, keyHash, setKeyHash)
        }
        androidx.compose.runtime.b.v(composer, materialized, androidx.compose.ui.node.j.d)
        // The content receives q0.a_2 as its scope, and p(true) then closes the node opened by X.
        content.d(androidx.compose.foundation.layout.q0.a_2, composer, 6)
        composerImpl.p(true)
      }

      11 -> {
        val composer = p1 as androidx.compose.runtime.l
        val changed = (p2 as Number).toInt()
        // Branch 11 renders text from g_2 and uses h as a second string for its semantics.
        val description = h as String
        if ((changed and 0x3) == 2) {
          val composerImpl = composer as androidx.compose.runtime.p
          if (composerImpl.x()) {
            composerImpl.N()
            return Unit
          }
        }
        val text = g_2 as String
        val composerImpl = composer as androidx.compose.runtime.p
        // Both strings are checked with g, and a change in either one rebuilds the semantics
        // lambda N(text, description, 0).
        val invalid = composerImpl.g(text) or composerImpl.g(description)
        var semantics = composerImpl.H()
        if (invalid || semantics === empty) {
          semantics = androidx.compose.material3.N(text, description, 0)
          composerImpl.e0(semantics)
        }
        // Only the text and the semantics modifier are given explicitly; every other argument is a
        // zero or null.
        Y2.b(
          text,
          androidx.compose.ui.semantics.m.b(baseModifier, false, semantics as kotlin.jvm.functions.k),
          0L,
          0L,
          null,
          0L,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          composerImpl,
          0,
          0,
          131068,
        )
      }

      12 -> {
        val composer = p1 as androidx.compose.runtime.l
        val changed = (p2 as Number).toInt()
        val tab = g_2 as androidx.compose.material3.I0
        if ((changed and 0x3) == 2) {
          val composerImpl = composer as androidx.compose.runtime.p
          if (composerImpl.x()) {
            composerImpl.N()
            return Unit
          }
        }
        // Passes the tab's b() and a() with h and a modifier sized by H0.f.
        androidx.compose.material3.W.a.a(
          tab.b(),
          tab.a(),
          h as androidx.compose.material3.X,
          androidx.compose.foundation.layout.c.r(baseModifier, androidx.compose.material3.H0.f),
          composer,
          27648,
        )
      }

      13 -> {
        val composer = p1 as androidx.compose.runtime.l
        if (((p2 as Number).toInt() and 0x3) == 2) {
          val composerImpl = composer as androidx.compose.runtime.p
          if (composerImpl.x()) {
            composerImpl.N()
            return Unit
          }
        }
        (g_2 as kotlin.jvm.functions.o).d(h as ArrayList<*>, composer, 0)
      }

      14 -> {
        val composer = p1 as androidx.compose.runtime.l
        if (((p2 as Number).toInt() and 0x3) == 2) {
          val composerImpl = composer as androidx.compose.runtime.p
          if (composerImpl.x()) {
            composerImpl.N()
            return Unit
          }
        }
        // Branch 14 lays out two numeric fields with a separator between them, all driven by the
        // state in g_2.
        val state = g_2 as v3
        val colors = h as Z2
        val measurePolicy = androidx.compose.foundation.layout.n0.a(
          androidx.compose.foundation.layout.j.a,
          androidx.compose.ui.d.o,
          composer,
          0,
        )
        val composerImpl = composer as androidx.compose.runtime.p
        val keyHash = composerImpl.P
        val locals = composerImpl.m()
        val materialized = androidx.compose.ui.a.c(composer, baseModifier)
        val constructor = androidx.compose.ui.node.j.b
        composerImpl.X()
        if (composerImpl.O) {
          composerImpl.l(constructor)
        } else {
          composerImpl.h0()
        }
        androidx.compose.runtime.b.v(composer, measurePolicy, androidx.compose.ui.node.j.f)
        androidx.compose.runtime.b.v(composer, locals, androidx.compose.ui.node.j.e)
        val setKeyHash = androidx.compose.ui.node.j.g
        if (composerImpl.O || composerImpl.H() != keyHash) {
          androidx.activity.b.w(keyHash, composerImpl, keyHash, setKeyHash)
        }
        androidx.compose.runtime.b.v(composer, materialized, androidx.compose.ui.node.j.d)
        val fieldWidth = androidx.compose.material3.tokens.y.w
        val fieldHeight = androidx.compose.material3.tokens.y.u
        // Hour field: 24-hour value, or 12-hour value with 0 shown as 12
        t3.o(
          androidx.compose.foundation.layout.r0.j(baseModifier, fieldWidth, fieldHeight),
          if (state.d()) {
            // When d() is true, the 24-hour path wraps the value, so f() = 25 shows 1.
            state.f() % 24
          } else if (state.f() % 12 == 0) {
            // For example, f() = 0 and f() = 12 both show 12, and f() = 15 with i() true shows 3.
            12
          } else if (state.i()) {
            state.f() - 12
          } else {
            state.f()
          },
          state,
          0,
          colors,
          composer,
          3078,
        )
        // The separator between the fields has width t3.e_2 and height y.s.
        t3.n(
          androidx.compose.foundation.layout.r0.j(baseModifier, t3.e_2, androidx.compose.material3.tokens.y.s),
          composer,
          6,
        )
        // The second field shows g(). The fourth argument is 1 here and 0 for the first field,
        // which tells the two calls apart.
        t3.o(
          androidx.compose.foundation.layout.r0.j(baseModifier, fieldWidth, fieldHeight),
          state.g(),
          state,
          1,
          colors,
          composer,
          3078,
        )
        composerImpl.p(true)
      }

      // Branch 15 takes an integer id and a semantics node.
      15 -> {
        val id = (p1 as Number).toInt()
        val node = p2 as androidx.compose.ui.semantics.o
        val manager = h as androidx.compose.ui.contentcapture.e
        // The node is handed to j, and m is signalled with Unit, only when node.g is absent from
        // U0's b.
        if (!(g_2 as U0).b.b(node.g)) {
          manager.j(id, node)
          manager.m.c(Unit)
        }
      }

      16 -> {
        val composer = p1 as androidx.compose.runtime.l
        val changed = (p2 as Number).toInt()
        val composerImpl = composer as androidx.compose.runtime.p
        if (composerImpl.K(changed and 0x1, (changed and 0x3) != 2)) {
          // Branch 16 emits its content only while the boolean held in g_2.f is true.
          val active = (g_2 as androidx.compose.ui.layout.y).f.value as Boolean
          val content = h as Function2<Any?, Any?, Any?>
          // W records active, and h then reports whether it differs from the previous composition.
          composerImpl.W(active)
          val groupChanged = composerImpl.h(active)
          if (active) {
            content.invoke(composerImpl, 0)
          } else {
            // Calls q.c with its message when k_2 is nonzero, before any deactivation step.
            if (composerImpl.k_2 != 0) {
              androidx.compose.runtime.q.c("No nodes can be emitted before calling dactivateToEndGroup")
            }
            // While inserting (O true), the inactive path does nothing more.
            if (!composerImpl.O) {
              if (!groupChanged) {
                // When active is unchanged, M runs instead of the deactivation steps.
                composerImpl.M()
              } else {
                // Deactivate the rest of the group's slots
                val reader = composerImpl.F_2
                val start = reader.g
                val end = reader.h
                // The change list first gets d(false) and the operation i.d. Then q.a is applied
                // to r_2 over the reader's g to h span, and q() advances the reader.
                val changeList = composerImpl.L
                changeList.d(false)
                changeList.b.b.o0(androidx.compose.runtime.changelist.i.d)
                androidx.compose.runtime.q.a(composerImpl.r_2, start, end)
                composerImpl.F_2.q()
              }
            }
          }
          // Once the reader's i reaches the marker y, the marker resets to -1 and x_2 is cleared.
          if (composerImpl.x_2 && composerImpl.F_2.i == composerImpl.y) {
            composerImpl.y = -1
            composerImpl.x_2 = false
          }
          composerImpl.p(false)
        } else {
          composerImpl.N()
        }
      }

      17 -> {
        val canvas = p1 as androidx.compose.ui.graphics.p
        val parentLayer = p2 as androidx.compose.ui.graphics.layer.b
        val coordinator = g_2 as androidx.compose.ui.node.k0
        val layoutNode = coordinator.q_2
        // When I() is true, the canvas and parent layer are stored on the coordinator before the
        // snapshot observer runs h through e.i. Otherwise nothing is drawn and only the J_2 flag
        // is set.
        if (layoutNode.I()) {
          coordinator.G = canvas
          coordinator.F = parentLayer
          val snapshotObserver =
            (androidx.compose.ui.node.J.a(layoutNode) as androidx.compose.ui.platform.w).snapshotObserver
          snapshotObserver.a(
            coordinator,
            androidx.compose.ui.node.e.i,
            h as androidx.compose.ui.node.h0,
          )
          coordinator.J_2 = false
        } else {
          coordinator.J_2 = true
        }
      }

      18 -> {
        val composer = p1 as androidx.compose.runtime.l
        (p2 as Number).toInt()
        AndroidCompositionLocals_androidKt.a(
          g_2 as androidx.compose.ui.platform.w,
          h as Function2<androidx.compose.runtime.l, Int, Unit>,
          composer,
          androidx.compose.runtime.b.y(1),
        )
      }

      19 -> {
        val composer = p1 as androidx.compose.runtime.l
        val changed = (p2 as Number).toInt()
        val popupLayout = g_2 as androidx.compose.ui.window.s
        val composerImpl = composer as androidx.compose.runtime.p
        if (composerImpl.K(changed and 0x1, (changed and 0x3) != 2)) {
          val semanticsModifier = androidx.compose.ui.semantics.m.b(
            baseModifier,
            false,
            androidx.compose.ui.window.b.j,
          )
          // The onPlaced callback is remembered per popupLayout and is rebuilt when i reports a
          // change or the slot holds empty.
          val invalid = composerImpl.i(popupLayout)
          var onPlaced = composerImpl.H()
          if (invalid || onPlaced === empty) {
            onPlaced = androidx.compose.ui.window.g(popupLayout, 1)
            composerImpl.e0(onPlaced)
          }
          val placedModifier = androidx.compose.ui.layout.s.m(
            semanticsModifier,
            onPlaced as kotlin.jvm.functions.k,
          )
          // Keep the popup invisible until its position can be calculated
          val alpha = if (popupLayout.canCalculatePosition) 1.0f else 0.0f
          // w.p wraps the modifier only when alpha is 0; at alpha 1 the placed modifier is used
          // unchanged.
          val popupModifier = if (alpha != 1.0f) {
            androidx.compose.ui.graphics.w.p(placedModifier, 0.0f, 0.0f, alpha, 0.0f, 0.0f, null, true, 126971)
          } else {
            placedModifier
          }
          // The content is read from h's value on every run, so the node always shows the latest
          // lambda.
          val content = (h as androidx.compose.runtime.Z).value as Function2<androidx.compose.runtime.l, Int, Unit>
          val measurePolicy = androidx.compose.ui.window.d.c
          val keyHash = composerImpl.P
          val locals = composerImpl.m()
          val materialized = androidx.compose.ui.a.c(composerImpl, popupModifier)
          val constructor = androidx.compose.ui.node.j.b
          composerImpl.X()
          if (composerImpl.O) {
            composerImpl.l(constructor)
          } else {
            composerImpl.h0()
          }
          androidx.compose.runtime.b.v(composerImpl, measurePolicy, androidx.compose.ui.node.j.f)
          androidx.compose.runtime.b.v(composerImpl, locals, androidx.compose.ui.node.j.e)
          val setKeyHash = androidx.compose.ui.node.j.g
          if (composerImpl.O || composerImpl.H() != keyHash) {
            androidx.activity.b.w(keyHash, composerImpl, keyHash, setKeyHash)
          }
          androidx.compose.runtime.b.v(composerImpl, materialized, androidx.compose.ui.node.j.d)
          // x invokes the content and closes the node opened by X.
          androidx.activity.b.x(0, content, composerImpl, true)
        } else {
          composerImpl.N()
        }
      }

      20 -> {
        val composer = p1 as androidx.compose.runtime.l
        // Branches 20 and 22 mask p2 with 0xb rather than 0x3 before comparing with 2.
        if (((p2 as Number).toInt() and 0xb) == 2) {
          val composerImpl = composer as androidx.compose.runtime.p
          if (composerImpl.x()) {
            composerImpl.N()
            return Unit
          }
        }
        (g_2 as androidx.navigation.compose.g).o.d(h as androidx.navigation.h, composer, 8)
      }

      21 -> {
        val composer = p1 as androidx.compose.runtime.l
        (p2 as Number).toInt()
        // As in branch 0, p2 is ignored, and the call receives the fixed value 65.
        com.google.android.gms.common.wrappers.a.h(g_2 as List<*>, h as Collection<*>, composer, 65)
      }

      22 -> {
        val composer = p1 as androidx.compose.runtime.l
        if (((p2 as Number).toInt() and 0xb) == 2) {
          val composerImpl = composer as androidx.compose.runtime.p
          if (composerImpl.x()) {
            composerImpl.N()
            return Unit
          }
        }
        kotlin.math.a.e(
          g_2 as androidx.compose.runtime.saveable.c,
          h as androidx.compose.runtime.internal.b,
          composer,
          56,
        )
      }

      23 -> {
        val composer = p1 as androidx.compose.runtime.l
        (p2 as Number).toInt()
        // As in branch 0, p2 is ignored, and the call receives the fixed value 1.
        okhttp3.internal.platform.l.g(g_2 as androidx.navigation.v, h as kotlin.jvm.functions.k, composer, 1)
      }

      else -> {
        // Any f outside 0 to 23, including negative values, lands here. The branch returns true
        // only when p1 equals g_2 and p2 equals h, each compared with ==.
        val first = p1 as kotlin.reflect.jvm.internal.impl.descriptors.l
        val second = p2 as kotlin.reflect.jvm.internal.impl.descriptors.l
        return first == g_2 as kotlin.reflect.jvm.internal.impl.descriptors.b &&
          second == h as kotlin.reflect.jvm.internal.impl.descriptors.b
      }
    }
    // Every branch that falls through, including the skip paths, returns Unit.
    return Unit
  }
}
