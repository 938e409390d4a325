/*
 * Callback run when a request fails because authorization is required.
 */
package ru.pelralin.mitetix.sdk.features.core.domain.model

interface AuthError {
    fun requiredAuthorization()
}
