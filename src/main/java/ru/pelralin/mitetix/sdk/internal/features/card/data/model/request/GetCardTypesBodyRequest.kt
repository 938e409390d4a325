/*
 * Request body with no parameters for card types; its only member is the @Transient msgType var.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data.model.request

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

internal class GetCardTypesBodyRequest : PelraLinMitetixBodyRequest {
    @Transient
    override var msgType: String = "app_get_cardtype"
}
