/*
 * A serializable pairing of QuariVexData with an optional OrderCardItem.
 */
package app.order

import adapters.OrderCardItem
import java.io.Serializable
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData

data class OrderFragmentResultSelectedTariff(
    val quariVex: QuariVexData,
    val orderCardItem: OrderCardItem?
): Serializable
