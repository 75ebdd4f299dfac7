/*
 * Ignores its argument and returns null for every item passed in.
 */
package si.garratia.praectice.ui.data.home.details

private object OtherItemsNullKey : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? {
        return null
    }
}
