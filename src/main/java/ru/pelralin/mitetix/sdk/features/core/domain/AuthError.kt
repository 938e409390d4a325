/*
 * Declares the callback run when a failure requires authorization.
 */
package ru.pelralin.mitetix.sdk.features.core.domain

interface AuthError {

    fun requiredAuthorization()
}
