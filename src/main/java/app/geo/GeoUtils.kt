package app.geo

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData

/**
 * Conversions between map coordinates and the SDK's locations.
 */
object GeoUtils {

    @JvmStatic
    fun toLocationData(latLng: LatLng): LocationData =
        LocationData(latLng.latitude.toFloat(), latLng.longitude.toFloat())

    /**
     * The distance between two locations, in metres.
     */
    @JvmStatic
    fun distanceBetween(from: LocationData, to: LocationData): Double {
        val results = FloatArray(1)
        Location.distanceBetween(from.lat.toDouble(), from.lon.toDouble(), to.lat.toDouble(), to.lon.toDouble(), results)
        return results[0].toDouble()
    }
}
