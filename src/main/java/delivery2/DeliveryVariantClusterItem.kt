/*
 * Wraps one delivery variant as a map cluster item placed at the variant's location through
 * MapUtils.toLatLng, with no title, snippet or z-index.
 */
package delivery2

import com.google.maps.android.clustering.ClusterItem
import com.google.android.gms.maps.model.LatLng
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.DeliveryVariantData
import mapcluster.MapUtils

class DeliveryVariantClusterItem(val deliveryVariant: DeliveryVariantData?) : ClusterItem {
    /**
     * A null variant falls back to (0, 0), so the item still has a position.
     */
    val location = deliveryVariant?.location ?: LocationData(0.0f, 0.0f)

    override fun equals(other: Any?): Boolean {
        if (other is DeliveryVariantClusterItem) {
            return other.deliveryVariant == this.deliveryVariant
        }
        return false
    }

    override fun getPosition(): LatLng {
        return MapUtils.toLatLng(location)
    }

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null

    override fun hashCode(): Int {
        // Equal items share deliveryVariant and so also location, which keeps this consistent with
        // equals; a null variant gives location.hashCode() + 0.
        return location.hashCode() + 31 * (deliveryVariant?.hashCode() ?: 0)
    }
}
