/*
 * Creates a Retrofit builder that puts the response converter ahead of the injected Moshi
 * converter and uses a client built from the OkHttp builder provider. The base URL is left for the
 * caller to set.
 */
package ru.pelralin.mitetix.sdk.internal.core.data

import retrofit2.Retrofit
import ru.pelralin.mitetix.sdk.internal.core.rest.responses.ResponseConverterFactory

interface ProvideRetrofitBuilder {

    fun provideRetrofitBuilder(): Retrofit.Builder

    abstract class Abstract(
        private val provideConverterFactory: ProvideConverterFactory,
        private val httpClientBuilder: ProvideOkHttpClientBuilder
    ) : ProvideRetrofitBuilder {

        override fun provideRetrofitBuilder(): Retrofit.Builder {
            return Retrofit.Builder().apply {
                // Retrofit tries converter factories in the order they were added, so
                // ResponseConverterFactory gets the first chance at each type and Moshi handles
                // whatever it declines.
                addConverterFactory(ResponseConverterFactory())
                addConverterFactory(provideConverterFactory.convertFactory())
                client(
                    httpClientBuilder.httpClientBuilder().build()
                )
            }
        }
    }

    class Base(
        provideConverterFactory: ProvideConverterFactory,
        httpClientBuilder: ProvideOkHttpClientBuilder
    ) : Abstract(
        provideConverterFactory = provideConverterFactory,
        httpClientBuilder = httpClientBuilder
    )
}
