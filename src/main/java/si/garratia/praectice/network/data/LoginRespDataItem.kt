package si.garratia.praectice.network.data

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Api response
 */
@Keep
data class LoginRespDataItem (
    /* User id */
    @Json(name = "Id")
    val id: Int,
    /* Creation date and time */
    @Json(name = "DateCreated")
    val created: String,
    /* User role */
    @Json(name = "UserRole")
    val userRole: String,
    /* User name */
    @Json(name = "Username")
    val userName: String
)
