/*
 * Serializes a value to JSON with the held Moshi adapter into an in-memory Okio buffer, then wraps
 * those bytes as a request body tagged with the shared UTF-8 JSON media type.
 */
package retrofit2.converter.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

class b<T>(@JvmField val f: JsonAdapter<T>) : Converter<T, RequestBody> {

  override fun convert(value: T): RequestBody {
    val buffer = Buffer()
    val writer = JsonWriter.of(buffer)
    f.toJson(writer, value)
    return buffer.readByteString().toRequestBody(g)
  }

  companion object {
    @JvmField
    val g: MediaType = "application/json; charset=UTF-8".toMediaType()
  }
}
