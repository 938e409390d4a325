/*
 * Adds no handling of its own; every error goes through CommonHandleError.BaseWithAuth.
 */
package ru.pelralin.mitetix.sdk.features.order.domain.models

import ru.pelralin.mitetix.sdk.features.core.domain.CommonHandleError

class GetOrderByIdError(
    error: Throwable
) : CommonHandleError.BaseWithAuth<GetOrderByIdErrors>(error)
