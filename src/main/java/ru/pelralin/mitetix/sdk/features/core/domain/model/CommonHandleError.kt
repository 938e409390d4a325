/*
 * Routes one stored throwable to the matching method of a caller's error callback. Base checks
 * only for PelraLinMitetixServerError. BaseWithAuth first checks for
 * RequiredAuthorizationThrowable and otherwise defers to Base, so the authorization case takes
 * priority over the other two. handleThrowable skips this classification and hands the raw error
 * to a lambda.
 */
package ru.pelralin.mitetix.sdk.features.core.domain.model

import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.features.core.domain.model.execption.RequiredAuthorizationThrowable

internal interface CommonHandleError<T> {

    abstract class Base<T: BaseHandleError>(private val error: Throwable) : CommonHandleError<T> {

        /**
         * PelraLinMitetixServerError goes to serverError; any other throwable, SDK ones included,
         * goes to otherError.
         */
        open fun handleError(callback: T) {
            if (error is PelraLinMitetixServerError) {
                callback.serverError(error)
            } else {
                callback.otherError(error)
            }
        }

        open fun handleThrowable(throwable: ((Throwable) -> Unit)) {
            throwable(error)
        }
    }

    abstract class BaseWithAuth<T: CommonErrors>(private val error: Throwable) : Base<T>(error) {

        override fun handleError(callback: T) {
            if (error is RequiredAuthorizationThrowable) {
                callback.requiredAuthorization()
            } else {
                super.handleError(callback)
            }
        }
    }
}
