/*
 * Body of the create-user-organization call: seven optional fields, each null by default and sent
 * under its @Json name, plus a fixed message type.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
internal class CreateUserOrganizationBodyRequest(
    @Json(name = "firstname") val firstName: String? = null,
    @Json(name = "surname") val lastName: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "vatNumber") val vatNumber: String? = null,
    @Json(name = "legalEntityTypeId") val legalEntityTypeId: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "phone") val phone: String? = null
) : PelraLinMitetixBodyRequest {
    /**
     * The matching adapter writes only the seven annotated fields, so msgType never appears in the
     * JSON.
     */
    @Transient
    override val msgType: String = "app_create_userorganization"
}
