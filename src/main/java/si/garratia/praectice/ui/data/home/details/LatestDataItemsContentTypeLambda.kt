/*
 * Returns contentType applied to the item at the given index, and an out-of-range index throws.
 */
package si.garratia.praectice.ui.data.home.details

private class LatestDataItemsContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(this.items[index])
    }
}
