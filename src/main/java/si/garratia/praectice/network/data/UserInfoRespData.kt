/*
 * Holds user details from the response, and each field is nullable and matched by @Json name.
 */
package si.garratia.praectice.network.data

import com.squareup.moshi.Json

data class UserInfoRespData(
    @Json(name = "Username")
    val username: String?,
    @Json(name = "DateCreated")
    val dateCreated: String?,
    @Json(name = "UserRole")
    val userRole: String?
)
