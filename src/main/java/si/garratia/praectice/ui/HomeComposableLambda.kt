/*
 * Packs four untyped captured values and a kind number into a two-argument function that branches
 * on kind when invoked. Kinds 0 and 1, and any other value, cast the captured values and the
 * composer to fixed types and pass them to c.e, c.f or kotlin.collections.b.e. Kind 2, set by the
 * four-argument constructor, drives the composer directly. It builds an outer node, then an inner
 * node holding the optional title and actions, then optional bottom content followed by Q1.e.
 * Values are cast only inside invoke, so a wrong type fails there.
 */
package si.garratia.praectice.ui

import androidx.compose.foundation.layout.j
import androidx.compose.foundation.layout.n0
import androidx.compose.foundation.layout.r0
import androidx.compose.foundation.layout.t
import androidx.compose.material3.Q1
import androidx.compose.material3.Y2
import androidx.compose.runtime.internal.b
import androidx.compose.runtime.Composer
import androidx.compose.runtime.p
import androidx.compose.ui.s
import androidx.compose.ui.text.O
import com.google.accompanist.permissions.PermissionState
import kotlin.c
import si.garratia.praectice.ui.components.calendar.custom.CalendarSlotContent
import si.garratia.praectice.ui.data.home.HomeUiType

class HomeComposableLambda : (Any?, Any?) -> Any? {

    /**
     * Picks the invoke branch: 0, 1 and 2 have their own arms, and every other value goes to the
     * else arm.
     */
    val kind: Int
    /**
     * Stored as Any? and cast per branch; kind 2 expects title, actions, bottom content and text
     * style in this order.
     */
    val first: Any?
    val second: Any?
    val third: Function<*>?
    val fourth: Any?

    constructor(first: Any?, second: Any?, third: Function<*>?, fourth: Any?, changed: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(
        title: ((Composer, Int) -> Unit)?,
        actions: ((Composer, Int) -> Unit)?,
        bottomContent: ((Composer, Int) -> Unit)?,
        textStyle: O,
    ) {
        // Fixed to 2 so invoke takes the arm that casts these four slots back to their declared
        // types.
        kind = 2
        first = title
        second = actions
        third = bottomContent
        fourth = textStyle
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Arms 0, 1 and else discard their call's result and fall through to the final return
        // Unit, while arm 2 returns Unit itself.
        when (kind) {
            0 -> c.e(
                first as PermissionState,
                second as b,
                third as b,
                fourth as b,
                composerArg as Composer,
                androidx.compose.runtime.b.y(3505),
            )

            1 -> c.f(
                first as String,
                second as () -> Unit,
                third as () -> Unit,
                fourth as androidx.compose.ui.window.n,
                composerArg as Composer,
                androidx.compose.runtime.b.y(433),
            )

            2 -> {
                val title = first as ((Composer, Int) -> Unit)?
                val actions = second as ((Composer, Int) -> Unit)?
                val bottomContent = third as ((Composer, Int) -> Unit)?
                val textStyle = fourth as O
                val changed = changedArg as Int
                // This arm needs the concrete p, not just any Composer, and changedArg must be a
                // boxed Int.
                val composer = composerArg as p
                // Passes bit 0 of changed and whether its low two bits differ from 2: changed = 2
                // gives (0, false), 3 gives (1, true) and 0 gives (0, true). When K returns false,
                // only N runs.
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    val fillModifier = r0.a

                    // Outer node
                    val columnPolicy = t.a(j.c, androidx.compose.ui.d.r, composer, 0)
                    // The key hash and locals are read before the node is created or reused, and
                    // the hash is compared again afterwards.
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = androidx.compose.ui.a.c(composer, fillModifier)
                    val createNode = androidx.compose.ui.node.j.b
                    composer.X()
                    // True calls l with createNode and false calls h0. The policy, locals and
                    // modifier setters run in both cases, but the key-hash setter runs only when O
                    // is true or H() differs from the saved hash.
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.h0()
                    }
                    val setPolicy = androidx.compose.ui.node.j.f
                    androidx.compose.runtime.b.v(composer, columnPolicy, setPolicy)
                    val setLocals = androidx.compose.ui.node.j.e
                    androidx.compose.runtime.b.v(composer, columnLocals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.j.g
                    if (composer.O || composer.H() != columnKeyHash) {
                        androidx.activity.b.w(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.j.d
                    androidx.compose.runtime.b.v(composer, columnModifier, setModifier)

                    // Inner node; its arrangement depends on which of title and actions are present
                    val rowPolicy = n0.a(
                        if (title != null && actions != null) j.g else if (title != null) j.a else j.b,
                        androidx.compose.ui.d.p,
                        composer,
                        48,
                    )
                    val rowKeyHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = androidx.compose.ui.a.c(composer, fillModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.h0()
                    }
                    // rowPolicy comes from j.g when title and actions are both set, from j.a with
                    // only a title, and from j.b otherwise, so actions alone also get j.b.
                    androidx.compose.runtime.b.v(composer, rowPolicy, setPolicy)
                    androidx.compose.runtime.b.v(composer, rowLocals, setLocals)
                    if (composer.O || composer.H() != rowKeyHash) {
                        androidx.activity.b.w(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b.v(composer, rowModifier, setModifier)
                    // Each optional slot calls composer.T with a key that differs between its two
                    // arms, and the composer.p(false) after the if/else follows either arm.
                    if (title != null) {
                        composer.T(-515627329)
                        // The title is wrapped in CalendarSlotContent with 0 and passed along with
                        // textStyle rather than invoked here.
                        Y2.a(
                            textStyle,
                            androidx.compose.runtime.internal.c.e(-2051104299, CalendarSlotContent(title, 0), composer),
                            composer,
                            48,
                        )
                    } else {
                        composer.T(-571235935)
                    }
                    composer.p(false)
                    if (actions == null) {
                        composer.T(-515340456)
                    } else {
                        composer.T(-1402097207)
                        actions.invoke(composer, 0)
                    }
                    composer.p(false)
                    // Follows the inner node's title and actions; the later p(true) follows the
                    // bottom slot.
                    composer.p(true)

                    // Bottom content and separator unless every slot is empty
                    if (bottomContent == null && title == null && actions == null) {
                        composer.T(-2113090723)
                    } else {
                        composer.T(-2056992286)
                        // When title or actions are set but bottomContent is null, only Q1.e runs
                        // here.
                        bottomContent?.invoke(composer, 0)
                        Q1.e(null, 0.0f, 0L, composer, 0, 7)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.N()
                }
                return Unit
            }

            else -> kotlin.collections.b.e(
                first as s,
                second as HomeUiType,
                third as () -> Unit,
                fourth as () -> Unit,
                composerArg as Composer,
                androidx.compose.runtime.b.y(1),
            )
        }
        return Unit
    }

}
