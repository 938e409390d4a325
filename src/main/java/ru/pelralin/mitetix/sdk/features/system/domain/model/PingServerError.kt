/*
 * Wraps a throwable in the shared error base, typed to the PingServerErrors callbacks.
 */
package ru.pelralin.mitetix.sdk.features.system.domain.model

import ru.pelralin.mitetix.sdk.features.core.domain.CommonHandleError

class PingServerError(error: Throwable) : CommonHandleError.Base<PingServerErrors>(error = error)
