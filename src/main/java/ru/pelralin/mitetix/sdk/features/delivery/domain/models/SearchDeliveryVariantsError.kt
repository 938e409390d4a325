/*
 * Wraps a throwable from the delivery variant search in CommonHandleError.BaseWithAuth, typed with
 * the SearchDeliveryVariantsErrors callbacks.
 */
package ru.pelralin.mitetix.sdk.features.delivery.domain.models

import ru.pelralin.mitetix.sdk.features.core.domain.CommonHandleError

class SearchDeliveryVariantsError(error: Throwable) : CommonHandleError.BaseWithAuth<SearchDeliveryVariantsErrors>(error)
