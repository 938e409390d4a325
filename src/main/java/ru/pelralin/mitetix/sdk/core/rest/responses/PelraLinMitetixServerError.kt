/*
 * Carries a server ResponseCode together with its message, which is also passed to Throwable.
 */
package ru.pelralin.mitetix.sdk.core.rest.responses

class PelraLinMitetixServerError(
    val code: ResponseCode,
    override val message: String
): Throwable(message)
