/*
 * Turns any value into a plain-text request body from its toString(), so a null value yields the
 * text "null"; f is one shared instance, since the converter keeps no state.
 */
package retrofit2.converter.scalars

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

class a : Converter<Any?, RequestBody> {
    override fun convert(value: Any?): RequestBody {
        return value.toString().toRequestBody(g)
    }

    companion object {
        @JvmField
        val f: a = a()

        @JvmField
        val g: MediaType = "text/plain; charset=UTF-8".toMediaType()
    }
}
