/*
 * Pairs a string key with any nullable value and is passed through NavGraphCallback to navigateTo.
 */
package si.garratia.praectice.ui.navigation.data

data class NavData(
    val key: String,
    val data: Any?
)
