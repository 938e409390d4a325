/*
 * Loads card tariffs, drives TariffsView, and also hosts region selection for
 * RegionSelectionHelper. Its behaviour depends on a FlowType read from the arguments. In the info
 * flow a chosen tariff opens a payment screen, and in the payment flow the tariff is returned
 * through the router. Every attachView sets up the title, notifications and toolbar, starts a
 * tariff load and checks the region; saving a region reloads the tariffs. attachView relies on
 * context and settingsManager being filled in by init.
 */
package ru.pelralin.mitetix.ui.tariffs.mvp

import android.content.Context
import android.os.Bundle
import app.callbacks.Callback
import com.orhanobut.hawk.Hawk
import contract.MainContract
import app.core.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import app.mapactions.PresenterAction
import app.orders.ui.FragmentCallback
import model.EventMessage
import model.ShowNoInternetConnectionEvent
import moxy.InjectViewState
import org.greenrobot.eventbus.EventBus
import moxy.presenterScope as scopeOfPresenter
import app.observers.ArgScreen
import app.observers.FlowType
import app.observers.NoArgScreen
import app.payment2.PaymentFragmentArgs
import app.region.RegionSelectionHelper
import app.region.RegionSelectionPresenterView
import app.region.RegionSelectorView
import app.messaging2.MultiRoleHandler
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsError
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsParams
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsResult
import ru.pelralin.mitetix.sdk.features.card.domain.usecase.PelraLinMitetixGetCardTariffs
import ru.pelralin.mitetix.sdk.features.region.domain.models.RegionData
import storage.AppPreferences

@InjectViewState
class TariffsViewPresenter(@JvmField val router: MultiRoleHandler, arguments: Bundle?)
    : BasePresenter<TariffsView>(), MainContract, RegionSelectionPresenterView {
    /**
     * Moxy's presenter scope, which is cancelled when the presenter is destroyed; region work runs
     * in it through regionScope, and loadTariffs uses it under its imported name.
     */
    val presenterScope = scopeOfPresenter

    val cachedItems = arrayListOf<QuariVexData>()

    lateinit var settingsManager: AppPreferences
    lateinit var networkUtils: ErrorHandler
    override lateinit var context: Context

    /**
     * Dependencies come from the app component. If MitetixApp.instance is null, these lateinit
     * fields stay unset, and first use throws UninitializedPropertyAccessException.
     */
    init {
        MitetixApp.instance?.let {
            val component = it.appComponent
            settingsManager = component.settingsManager()
            networkUtils = component.networkUtils()
            component.appApi()
            context = component.context()
        }
    }

    /**
     * Read once at construction. If the argument is missing or is not a FlowType, the constructor
     * throws, so no presenter exists without a flow type.
     */
    val screenType: FlowType = run {
        val type = arguments?.getSerializable("tariffScreenType")
        (type as? FlowType) ?: throw Exception("TariffsViewPresenter invoked without screenType value")
    }

    /**
     * Runs on every view attach, so a recreated fragment triggers a fresh tariff load and a new
     * region check.
     */
    override fun attachView(view: TariffsView?) {
        super.attachView(view)
        viewState.setTitle(context.getString(R.string.tariffs_list))
        // The stored count may be any Number; when it is absent, 0 is used.
        viewState.showNotificationsCount(Hawk.get<Number>("NOTIFICATIONS_COUNT", 0).toInt())
        // The notifications block and the toolbar flag are switched off only in the payment flow.
        viewState.setNotificationsVisible(screenType != FlowType.PAYMENT)
        viewState.setScreenType(screenType)

        viewState.postToolbarVisibility(screenType != FlowType.PAYMENT)

        loadTariffs()

        RegionSelectionHelper.checkSelectedRegion(this)
        // A null region list counts as empty. The region block shows only with two or more
        // regions, so a single region gives false.
        val hasMoreThanOneRegion = (appPreferences().getRegions() ?: emptyList()).size > 1
        viewState.setRegionVisible(hasMoreThanOneRegion)
    }

    /**
     * TariffsView extends RegionSelectorView, so the view state itself serves as the picker's
     * view.
     */
    override val selectorView: RegionSelectorView
        get() = viewState

    override val regionScope: CoroutineScope
        get() = presenterScope

    override fun appPreferences(): AppPreferences {
        return settingsManager
    }

    /**
     * Hides the spinner before handing the error on, and packs the failed region into the
     * PresenterAction.
     */
    override fun onRegionError(region: RegionData, error: Throwable) {
        viewState.showLoading(false)
        networkUtils.processError(
            error,
            this,
            PresenterAction(
                11,
                this,
                region
            )
        )
    }

    override fun logMessage(message: String?, action: Callback?) {
        EventBus.getDefault().post(EventMessage(message, action))
    }

    /**
     * The message is ignored; only the callback travels with the no-connection event.
     */
    override fun logException(message: String?, action: Callback?) {
        EventBus.getDefault().post(ShowNoInternetConnectionEvent(false, action))
    }

    override fun setSelectedRegion(region: RegionData) {
        RegionSelectionHelper.selectRegion(this, region)
    }

    /**
     * Each saved region starts a new tariff load, which first clears the error and shows the
     * spinner.
     */
    override fun onRegionSaved(region: RegionData) {
        loadTariffs()
    }

    override fun showLoading() {
        viewState.showLoading(true)
    }

    /**
     * Clears any error and shows the spinner before starting the request; the use case runs in the
     * presenter scope and returns its result through openTariffs.
     */
    fun loadTariffs() {
        viewState.apply {
            hideError()
            showLoading(true)
        }
        PelraLinMitetixGetCardTariffs(scopeOfPresenter)
            .execute(GetCardTariffsParams(), ::openTariffs)
    }

    /**
     * Hides the progress, then shows the tariffs one page per tariff group, or handles the error.
     */
    fun openTariffs(result: PelraLinResult<GetCardTariffsResult, GetCardTariffsError>) {
        FragmentCallback(this, 5).invoke(result)
    }

    fun onSelectRegionClicked() {
        RegionSelectionHelper.showRegionPicker(this)
    }

    fun navigateToNotifications() {
        router.navigateTo(NoArgScreen(4))
    }

    /**
     * Chooses by flow type. The info flow pushes a screen with the tariff wrapped in
     * PaymentFragmentArgs under data, and the payment flow hands the tariff back through
     * deliverResult with code 200.
     */
    fun openTariff(tariff: QuariVexData) {
        when(screenType) {
            FlowType.INFO -> router.pushFragment(
                ArgScreen(
                    Bundle().apply {
                        putSerializable(
                            "data",
                            PaymentFragmentArgs(tariff)
                        )
                    }, 5))

            FlowType.PAYMENT -> router.deliverResult(200, tariff)
        }
    }

}
