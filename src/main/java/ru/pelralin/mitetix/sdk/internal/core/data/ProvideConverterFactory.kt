/*
 * Wraps the injected Moshi instance in a Retrofit converter factory, so JSON bodies are mapped
 * with whatever adapters that Moshi was built with.
 */
package ru.pelralin.mitetix.sdk.internal.core.data

import com.squareup.moshi.Moshi
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

interface ProvideConverterFactory {
    fun convertFactory(): Converter.Factory

    class Base(val moshi: Moshi) : ProvideConverterFactory {
        override fun convertFactory(): Converter.Factory {
            return MoshiConverterFactory.create(moshi)
        }
    }
}
