/*
 * Request body with no JSON fields, tagged "app_get_cardtype" through a transient property.
 */
package ru.pelralin.mitetix.sdk.features.card.data.model.request

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

internal class GetCardTypesBodyRequest : PelraLinMitetixBodyRequest {
    @Transient
    override val msgType: String = "app_get_cardtype"
}
