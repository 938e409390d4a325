/*
 * Callback type for order-by-id errors, adding nothing to CommonErrors.
 */
package ru.pelralin.mitetix.sdk.features.order.domain.models

import ru.pelralin.mitetix.sdk.features.core.domain.CommonErrors

interface GetOrderByIdErrors : CommonErrors
