/*
 * Retrofit converter factory that wraps the next matching body converter in ResponseConverter,
 * whatever type is requested.
 */
package ru.pelralin.mitetix.sdk.core.rest.responses

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

internal class ResponseConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {

        // Passing this factory to the lookup skips it, so the lookup cannot return this factory
        // again; the declared type is passed on unchanged.
        val delegate = retrofit.nextResponseBodyConverter<ServerResponse<Any>>(this, type, annotations)
        return ResponseConverter(delegate)
    }
}
