/*
 * Sealed contract exposing an enabled flag, so implementers must stay within this package.
 */
package si.garratia.praectice.ui.data.home.details

sealed interface IEnabledData {
    val enabled: Boolean
}
