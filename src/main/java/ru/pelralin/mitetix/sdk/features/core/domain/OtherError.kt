/*
 * Callback for failures that are not server errors; empty by default.
 */
package ru.pelralin.mitetix.sdk.features.core.domain

interface OtherError {

    fun otherError(error: Throwable) {

    }
}
