/*
 * Runs one of several presenter, fragment or adapter actions, chosen by the integer actionType
 * given at construction, on a target and a parameter held untyped as Any?. invoke casts target and
 * param to the types the chosen case expects and passes the parameter on. Most cases are a single
 * forwarding call. Cases 1 and 13 take the map's visible bounds, derive a centre and a search
 * radius from them, store the radius on the presenter and schedule its delayed search.
 */
package app.mapactions

import android.nfc.Tag
import android.os.RemoteException
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException
import moxy.presenterScope
import app.callbacks.Callback
import app.geo.GeoUtils
import logging.Logger
import kotlin.math.roundToInt
import app.region.RegionSelectionHelper
import app.motion.TransitionState
import app.ticket.view.TicketAdapter
import app.payment3.CardTagCallback
import mapcluster.ClusterMapManager
import notifications.NotificationAdapter
import notifications.NotificationClickEvent
import app.navigation.NavigationTarget
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.core.schemas.models.CardCurrentService
import ru.pelralin.mitetix.core.schemas.models.PushPageRecord
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneParams
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardNumberByCardTagParams
import ru.pelralin.mitetix.sdk.features.card.domain.usecase.PelraLinMitetixGetCardNumberByCardTag
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.sdk.features.region.domain.models.RegionData
import ru.pelralin.mitetix.ui.auth.mvp.LoginViewPresenter
import ru.pelralin.mitetix.ui.main.MainFragment
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter
import ru.pelralin.mitetix.ui.payment.mvp.PaymentViewPresenter
import ru.pelralin.mitetix.ui.paymentCompleted.mvp.PaymentCompletedViewPresenter
import ru.pelralin.mitetix.ui.selectDeliveryMethod.SelectDeliveryMethodFragment
import ru.pelralin.mitetix.ui.selectTariff.mvp.SelectTariffViewPresenter
import ru.pelralin.mitetix.ui.settings.commonSettings.mvp.CommonSettingsPresenter
import ru.pelralin.mitetix.ui.tariffDetails.TariffDetailsBottomSheetDialogFragment
import ru.pelralin.mitetix.ui.tariffs.mvp.TariffsViewPresenter
import ru.pelralin.mitetix.ui.terminalList.TerminalListFragment
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListViewPresenter

/**
 * Helper class that runs the appropriate callback from the Presenter.
 */
