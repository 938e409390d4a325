package mapcluster

import com.google.android.gms.maps.model.LatLng
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData

object MapUtils {
    @JvmStatic
    fun toLatLng(location: LocationData): LatLng = LatLng(location.lat.toDouble(), location.lon.toDouble())
}
