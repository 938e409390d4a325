/*
 * Wraps a caught Throwable and routes it to the matching callback of a caller-supplied error
 * interface. Base sends server errors to serverError and anything else to otherError, while
 * BaseWithAuth first checks for the authorization-required throwable.
 */
package ru.pelralin.mitetix.sdk.features.core.domain

import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.internal.features.core.domain.model.execption.RequiredAuthorizationThrowable

interface CommonHandleError<T> {
    fun handleError(callback: T)

    fun handleThrowable(throwable: (Throwable) -> Unit)

    abstract class Base<T : BaseHandleError>(val error: Throwable) : CommonHandleError<T> {
        // Hands over the raw error without classifying it.
        override fun handleThrowable(throwable: (Throwable) -> Unit) = throwable.invoke(error)

        override fun handleError(callback: T) {
            if (error is PelraLinMitetixServerError) {
                callback.serverError(error)
            } else {
                callback.otherError(error)
            }
        }
    }

    abstract class BaseWithAuth<T : CommonErrors>(
        private val authError: Throwable,
    ) : Base<T>(authError) {
        override fun handleError(callback: T) {
            // Checked before the server-error branch, so an authorization failure goes only to
            // requiredAuthorization.
            if (authError is RequiredAuthorizationThrowable) {
                callback.requiredAuthorization()
            } else {
                super.handleError(callback)
            }
        }
    }
}
