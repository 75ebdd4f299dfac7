package si.garratia.praectice.network.retrofit

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class NullOnEmptyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val delegate: Converter<ResponseBody, Any> =
            retrofit.nextResponseBodyConverter(this, type, annotations)
        // Only a body length of exactly 0 is empty: null, but an empty string where a String or Any
        // is declared. An unknown length (-1) still goes to the delegate converter.
        return Converter<ResponseBody, Any> { body ->
            if (body.contentLength() == 0L) "".takeIf { type == String::class.java || type == Any::class.java } else delegate.convert(
                body
            )
        }
    }
}
