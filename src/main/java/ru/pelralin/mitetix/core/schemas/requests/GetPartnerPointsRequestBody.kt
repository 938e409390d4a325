/*
 * Partner points request with no JSON fields; its transient msgType is its only content.
 */
package ru.pelralin.mitetix.core.schemas.requests

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

class GetPartnerPointsRequestBody : PelraLinMitetixBodyRequest {

    @Transient override var msgType: String = "app_get_pointpartnerlist"
}
