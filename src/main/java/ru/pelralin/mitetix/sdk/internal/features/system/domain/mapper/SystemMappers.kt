/*
 * Turns domain params into BaseBodyRequest wrappers for the system endpoints, and turns stored
 * feature tag identifiers into AppFeatureTag values. Every request mapper reads
 * AuthTokenProvider.getToken() into the phone field when it is called. A request therefore carries
 * the token that was current when it was mapped, not when it was sent.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.domain.mapper

import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.AuthTokenProvider
import ru.pelralin.mitetix.sdk.features.system.domain.model.PingServerParams
import ru.pelralin.mitetix.sdk.internal.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.system.data.model.request.MarkAllPushAsReadRequest
import ru.pelralin.mitetix.sdk.internal.features.system.data.model.request.MarkPushAsReadRequest
import ru.pelralin.mitetix.sdk.internal.features.system.data.model.request.PingServerBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.AppFeatureTagsStorage
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.MarkAllPushAsReadParams
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.MarkPushAsReadParams
import ru.pelralin.mitetix.sdk.features.system.domain.model.enumeration.AppFeatureTag

/**
 * Only the ping mapper passes regionId; its body is an empty PingServerBodyRequest.
 */
internal fun PingServerParams.toBaseBodyRequest(): BaseBodyRequest<PingServerBodyRequest> {
    return BaseBodyRequest(
        bodyRequest = PingServerBodyRequest(),
        phone = AuthTokenProvider.getToken(),
        regionId = regionId
    )
}

/**
 * Passes pushIds unchanged as the id field, so an empty list maps to an empty id list.
 */
internal fun MarkPushAsReadParams.toBaseBodyRequest(): BaseBodyRequest<MarkPushAsReadRequest> {
    return BaseBodyRequest(
        bodyRequest = MarkPushAsReadRequest(id = pushIds),
        phone = AuthTokenProvider.getToken()
    )
}

internal fun MarkAllPushAsReadParams.toBaseBodyRequest(): BaseBodyRequest<MarkAllPushAsReadRequest> {
    return BaseBodyRequest(
        bodyRequest = MarkAllPushAsReadRequest(),
        phone = AuthTokenProvider.getToken()
    )
}

/**
 * Maps each stored identifier in order through AppFeatureTag.fromIdentifier and keeps duplicates;
 * an empty store gives an empty list.
 */
internal fun AppFeatureTagsStorage.mapToAppFeatures(): List<AppFeatureTag> {
    return read().map { identifier -> AppFeatureTag.fromIdentifier(identifier) }
}
