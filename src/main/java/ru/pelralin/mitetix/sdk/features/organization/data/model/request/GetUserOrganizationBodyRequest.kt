/*
 * Defines a fieldless request for fetching the user's organization. Only its transient msgType
 * identifies the call.
 */
package ru.pelralin.mitetix.sdk.features.organization.data.model.request

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

class GetUserOrganizationBodyRequest : PelraLinMitetixBodyRequest {
    @Transient
    override val msgType: String = "app_get_userorganization"
}
