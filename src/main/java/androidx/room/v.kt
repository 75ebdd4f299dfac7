/*
 * Commands are wrapped with q, queued in g under lock i, and handed to f one at a time by a(); h
 * is the command last handed over.
 */
package androidx.room

import androidx.activity.q
import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Runs the submitted commands one after another on [f].
 */
public class v(@JvmField public val f: Executor) : Executor {
    @JvmField
    public val i: Any = Any()

    @JvmField
    public val g: ArrayDeque<Runnable> = ArrayDeque()

    @JvmField
    public var h: Runnable? = null

    public fun a() {
        synchronized(i) {
            // On an empty queue poll gives null, which clears h so that the next execute starts
            // draining again.
            h = g.poll()
            h?.let { f.execute(it) }
        }
    }

    public override fun execute(command: Runnable) {
        synchronized(i) {
            g.offer(q(3, command, this))
            if (h == null) {
                a()
            }
        }
    }
}