class PresenterAction constructor(val actionType: Int, val target: Any?, val param: Any?) :
    Callback {

    /**
     * Execute callback [Callback.invoke].
     */
    override fun invoke(): Any {

        // A target or param of the wrong type makes the cast throw ClassCastException. Any
        // actionType not listed, including a negative one, falls to the else branch and is treated
        // as a TerminalListViewPresenter region selection. Cases 0, 5, 11, 14 and else all route a
        // RegionData through RegionSelectionHelper.selectRegion, each for a different presenter
        // type.
        when (actionType) {
            0 -> {
                val presenter = target as CommonSettingsPresenter
                val region = param as RegionData
                RegionSelectionHelper.selectRegion(presenter, region)
            }

            1 -> {
                val fragment = target as SelectDeliveryMethodFragment
                val map = param as ClusterMapManager
                val presenter = fragment.presenter
                // The map is handed to the presenter before its projection is read for the radius
                // below.
                presenter.attachMap(map)
                val googleMap = map.map
                // The checked RemoteException from the map is rethrown wrapped in the unchecked
                // RuntimeRemoteException, so invoke needs no throws clause.
                val projection = try {
                    googleMap.projection
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                val visibleRegion = try {
                    projection.visibleRegion
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                val bounds: LatLngBounds? = visibleRegion.latLngBounds
                var center: LocationData? = null
                // The southwest corner is the second point of the radius distance. It stays null
                // when the bounds are null, and that skips the search below.
                val southwestLocation: LocationData? = bounds?.southwest?.let { GeoUtils.toLocationData(it) }
                if (bounds != null) {
                    val northeast = bounds.northeast
                    if (northeast != null) {
                        GeoUtils.toLocationData(northeast)
                    }
                }
                if (bounds != null) {
                    val northeast = bounds.northeast
                    val southwest = bounds.southwest
                    // The centre latitude is the plain mean of the two edges. For example,
                    // southwest 55.0 and northeast 56.0 give 55.5.
                    val latitudeSum = southwest.latitude + northeast.latitude
                    val eastLongitude = northeast.longitude
                    val westLongitude = southwest.longitude
                    // Bounds crossing the antimeridian get the east edge shifted by a full turn
                    val centerLongitude =
                        ((if (!(westLongitude <= eastLongitude)) eastLongitude + 360.0 else eastLongitude) + westLongitude) / 2.0
                    // Worked longitudes: west 10 and east 30 give (30 + 10) / 2 = 20. West 170 and
                    // east -170 cross the antimeridian, so east becomes 190 and the centre is (190
                    // + 170) / 2 = 180.
                    center = GeoUtils.toLocationData(LatLng(latitudeSum / 2.0, centerLongitude))
                }
                if (center != null && southwestLocation != null) {
                    // The radius is the distance from the centre to the southwest corner plus 200,
                    // rounded. It is in whatever unit GeoUtils.distanceBetween returns. A distance
                    // of 3000.4 gives 3200.
                    val radius = (GeoUtils.distanceBetween(center, southwestLocation) + 200).roundToInt()
                    presenter.radius = radius
                    // Radii under 2000 are raised to 2000. For example, a distance of 1500 gives
                    // 1700, which is then stored as 2000.
                    if (radius < 2000) {
                        presenter.radius = 2000
                    }
                    Logger.log("SelectDeliveryMethodViewPresenter.onCameraMoveStarted: radius:" + presenter.radius)
                    val handler = presenter.handler
                    val searchRunnable = presenter.searchRunnable
                    // Removing the pending runnable before posting restarts the 750 ms delay. A
                    // burst of camera moves then runs the search only once, 750 ms after the last
                    // move.
                    handler.removeCallbacks(searchRunnable)
                    handler.postDelayed(searchRunnable, 750L)
                }
            }

            2 -> {
                val fragment = target as MainFragment
                val service = param as CardAvailableService
                fragment.presenter.checkAvailableService(service)
            }

            3 -> {
                val adapter = target as TicketAdapter
                // The parameter is passed without a cast, so this case accepts a param of any
                // type, including null.
                adapter.onItemClick.invoke(param)
            }

            4 -> {
                val adapter = target as TicketAdapter
                val service = param as CardAvailableService
                adapter.onBuyClick.invoke(service)
            }

            5 -> {
                val presenter = target as MainViewPresenter
                val region = param as RegionData
                RegionSelectionHelper.selectRegion(presenter, region)
            }

            6 ->
                (target as MainViewPresenter).onCurrentServiceClick(param as CardCurrentService)

            7 ->
                (target as MainViewPresenter).onConfirmCardNumberClicked(param as String)

            8 -> {
                val fragment = target as TariffDetailsBottomSheetDialogFragment
                val tariff = param as QuariVexData
                fragment.callbacks.onTariffSelected(tariff)
                // The selected tariff reaches the callbacks before the sheet is dismissed.
                fragment.dismiss()
            }

            9 -> {
                val presenter = target as LoginViewPresenter
                val params = param as LoginByPhoneParams
                presenter.loginByPhone(params.phone, params.token)
            }

            10 -> {
                val adapter = target as NotificationAdapter
                val record = param as PushPageRecord
                adapter.onEvent.invoke(NotificationClickEvent(record))
            }

            11 -> {
                val presenter = target as TariffsViewPresenter
                val region = param as RegionData
                RegionSelectionHelper.selectRegion(presenter, region)
            }

            12 -> {
                val presenter = target as PaymentViewPresenter
                val tag = param as Tag
                // The read-card state is moved to STATE_1 before the card-number lookup starts.
                // The lookup runs in the presenter's coroutine scope, and CardTagCallback receives
                // the presenter, the tag and 0.
                presenter.updateReadCardState(TransitionState.STATE_1)
                PelraLinMitetixGetCardNumberByCardTag(presenter.presenterScope)
                    .execute(GetCardNumberByCardTagParams(tag), CardTagCallback(presenter, tag, 0))
            }

            13 -> {
                val fragment = target as TerminalListFragment
                val map = param as ClusterMapManager
                val presenter = fragment.presenter
                presenter.updateCameraPosition(map)
                val googleMap = map.map
                val projection = try {
                    googleMap.projection
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                val visibleRegion = try {
                    projection.visibleRegion
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                val bounds: LatLngBounds? = visibleRegion.latLngBounds
                var center: LocationData? = null
                val southwestLocation: LocationData? = bounds?.southwest?.let { GeoUtils.toLocationData(it) }
                if (bounds != null) {
                    val northeast = bounds.northeast
                    if (northeast != null) {
                        GeoUtils.toLocationData(northeast)
                    }
                }
                if (bounds != null) {
                    val northeast = bounds.northeast
                    val southwest = bounds.southwest
                    val latitudeSum = southwest.latitude + northeast.latitude
                    val eastLongitude = northeast.longitude
                    val westLongitude = southwest.longitude
                    // Bounds crossing the antimeridian get the east edge shifted by a full turn
                    val centerLongitude =
                        ((if (!(westLongitude <= eastLongitude)) eastLongitude + 360.0 else eastLongitude) + westLongitude) / 2.0
                    center = GeoUtils.toLocationData(LatLng(latitudeSum / 2.0, centerLongitude))
                }
                if (center != null && southwestLocation != null) {
                    val radius = (GeoUtils.distanceBetween(center, southwestLocation) + 200).roundToInt()
                    // The same 2000 floor applies here, but the value is stored in the presenter's
                    // distance field.
                    presenter.distance = radius
                    if (radius < 2000) {
                        presenter.distance = 2000
                    }
                    Logger.log(presenter.logTag() + ".onCameraMoveStarted: radius:" + presenter.distance)
                    val searchRunnable = presenter.searchRunnable
                    val handler = presenter.handler
                    handler.removeCallbacks(searchRunnable)
                    handler.postDelayed(searchRunnable, 750L)
                }
            }

            14 -> {
                val presenter = target as SelectTariffViewPresenter
                val region = param as RegionData
                RegionSelectionHelper.selectRegion(presenter, region)
            }

            15 ->
                (target as PaymentCompletedViewPresenter).navigateTo(param as NavigationTarget)

            else -> {
                val presenter = target as TerminalListViewPresenter
                val region = param as RegionData
                RegionSelectionHelper.selectRegion(presenter, region)
            }
        }

        // invoke is declared to return Any, so every branch ends by returning Unit.
        return Unit

    }
}
