/*
 * Supplies a new HTTP logging interceptor at a fixed level. The debug variant logs full request
 * and response bodies, and the release variant logs nothing.
 */
package ru.pelralin.mitetix.sdk.internal.core.data

import okhttp3.logging.HttpLoggingInterceptor

interface ProvideInterceptor {

    fun interceptor(): HttpLoggingInterceptor

    class Debug : Abstract(HttpLoggingInterceptor.Level.BODY)
    class Release : Abstract(HttpLoggingInterceptor.Level.NONE)

    abstract class Abstract(
        private val loggingLevel: HttpLoggingInterceptor.Level
    ) : ProvideInterceptor {
        override fun interceptor(): HttpLoggingInterceptor {
            return HttpLoggingInterceptor().apply {
                level = loggingLevel
            }
        }
    }
}
