/*
 * Callback given to the map screen that either finishes map setup or forwards a tapped delivery
 * variant to the presenter. It returns Unit in both branches.
 */
package delivery

import app.mapactions.PresenterAction
import mapcluster.ClusterMapManager
import app.observers.ObserverCallback
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.DeliveryVariantData
import ru.pelralin.mitetix.ui.selectDeliveryMethod.SelectDeliveryMethodFragment

// kind 0 receives the ready map manager, any other kind receives a tapped delivery variant
class SelectDeliveryMethodHandler(
    val fragment: SelectDeliveryMethodFragment,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val ok = Unit
        when (kind) {
            0 -> {
                val manager = arg as ClusterMapManager
                fragment.clusterMapManager = manager
                val presenter = fragment.presenter
                // The manager is stored on the fragment and attached to the presenter before the
                // camera moves and the variant search starts, and listeners are installed last.
                presenter.attachMap(manager)
                presenter.viewState.moveCamera(LocationData.DEFAULT_LOCATION, true, 7.0f)
                presenter.searchDeliveryVariants()
                fragment.clusterMapManager?.let { current ->
                    current.disableUiSettings()
                    current.setOnCameraChangeListener(PresenterAction(1, this.fragment, manager))
                    val listener = ObserverCallback(3, this.fragment, current)
                    // A second handler of kind 1 is registered, so variants the manager reports
                    // come back through the else branch below into onDeliveryVariantSelected.
                    val handlers = SelectDeliveryMethodHandler(this.fragment, 1)
                    current.setListeners(listener, handlers)
                }
            }
            else -> {
                val variant = arg as DeliveryVariantData
                fragment.presenter.onDeliveryVariantSelected(variant)
            }
        }
        return ok
    }
}
