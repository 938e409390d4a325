package mapcluster

import android.content.Context
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import app.geo.GeoUtils
import delivery2.DeliveryVariantClusterItem
import delivery2.TerminalPointClusterItem
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.DeliveryVariantData
import ui.map.PointsFilter

/**
 * A ready Google map with the cluster manager of the points it shows: terminals for
 * PointsFilter.TERMINAL_POINTS, pick-up points for PICKUP_POINTS.
 */
class ClusterMapManager(context: Context, val map: GoogleMap, filter: PointsFilter) {

    val terminalClusterManager: ClusterManager<TerminalPointClusterItem>? =
        if (filter == PointsFilter.TERMINAL_POINTS) ClusterManager(context, map) else null

    val pickupClusterManager: ClusterManager<DeliveryVariantClusterItem>? =
        if (filter == PointsFilter.PICKUP_POINTS) ClusterManager(context, map) else null

    /**
     * The terminal marker shown as chosen; the screen moves the choice between markers.
     */
    var selectedPickupMarker: TerminalPointClusterItem? = null

    private var locationMarker: Marker? = null

    init {
        // Clusters are recomputed when the camera stops and get the marker taps.
        (terminalClusterManager ?: pickupClusterManager)?.let {
            map.setOnCameraIdleListener(it)
            map.setOnMarkerClickListener(it)
        }
    }

    fun moveCamera(update: (GoogleMap) -> Unit) {
        update(map)
    }

    /**
     * Marks the user's location and moves the camera there without changing the zoom.
     */
    fun showLocationMarker(location: LocationData) {
        val position = MapUtils.toLatLng(location)
        locationMarker?.remove()
        locationMarker = map.addMarker(MarkerOptions().position(position))
        map.moveCamera(CameraUpdateFactory.newLatLng(position))
    }

    /**
     * The map's toolbar and zoom buttons stay hidden; the screen has its own controls.
     */
    fun disableUiSettings() {
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isZoomControlsEnabled = false
    }

    /**
     * listener runs each time the camera comes to rest, after the clusters are recomputed.
     */
    fun setOnCameraChangeListener(listener: () -> Any?) {
        map.setOnCameraIdleListener {
            (terminalClusterManager ?: pickupClusterManager)?.onCameraIdle()
            listener()
        }
    }

    /**
     * A tapped pick-up cluster gives its position, a tapped pick-up point its delivery variant.
     */
    fun setListeners(onClusterClick: (LocationData) -> Any?, onItemClick: (DeliveryVariantData) -> Any?) {
        pickupClusterManager?.setOnClusterClickListener { cluster ->
            onClusterClick(GeoUtils.toLocationData(cluster.position))
            true
        }
        pickupClusterManager?.setOnClusterItemClickListener { item ->
            item.deliveryVariant?.let { onItemClick(it) }
            true
        }
    }
}
