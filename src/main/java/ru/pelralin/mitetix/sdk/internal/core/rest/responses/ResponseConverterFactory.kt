/*
 * Retrofit converter factory that wraps whatever body converter comes after it in
 * ResponseConverter.
 */
package ru.pelralin.mitetix.sdk.internal.core.rest.responses

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class ResponseConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // nextResponseBodyConverter skips this factory, so the delegate comes from a factory
        // registered later for the same type and annotations.
        val delegate: Converter<ResponseBody, ServerResponse<Any?>> =
            retrofit.nextResponseBodyConverter(this, type, annotations)
        return ResponseConverter(delegate)
    }
}
