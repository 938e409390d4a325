/*
 * Extension functions that turn stored feature tags into enum values and turn ping parameters into
 * a request envelope for the network layer.
 */
package ru.pelralin.mitetix.sdk.features.system.domain.mapper

import ru.pelralin.mitetix.sdk.features.auth.data.storage.AuthorizedPhoneNumberStorage
import ru.pelralin.mitetix.sdk.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.features.system.data.model.request.PingServerBodyRequest
import ru.pelralin.mitetix.sdk.features.system.data.storage.AppFeatureTagsStorage
import ru.pelralin.mitetix.sdk.features.system.domain.model.PingServerParams
import ru.pelralin.mitetix.sdk.features.system.domain.model.enumeration.AppFeatureTag

/**
 * Each stored tag is mapped on its own, and any tag with no matching identifier becomes UNKNOWN,
 * so the list has one entry per stored tag, duplicates included.
 */
internal fun AppFeatureTagsStorage.mapToAppFeatures(): List<AppFeatureTag> {
    return read().map { tag -> AppFeatureTag.fromIdentifier(tag) }
}

/**
 * Wraps an empty PingServerBodyRequest together with the phone number that a new
 * AuthorizedPhoneNumberStorage reads at call time.
 */
internal fun PingServerParams.toBaseBodyRequest(): BaseBodyRequest<PingServerBodyRequest> {
    return BaseBodyRequest(
        params = PingServerBodyRequest(),
        customerPhoneNumber = AuthorizedPhoneNumberStorage().read()
    )
}
