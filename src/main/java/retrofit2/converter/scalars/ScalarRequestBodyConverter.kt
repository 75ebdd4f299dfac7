package retrofit2.converter.scalars

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

class ScalarRequestBodyConverter : Converter<Any?, RequestBody> {
    override fun convert(value: Any?): RequestBody {
        // A null value is sent as the text "null", because Any?.toString() returns that.
        return value.toString().toRequestBody(MEDIA_TYPE)
    }

    companion object {
        @JvmField
        val INSTANCE: ScalarRequestBodyConverter = ScalarRequestBodyConverter()

        @JvmField
        val MEDIA_TYPE: MediaType = "text/plain; charset=UTF-8".toMediaType()
    }
}
