/*
 * Wraps a typed request body with a phone number, plus a region id and card serial that default to
 * null when not given.
 */
package ru.pelralin.mitetix.sdk.features.core.domain

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

class BaseBodyRequest<T: PelraLinMitetixBodyRequest>(
    val bodyRequest: T,
    val phone: String,
    val regionId: Long? = null,
    val cardSerial: String? = null
)
