/*
 * Declares a Moshi supplier; Base returns the one instance built at construction.
 */
package ru.pelralin.mitetix.sdk.internal.sl

import com.squareup.moshi.Moshi

internal interface ProvideMoshi {
    fun provideMoshi(): Moshi
}
