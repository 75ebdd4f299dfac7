/*
 * Request body that Moshi serializes with the JSON keys Username and HashedPass.
 */
package si.garratia.praectice.network.data

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class UserPostData(
    @Json(name = "Username") val user: String,
    @Json(name = "HashedPass") val password: String
)
