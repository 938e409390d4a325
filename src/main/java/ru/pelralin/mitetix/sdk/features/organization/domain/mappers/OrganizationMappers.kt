/*
 * Converts between domain models and data-layer models. Parameter objects become BaseBodyRequest
 * bodies stamped with the phone number read from AuthorizedPhoneNumberStorage. Response objects
 * become domain models with each missing field replaced by a default. The creation mapper reads
 * the stored phone number twice, through two new storage instances: once for the body's phone and
 * once for authorizedPhoneNumber. OrganizationResponse maps a missing legalEntityTypeId to -1 and
 * missing strings to empty strings.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.mappers

import ru.pelralin.mitetix.sdk.features.auth.data.storage.AuthorizedPhoneNumberStorage
import ru.pelralin.mitetix.sdk.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.features.organization.data.model.request.CreateUserOrganizationBodyRequest
import ru.pelralin.mitetix.sdk.features.organization.data.model.request.SearchOrganizationBodyRequest
import ru.pelralin.mitetix.sdk.features.organization.data.model.response.GetUserOrganizationResponse
import ru.pelralin.mitetix.sdk.features.organization.data.model.response.LegalFormResponse
import ru.pelralin.mitetix.sdk.features.organization.data.model.response.OrganizationInfoResponse
import ru.pelralin.mitetix.sdk.features.organization.data.model.response.OrganizationResponse
import ru.pelralin.mitetix.sdk.features.organization.data.model.response.SearchOrganizationByINNResponse
import ru.pelralin.mitetix.sdk.features.organization.domain.models.CreateUserOrganizationParams
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationData
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationInfoData
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationLegalForm
import ru.pelralin.mitetix.sdk.features.organization.domain.models.SearchOrganizationParams

/************************************************Domain -> Data ***********************************************/

internal fun CreateUserOrganizationParams.toBaseBodyRequest(): BaseBodyRequest<CreateUserOrganizationBodyRequest> = BaseBodyRequest(
    body = CreateUserOrganizationBodyRequest(
        firstName = this.firstName,
        lastName = this.lastName,
        email = this.email,
        vatNumber = this.vatNumber,
        legalEntityTypeId = this.legalEntityTypeId,
        name = this.name,
        phone = AuthorizedPhoneNumberStorage().read()
    ),
    authorizedPhoneNumber = AuthorizedPhoneNumberStorage().read()
)

/************************************************Data -> Domain ***********************************************/

internal fun OrganizationResponse.toDomain(): OrganizationData = OrganizationData(
    vatNumber = this.vatNumber.orEmpty(),
    legalEntityTypeId = this.legalEntityTypeId ?: -1,
    name = this.name.orEmpty(),
    email = this.email.orEmpty(),
    phone = this.phone.orEmpty(),
    firstName = this.firstname.orEmpty(),
    lastName = this.surname.orEmpty()
)

internal fun OrganizationInfoResponse.toDomain(): OrganizationInfoData = OrganizationInfoData(
    id = this.id.orEmpty(),
    name = this.name.orEmpty(),
    vatNumber = this.vatNumber.orEmpty(),
    legalEntityTypeId = this.legalEntityTypeId.orEmpty(),
    legalEntityTypeName = this.legalEntityTypeName.orEmpty(),
    registrationAddress = this.registrationAddress.orEmpty()
)

/************************************************Domain -> Data ***********************************************/
internal fun SearchOrganizationParams.toBaseBodyRequest(): BaseBodyRequest<SearchOrganizationBodyRequest> = BaseBodyRequest(
    body = SearchOrganizationBodyRequest(
        inn = this.inn
    ),
    authorizedPhoneNumber = AuthorizedPhoneNumberStorage().read()
)

/************************************************Data -> Domain ***********************************************/
internal fun GetUserOrganizationResponse?.toDomain(): List<OrganizationData> = this?.organizations?.map {
    it.toDomain()
}.orEmpty()

/**
 * Uses the same null handling for search results. An INN with no matches and a response with no
 * payload both reach callers as the same empty list.
 */
internal fun SearchOrganizationByINNResponse?.toDomain(): List<OrganizationInfoData> = this?.organizations?.map {
    it.toDomain()
}.orEmpty()

/**************************************************** Get ORGANIZATION LEGAL FORMS **************************************************/
internal fun LegalFormResponse.toDomain(): OrganizationLegalForm = OrganizationLegalForm(
    id = this.id.orEmpty(),
    name = this.name.orEmpty()
)
