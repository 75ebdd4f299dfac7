/*
 * Wraps a content lambda as a function taking a composer and flags, in one of two ways chosen by
 * the constructor. The one-argument form lays content out inside its own node and calls it
 * directly; the two-argument form hands content to kotlin.collections.b.c. The variant is fixed at
 * construction and read once per invoke.
 */
package si.garratia.praectice.ui.components

class LayoutContent : Function2<androidx.compose.runtime.Composer, Int, Unit>
{
    /**
     * Only 0 and 1 are ever assigned, so the else branch in invoke is the one-argument
     * constructor's path.
     */
    val variant: Int
    val content: androidx.compose.runtime.internal.b

    constructor(content: androidx.compose.runtime.internal.b) {
        variant = 1
        this.content = content
    }

    // The Int only selects the other variant; its value is not used.
    constructor(content: androidx.compose.runtime.internal.b, unusedFlags: Int) {
        variant = 0
        this.content = content
    }

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        when (variant) {
            0 -> {
                run {
                    // changed is not passed on; the call always receives
                    // androidx.compose.runtime.b.y(7).
                    kotlin.collections.b.c(content, composer, androidx.compose.runtime.b.y(7))
                }
            }
            else -> {
                run {
                    val impl = composer as androidx.compose.runtime.p
                    // When impl.K returns false, content is never called and impl.N() runs; the
                    // second argument is false only when the low two bits of changed equal 2.
                    if (impl.K(changed and 1, (changed and 3) != 2)) {
                        // Emits a box layout node and runs the content inside it.
                        val measurePolicy = androidx.compose.foundation.layout.n.d(androidx.compose.ui.d.j, false)
                        val compositeKeyHash = impl.P
                        val localMap = impl.m()
                        val modifier = androidx.compose.ui.a.c(impl, androidx.compose.ui.p.a)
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
                        // Skipped only when impl.O is false and impl.H() equals the
                        // compositeKeyHash read earlier.
                        if (impl.O || impl.H() != compositeKeyHash) {
                            androidx.activity.b.w(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                        }
                        androidx.compose.runtime.b.v(impl, modifier, androidx.compose.ui.node.j.d)
                        // content runs only after the four androidx.compose.runtime.b.v calls and
                        // the key-hash check above, and it gets 0 as its flags.
                        content.invoke(impl, 0)
                        impl.p(true)
                    } else {
                        impl.N()
                    }
                }
            }
        }
    }
}
