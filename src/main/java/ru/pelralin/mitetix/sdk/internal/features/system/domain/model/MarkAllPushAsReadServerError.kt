/*
 * Hands the wrapped Throwable to CommonHandleError.Base, using MarkAllPushAsReadErrors as its
 * error family.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.domain.model

import ru.pelralin.mitetix.sdk.features.core.domain.CommonHandleError

internal class MarkAllPushAsReadServerError(
    error: Throwable
) : CommonHandleError.Base<MarkAllPushAsReadErrors>(error)
