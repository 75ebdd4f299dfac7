/*
 * Holds a single object in delegate and implements many interfaces, mostly by casting that object
 * to whatever each method needs, so a method works only on an instance built with a matching
 * delegate; otherwise the cast throws. The constructors set type and build the delegate: t arc
 * segments from keyframes, a C filled from a LongArray, single or per-index E objects wrapped in
 * E0, an m0 built from a density, and others. The methods then forward to the delegate or compute
 * from it.
 */
package si.garratia.praectice.location

import android.os.Build
import android.os.Handler
import android.os.Parcel
import android.os.SystemClock
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.view.MenuItem
import android.view.View
import android.view.autofill.AutofillManager

import androidx.appcompat.view.menu.g
import androidx.appcompat.view.menu.j
import androidx.appcompat.view.menu.o
import androidx.appcompat.widget.D
import androidx.appcompat.widget.i0
import androidx.collection.C
import androidx.compose.animation.core.B0
import androidx.compose.animation.core.D0
import androidx.compose.animation.core.E
import androidx.compose.animation.core.E0
import androidx.compose.animation.core.n
import androidx.compose.animation.core.s
import androidx.compose.animation.core.y0
import androidx.compose.animation.core.z
import androidx.compose.animation.core.z0
import androidx.compose.animation.l0
import androidx.compose.animation.m0
import androidx.compose.animation.n0
import androidx.compose.animation.t0
import androidx.compose.foundation.lazy.layout.O
import androidx.compose.foundation.lazy.layout.P
import androidx.compose.foundation.text.Q
import androidx.compose.foundation.text.selection.U
import androidx.compose.material3.J0
import androidx.compose.ui.graphics.B
import androidx.compose.ui.graphics.I
import androidx.compose.ui.graphics.w
import androidx.compose.ui.text.N
import androidx.compose.ui.text.input.q
import androidx.compose.ui.text.input.y
import androidx.compose.ui.unit.p
import androidx.emoji2.text.k
import androidx.emoji2.viewsintegration.i

import java.util.concurrent.locks.ReentrantReadWriteLock

import kotlinx.coroutines.A
import kotlinx.coroutines.x

/**
 * Wraps a [delegate] object; [type] selects which kind of object it is and how it is used.
 */
open class TypedDelegate : i0, o, D, androidx.compose.animation.core.D, D0, I, q {
    /**
     * type records which constructor built the instance, and getAnimation reads it to choose the
     * cast: 9 for an E array, 10 for a single E, any other value for a C.
     */
    @JvmField
    val type: Int

    /**
     * delegate is mutable because animateOffset replaces it with a new n state on an instance that
     * is already in use.
     */
    @JvmField
    var delegate: Any? = null

    constructor(type: Int, delegate: Any?) {
        this.type = type
        this.delegate = delegate
    }

    /**
     * Type 7: the m0 built here is what g, k, s and v cast delegate to.
     */
    constructor(density: androidx.compose.ui.unit.c) {
        type = 7
        delegate = m0(t0.a, density)
    }

