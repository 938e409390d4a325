/*
 * Converts between network models and domain models for the organization feature. Response mappers
 * replace missing strings with empty strings. List mappers accept a null response or a null list
 * and return an empty list, so callers of these mappers get no nulls back. Request mappers wrap
 * domain params in BaseBodyRequest and fill the phone fields from AuthTokenProvider.getToken() at
 * the moment of the call.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.domain.mappers

import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.AuthTokenProvider
import ru.pelralin.mitetix.sdk.features.organization.domain.models.CreateUserOrganizationParams
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationData
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationInfoData
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationLegalForm
import ru.pelralin.mitetix.sdk.features.organization.domain.models.SearchOrganizationParams
import ru.pelralin.mitetix.sdk.internal.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.request.CreateUserOrganizationBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.request.SearchOrganizationBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response.GetUserOrganizationResponse
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response.LegalFormResponse
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response.OrganizationInfoResponse
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response.OrganizationResponse
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response.SearchOrganizationByINNResponse

/**
 * Both fields fall back to empty strings, and entries are kept even when id is missing, so callers
 * must not treat an empty id as a real one.
 */
internal fun LegalFormResponse.toDomain(): OrganizationLegalForm =
    OrganizationLegalForm(
        id = id.orEmpty(),
        name = name.orEmpty()
    )

/**
 * A missing legalEntityTypeId maps to -1, since real ids are expected to be non-negative.
 */
internal fun OrganizationResponse.toDomain(): OrganizationData =
    OrganizationData(
        vatNumber = vatNumber.orEmpty(),
        legalEntityTypeId = legalEntityTypeId ?: -1,
        name = name.orEmpty(),
        email = email.orEmpty(),
        phone = phone.orEmpty(),
        firstName = firstname.orEmpty(),
        lastName = surname.orEmpty()
    )

internal fun GetUserOrganizationResponse?.toDomain(): List<OrganizationData> =
    this?.organizations?.map { it.toDomain() }.orEmpty()

internal fun SearchOrganizationByINNResponse?.toDomain(): List<OrganizationInfoData> =
    this?.organizations?.map { it.toDomain() }.orEmpty()

/**
 * Here legalEntityTypeId falls back through orEmpty() rather than -1, so the two organization
 * models use different types for this id.
 */
internal fun OrganizationInfoResponse.toDomain(): OrganizationInfoData =
    OrganizationInfoData(
        id = id.orEmpty(),
        name = name.orEmpty(),
        vatNumber = vatNumber.orEmpty(),
        legalEntityTypeId = legalEntityTypeId.orEmpty(),
        legalEntityTypeName = legalEntityTypeName.orEmpty(),
        registrationAddress = registrationAddress.orEmpty()
    )

/**
 * AuthTokenProvider.getToken() is read twice. The same logged-in phone fills both the body's phone
 * and the request's phone.
 */
internal fun CreateUserOrganizationParams.toBaseBodyRequest(): BaseBodyRequest<CreateUserOrganizationBodyRequest> =
    BaseBodyRequest(
        bodyRequest = CreateUserOrganizationBodyRequest(
            firstName = firstName,
            lastName = lastName,
            email = email,
            vatNumber = vatNumber,
            legalEntityTypeId = legalEntityTypeId,
            name = name,
            phone = AuthTokenProvider.getToken()
        ),
        phone = AuthTokenProvider.getToken()
    )

/**
 * The domain inn is sent to the server under the name vatNumber.
 */
internal fun SearchOrganizationParams.toBaseBodyRequest(): BaseBodyRequest<SearchOrganizationBodyRequest> =
    BaseBodyRequest(
        bodyRequest = SearchOrganizationBodyRequest(vatNumber = inn),
        phone = AuthTokenProvider.getToken()
    )
