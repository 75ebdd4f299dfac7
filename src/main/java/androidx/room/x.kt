/*
 * Extends m with two suspending members, where a is generic in the block's result R.
 */
package androidx.room

public interface x : m {
    public suspend fun <R> a(type: w,
            block: suspend (Any?) -> R): R

    public suspend fun b(): Any?
}
