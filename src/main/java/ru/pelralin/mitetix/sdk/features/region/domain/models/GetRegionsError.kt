/*
 * Error type for a failed region list request, wrapping the thrown cause.
 */
package ru.pelralin.mitetix.sdk.features.region.domain.models

import ru.pelralin.mitetix.sdk.features.core.domain.CommonHandleError

class GetRegionsError(error: Throwable) : CommonHandleError.Base<GetRegionsErrors>(error)
