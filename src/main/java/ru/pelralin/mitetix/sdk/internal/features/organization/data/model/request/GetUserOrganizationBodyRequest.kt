/*
 * Request body with no fields that carries only a fixed message type.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.data.model.request

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

internal class GetUserOrganizationBodyRequest : PelraLinMitetixBodyRequest {
    override val msgType: String
        get() = "app_get_userorganization"
}