    /**
     * Type 8 builds one segment per gap between consecutive times, so n times give n-1 segments;
     * modes needs n-1 entries and values needs n.
     */
    constructor(modes: IntArray, times: FloatArray, values: Array<FloatArray>) {
        type = 8
        val segmentCount = times.size - 1
        val segments = arrayOfNulls<Array<androidx.compose.animation.core.t>>(segmentCount)
        var lastMode = 1
        var mode = 1
        var index = 0
        while (index < segmentCount) {
            // Mode codes map as follows: 0 becomes 3; 1 and 2 pass through and reset the
            // alternation base; 4 and 5 pass through. An unlisted code keeps the previous
            // segment's mode.
            when (modes[index]) {
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                // With lastMode starting at 1, three code-3 segments in a row get modes 2, 1, 2.
                3 -> {
                    // Alternates between the two arc directions.
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = values[index]
            val next = index + 1
            val end = values[next]
            val startTime = times[index]
            val endTime = times[next]
            // Coordinates are taken in pairs. With 4 values per keyframe, this gives two t arcs
            // built from indices 0-1 and 2-3, each spanning startTime to endTime.
            val arcCount = start.size % 2 + start.size / 2
            val arcs = Array(arcCount) { arc ->
                val first = arc * 2
                val second = first + 1
                androidx.compose.animation.core.t(
                    mode, startTime, endTime, start[first], start[second], end[first], end[second]
                )
            }
            segments[index] = arcs
            index = next
        }
        delegate = segments
    }

    /**
     * Only type 19 gets a delegate here: an n state starting at 0 with converter z0.a and
     * Long.MIN_VALUE for both long arguments. Any other type leaves delegate null.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            19 -> {
                val converter: y0 = z0.a
                val initial = 0.0f
                delegate = androidx.compose.animation.core.n(
                    converter, initial, androidx.compose.animation.core.o(0.0f), Long.MIN_VALUE, Long.MIN_VALUE,
                    false
                )
            }
        }
    }

    /**
     * Type 5: wrapKeyListener and setEnabled reach through this c wrapper's g field.
     */
    constructor(editText: androidx.appcompat.widget.o) {
        type = 5
        delegate = androidx.compose.ui.draganddrop.c(editText)
    }

    /**
     * Type 28: a null input gives an empty C(16). Otherwise the copied values are inserted into a
     * starting at index b, and b is then advanced by their count. For example, 3 values go into a
     * fresh C(3) at b and raise b by 3.
     */
    constructor(values: LongArray?) {
        type = 28
        val list: C
        if (values != null) {
            val elements = values.copyOf()
            list = C(elements.size)
            val start = list.b
            if (start < 0) {
                androidx.collection.internal.a.d("")
            }
            if (elements.size != 0) {
                val newSize = elements.size + start
                val content = list.a
                if (content.size < newSize) {
                    // Growth takes the larger of the exact need and 1.5 times the current length;
                    // for example, a length of 10 that needs 12 becomes 15.
                    list.a = content.copyOf(Math.max(newSize, content.size * 3 / 2))
                }
                val target = list.a
                val size = list.b
                // Any entries already at or past start are shifted right by the insert count
                // before the new values are copied in.
                if (start != size) {
                    target.copyInto(target, elements.size + start, start, size)
                }
                elements.copyInto(target, start, 0, elements.size)
                list.b += elements.size
            }
        } else {
            list = C(16)
        }
        delegate = list
    }

    /**
     * Type 12: with a threshold, E0 wraps a type 9 instance holding one E per index; without one,
     * it wraps a type 10 instance holding a single E.
     */
    constructor(first: Float, second: Float, threshold: s?) {
        type = 12
        B0.a
        val animations = if (threshold != null) TypedDelegate(threshold, first, second) else TypedDelegate(first, second)
        delegate = E0(animations)
    }

    /**
     * The array length comes from threshold.b(), and each E's third argument comes from
     * threshold.a(index).
     */
    constructor(threshold: s, first: Float, second: Float) {
        type = 9
        val size = threshold.b()
        delegate = Array(size) { index -> E(first, second, threshold.a(index)) }
    }

    constructor(first: Float, second: Float) {
        type = 10
        delegate = E(first, second, 0.01f)
    }

    /**
     * NumberKeyListener instances, null, and listeners already of type e are returned unchanged.
     * Any other listener is wrapped in a new e, so wrapping twice does not nest.
     */
    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        if (listener !is NumberKeyListener) {
            (delegate as androidx.compose.ui.draganddrop.c).g as androidx.compose.foundation.text.input.internal.s
            if (listener is androidx.emoji2.viewsintegration.e) {
                return listener
            }
            if (listener == null) {
                return null
            }
            if (listener is NumberKeyListener) {
                return listener
            }
            return androidx.emoji2.viewsintegration.e(listener)
        }
        return listener
    }

    fun notifyViewVisibilityChanged(view: View, virtualId: Int, isVisible: Boolean) {
        // Below API 27 this does nothing and delegate is never cast.
        if (Build.VERSION.SDK_INT >= 27) {
            (delegate as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }

    fun noOp() {}

    /**
     * This acts only when the flag actually changes. Any existing callback g is removed from
     * k.a().b under the write lock of k.a().a, which the finally block releases even if remove
     * throws. Only then is the flag stored, and enabling additionally calls i.a with the watcher's
     * f.
     */
    fun setEnabled(enabled: Boolean) {
        val watcher = ((delegate as androidx.compose.ui.draganddrop.c).g as androidx.compose.foundation.text.input.internal.s).h as i
        if (watcher.h != enabled) {
            if (watcher.g != null) {
                val emojiCompat = k.a()
                val callback = watcher.g
                _COROUTINE.a.p(callback, "initCallback cannot be null")
                val lock: ReentrantReadWriteLock = emojiCompat.a
                lock.writeLock().lock()
                try {
                    emojiCompat.b.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            watcher.h = enabled
            if (enabled) {
                i.a(watcher.f, k.a().c())
            }
        }
    }

    /**
     * Sets the handle state to Cursor when N.b is true for the result of U.a on this text value
     * and position; otherwise it sets Selection.
     */
    fun updateHandleState(textValue: y, position: Long, isStart: Boolean, adjustment: z) {
        val manager = delegate as U
        manager.o(if (N.b(U.a(manager, textValue, position, isStart, false, adjustment, false))) Q.Cursor else Q.Selection)
    }

    /**
     * Deltas at or below Q.a, converted through density, are ignored. The current value is read
     * inside the active snapshot, which is restored in finally. If the state's k flag is set, the
     * new state continues from current minus delta (a current value of 40 and a delta of 10 give
     * 30) and O is launched. Otherwise a new state starts at -delta and P is launched.
     */
    fun animateOffset(delta: Float, density: androidx.compose.ui.unit.c, scope: x) {
        if (delta <= density.x(androidx.compose.foundation.lazy.layout.Q.a)) {
            return
        }
        val snapshot = androidx.compose.runtime.snapshots.q.c()
        val observer = snapshot?.e()
        val previous = androidx.compose.runtime.snapshots.q.d(snapshot)
        try {
            val current = ((delegate as n<*, *>).g.value as Number).toFloat()
            val state = delegate as n<*, *>
            if (state.k) {
                delegate = androidx.compose.animation.core.e.k(state, current - delta, 0.0f, 30)
                A.t(scope, null, null, O(this, null), 3)
            } else {
                delegate = androidx.compose.animation.core.n(z0.a, -delta, null, 60)
                A.t(scope, null, null, P(this, null), 3)
            }
        } finally {
            androidx.compose.runtime.snapshots.q.f(snapshot, previous, observer)
        }
    }

    /**
     * This only checks that delegate is an E0 and always returns false.
     */
    override fun a(): Boolean {
        delegate as E0
        return false
    }

    /**
     * When the closing menu is a t, it first calls c(false) on its w.j(). It then forwards to the
     * presenter's j callback if one is set.
     */
    override fun b(menu: j?, allMenusAreClosing: Boolean) {
        if (menu is androidx.appcompat.view.menu.t) {
            menu.w.j().c(false)
        }
        val callback = (delegate as androidx.appcompat.widget.k).j
        if (callback != null) {
            callback.b(menu, allMenusAreClosing)
        }
    }

    /**
     * c, l, m and o forward unchanged to the E0 built by the type 12 constructor.
     */
    override fun c(start: s, end: s, velocity: s): Long {
        return (delegate as E0).c(start, end, velocity)
    }

    /**
     * Only handler messages tokened with this menu are dropped.
     */
    override fun d(menu: j?, item: MenuItem?) {
        (delegate as g).k.removeCallbacksAndMessages(menu)
    }

    /**
     * All pending handler work is cleared. A linear search of m then finds the entry whose b is
     * this menu; if none matches, nothing is posted. Otherwise an e runnable carrying the
     * following entry is posted 200 ms from now, tokened with the menu. A match at index 1 of 3
     * passes entry 2, and a match at the last index passes null.
     */
    override fun e(menu: j?, item: androidx.appcompat.view.menu.k?) {
        val popup = delegate as g
        val handler: Handler = popup.k
        handler.removeCallbacksAndMessages(null)
        val infos = popup.m
        val size = infos.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (infos[index] as androidx.appcompat.view.menu.f).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val next = if (index < infos.size) infos[index] as androidx.appcompat.view.menu.f else null
        handler.postAtTime(androidx.appcompat.view.menu.e(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun f(position: Int) {}

    /**
     * The result is exp(b(velocity) / (n0.a - 1)) seconds, truncated to whole milliseconds and
     * then scaled to nanoseconds, so sub-millisecond parts are lost.
     */
    override fun g(velocity: Float): Long {
        return (Math.exp((delegate as m0).b(velocity) / (n0.a - 1.0)) * 1000.0).toLong() * 1000000L
    }

    override fun h(): Float {
        return 0.0f
    }

    /**
     * The same B wrapper of the h delegate is built regardless of size, direction and density.
     */
    override fun i(size: Long, layoutDirection: androidx.compose.ui.unit.m, density: androidx.compose.ui.unit.c): w {
        return B(delegate as androidx.compose.ui.graphics.h)
    }

    /**
     * The distance is exp(d / (d - 1) * b(velocity)) * f * g, with d = n0.a, applied in the
     * direction of velocity. A velocity of zero has signum 0, so the input value is returned
     * unchanged.
     */
    override fun k(value: Float, velocity: Float): Float {
        val spline = delegate as m0
        val exponent = spline.b(velocity)
        val d = n0.a
        val scale = (spline.f * spline.g).toDouble()
        val distance = (Math.exp(d / (d - 1.0) * exponent) * scale).toFloat()
        return Math.signum(velocity) * distance + value
    }

    override fun l(start: s, end: s, velocity: s): s {
        return (delegate as E0).l(start, end, velocity)
    }

    override fun m(playTime: Long, start: s, end: s, velocity: s): s {
        return (delegate as E0).m(playTime, start, end, velocity)
    }

    override fun n(state: Int) {}

    override fun o(playTime: Long, start: s, end: s, velocity: s): s {
        return (delegate as E0).o(playTime, start, end, velocity)
    }

    /**
     * This shifts an offset back by 0, 1 or 2 and caps it at d. With b=2, c=5 and d=8: 1 maps to
     * 1, 3 to 2, 6 to 4, and 12 to 8.
     */
    override fun q(offset: Int): Int {
        val mapping = delegate as J0
        if (offset <= mapping.b - 1) {
            return offset
        }
        if (offset <= mapping.c - 1) {
            return offset - 1
        }
        val d = mapping.d
        if (offset <= d + 1) {
            return offset - 2
        }
        return d
    }

    /**
     * Returns false for the presenter's own h. Otherwise the submenu must be a t, or the cast
     * throws, and the result is the j callback's answer, or false when there is no callback.
     */
    override fun r(subMenu: j?): Boolean {
        val presenter = delegate as androidx.appcompat.widget.k
        if (subMenu === presenter.h) {
            return false
        }
        (subMenu as androidx.appcompat.view.menu.t).x
        val callback = presenter.j
        if (callback != null) {
            return callback.r(subMenu)
        }
        return false
    }

    /**
     * The fraction is elapsed milliseconds over c, or 1 when c is not positive; for example, 100
     * ms of a 200 ms fling gives 0.5. The result is signum(a) * b * the fraction's b coefficient /
     * c, times 1000.
     */
    override fun s(velocity: Float, playTimeNanos: Long): Float {
        val millis = playTimeNanos / 1000000L
        val info: l0 = (delegate as m0).a(velocity)
        val duration = info.c
        val coefficient = androidx.compose.animation.b.a(if (duration > 0L) millis.toFloat() / duration else 1.0f).b
        return Math.signum(info.a) * coefficient * info.b / duration * 1000.0f
    }

    /**
     * This is the reverse shift: offsets below b are unchanged, offsets below c gain 1, offsets up
     * to d gain 2, and anything larger gives d + 2. With b=2, c=5 and d=8: 1 maps to 1, 3 to 4, 6
     * to 8, and 12 to 10.
     */
    override fun t(offset: Int): Int {
        val mapping = delegate as J0
        if (offset < mapping.b) {
            return offset
        }
        if (offset < mapping.c) {
            return offset + 1
        }
        var d = mapping.d
        if (offset <= d) {
            return offset + 2
        }
        d += 2
        return d
    }

    override fun u(position: Int, offset: Float) {}

    /**
     * This uses the same elapsed fraction as s, but applies the a coefficient to the distance b
     * and adds the result to the starting value.
     */
    override fun v(value: Float, velocity: Float, playTimeNanos: Long): Float {
        val millis = playTimeNanos / 1000000L
        val info: l0 = (delegate as m0).a(velocity)
        val duration = info.c
        val fraction = if (duration > 0L) millis.toFloat() / duration else 1.0f
        val distance = info.b
        return Math.signum(info.a) * distance * androidx.compose.animation.b.a(fraction).a + value
    }

    /**
     * writeUnitValue relies on these two writes, so it also needs a Parcel delegate.
     */
    fun writeByte(value: Byte) {
        (delegate as Parcel).writeByte(value)
    }

    fun writeFloat(value: Float) {
        (delegate as Parcel).writeFloat(value)
    }

    /** Writes the unit type code (0, 1 or 2), followed by the value unless the type is 0. */
    fun writeUnitValue(value: Long) {
        val unitType = androidx.compose.ui.unit.o.b(value)
        val isUnspecified = p.a(unitType, 0L)
        var typeCode = 0
        if (!isUnspecified) {
            if (p.a(unitType, 4294967296L)) {
                typeCode = 1
            } else if (p.a(unitType, 8589934592L)) {
                typeCode = 2
            }
        }
        writeByte(typeCode.toByte())
        // The float is written whenever o.b(value) is not 0L, independent of typeCode.
        if (!p.a(androidx.compose.ui.unit.o.b(value), 0L)) {
            writeFloat(androidx.compose.ui.unit.o.c(value))
        }
    }

    /**
     * The index is used only for type 9. Type 10 returns its single E for every index, and other
     * types cast the whole delegate to C.
     */
    @Suppress("UNCHECKED_CAST")
    fun getAnimation(index: Int): androidx.compose.animation.core.C {
        return when (type) {
            9 -> (delegate as Array<E>)[index]
            10 -> delegate as E
            else -> delegate as androidx.compose.animation.core.C
        }
    }
}
