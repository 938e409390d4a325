/*
 * Retrofit body converter that passes each response body to a delegate and returns the delegate's
 * ServerResponse unchanged, including a null result.
 */
package ru.pelralin.mitetix.sdk.core.rest.responses

import okhttp3.ResponseBody
import retrofit2.Converter

internal class ResponseConverter<T>(
    private val delegate: Converter<ResponseBody, ServerResponse<T>>
) : Converter<ResponseBody, ServerResponse<T>> {
    override fun convert(responseBody: ResponseBody): ServerResponse<T>? {
        return delegate.convert(responseBody)
    }
}
