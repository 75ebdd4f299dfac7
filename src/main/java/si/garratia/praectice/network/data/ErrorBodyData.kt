/*
 * Holds a nullable error code and message pair, kept from shrinking.
 */
package si.garratia.praectice.network.data

import androidx.annotation.Keep

@Keep
data class ErrorBodyData(
    val errorCode: String?,
    val message: String?,
)
