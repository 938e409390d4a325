/*
 * Common Throwable base for SDK errors; it does not extend Exception.
 */
package ru.pelralin.mitetix.sdk.internal.features.core.domain.model.execption

open class BaseMitetixSDKThrowable : Throwable()
