/*
 * Wraps a request body with the phone, plus an optional region id and card serial, that are sent
 * alongside it.
 */
package ru.pelralin.mitetix.sdk.internal.features.core.domain

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

class BaseBodyRequest<T : PelraLinMitetixBodyRequest>(
    val bodyRequest: T,
    val phone: String,
    val regionId: Long? = null,
    val cardSerial: String? = null,
)
