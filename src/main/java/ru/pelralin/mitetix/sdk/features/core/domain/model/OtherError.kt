/*
 * Callback for non-server errors; its default body ignores the error unless overridden.
 */
package ru.pelralin.mitetix.sdk.features.core.domain.model

interface OtherError {
    fun otherError(error: Throwable) {}
}
