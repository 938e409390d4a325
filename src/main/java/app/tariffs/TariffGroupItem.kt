package app.tariffs

import ru.pelralin.mitetix.sdk.features.card.core.enumeration.TariffGroup
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData

/**
 * One page of the tariff pager: the tariffs of one tariff group. The tab title is the group's
 * localised name, which the SDK puts on every tariff of the group.
 */
data class TariffGroupItem(
    val tariffGroup: TariffGroup,
    val tariffs: List<QuariVexData>
) {
    val title: String
        get() = tariffs.firstOrNull()?.tariffGroupName.orEmpty()
}
