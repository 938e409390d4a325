/*
 * Declares a Context supplier; Base returns the context it was given.
 */
package ru.pelralin.mitetix.sdk.internal.sl

import android.content.Context

internal interface ProvideAppContext {
    fun provideAppContext(): Context
}
