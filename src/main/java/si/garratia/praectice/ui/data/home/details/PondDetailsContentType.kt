/*
 * Turns an item-based content-type function into an index lookup over a fixed item list, and an
 * out-of-range index throws.
 */
package si.garratia.praectice.ui.data.home.details

internal class PondDetailsContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<FarmCommonUiData>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
