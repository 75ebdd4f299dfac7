/*
 * Returns key applied to the item at the given index, and an out-of-range index throws.
 */
package si.garratia.praectice.ui.data.home.details

private class PondItemsKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(this.items[index])
    }
}
