package ui.map

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import mapcluster.ClusterMapManager
import ru.pelralin.mitetix.ui.selectDeliveryMethod.map.MapView as AppMapView
import com.google.android.gms.maps.MapView as GoogleMapView

/**
 * The app's map view: a Google Maps MapView filling this frame. The hosting fragment forwards its
 * lifecycle to it, starting with onCreate.
 */
class MapViewImpl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppMapView(context, attrs) {

    val mapView: GoogleMapView = GoogleMapView(context)

    init {
        mapType = MapType.NORMAL
        addView(mapView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun onCreate(savedInstanceState: Bundle?) = mapView.onCreate(savedInstanceState)

    /**
     * Hands the map, with the cluster manager for the given points, once Google Maps has it ready.
     */
    fun getMapAsync(onReady: (ClusterMapManager) -> Unit, filter: PointsFilter) {
        mapView.getMapAsync { googleMap -> onReady(ClusterMapManager(context, googleMap, filter)) }
    }

    fun onStart() = mapView.onStart()

    fun onResume() = mapView.onResume()

    fun onPause() = mapView.onPause()

    fun onStop() = mapView.onStop()

    fun onDestroy() = mapView.onDestroy()

    fun onLowMemory() = mapView.onLowMemory()

    fun onSaveInstanceState(outState: Bundle) = mapView.onSaveInstanceState(outState)
}
