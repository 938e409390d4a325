/*
 * Wraps another Retrofit body converter for ServerResponse and passes every response body straight
 * to it.
 */
package ru.pelralin.mitetix.sdk.internal.core.rest.responses

import okhttp3.ResponseBody

import retrofit2.Converter

class ResponseConverter<T>(
    private val delegate: Converter<ResponseBody, ServerResponse<T>>
) : Converter<ResponseBody, ServerResponse<T>> {
    override fun convert(responseBody: ResponseBody): ServerResponse<T>? {
        return delegate.convert(responseBody)
    }
}
