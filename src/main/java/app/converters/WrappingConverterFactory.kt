/*
 * Retrofit converter factory that wraps whichever response body converter would otherwise handle
 * the type.
 */
package app.converters

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class WrappingConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        // Passing this as skipPast makes Retrofit look only at factories registered after this
        // one, so the factory never returns itself.
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)

        return delegate.asWrappingConverter()
    }
}
