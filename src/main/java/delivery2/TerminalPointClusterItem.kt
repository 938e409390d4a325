/*
 * Wraps a pickup point and its selected flag as a map cluster item placed at the point's location,
 * or at (0, 0) when the point is null; the renderer reads selected to pick the highlighted icon.
 */
package delivery2

import com.google.maps.android.clustering.ClusterItem
import com.google.android.gms.maps.model.LatLng
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.PickupPointData
import mapcluster.MapUtils

class TerminalPointClusterItem(val pickupPoint: PickupPointData?, var selected: Boolean) : ClusterItem {
    val location = pickupPoint?.location ?: LocationData(0.0f, 0.0f)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || javaClass != other.javaClass) return false

        val that = other as TerminalPointClusterItem

        if (pickupPoint != that.pickupPoint) return false
        // Because selected is mutable and part of equality, flipping it makes the item unequal to
        // an earlier copy and changes its hashCode.
        if (selected != that.selected) return false
        return if (location != that.location) false else true
    }

    override fun getPosition(): LatLng {
        return MapUtils.toLatLng(location)
    }

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null

    override fun hashCode(): Int {
        // Example: a null point with selected true gives location.hashCode() + 31 * 1231 =
        // location.hashCode() + 38161.
        return location.hashCode() + 31 * (31 * (pickupPoint?.hashCode() ?: 0) + (if (selected) 1231 else 1237))
    }
}
