/*
 * Drives the tariff selection screen. Each time a view attaches, it checks the stored region,
 * shows the region choice only when more than one region is saved, and loads card tariffs through
 * the SDK use case behind a loading indicator. Region changes go through RegionSelectionHelper,
 * which calls back into onRegionSaved or onRegionError. The flow type is read once from the
 * arguments Bundle and decides what selectTariff hands to the router. Errors and messages are
 * reported by posting EventBus events.
 */
package ru.pelralin.mitetix.ui.selectTariff.mvp

import android.content.Context
import android.os.Bundle
import args.FlowArgs
import app.orders.ui.FragmentCallback
import contract.MainContract
import app.core.ErrorHandler
import flow.FlowType
import app.callbacks.Callback
import app.messaging2.MultiRoleHandler
import moxy.InjectViewState
import moxy.presenterScope as presenterScopeOf
import app.order.OrderFragmentResultSelectedTariff
import model.EventMessage
import model.ShowNoInternetConnectionEvent
import org.greenrobot.eventbus.EventBus
import app.region.RegionSelectionHelper
import app.region.RegionSelectionPresenterView
import app.region.RegionSelectorView
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsParams
import ru.pelralin.mitetix.sdk.features.card.domain.usecase.PelraLinMitetixGetCardTariffs
import ru.pelralin.mitetix.sdk.features.region.domain.models.RegionData
import storage.AppPreferences

/**
 * Presenter for tariff selection screen.
 * Returns selected tariff via result.
 */
@InjectViewState
class SelectTariffViewPresenter(private val router: MultiRoleHandler, private val arguments: Bundle?) :
    BasePresenter<SelectTariffView>(),
    MainContract,
    RegionSelectionPresenterView {

    /**
     * Every result delivered by selectTariff uses this as its target screen key.
     */
    companion object {
        private const val RESULT_TARIFF_SELECTED = 200
        /**
         * onFirstViewAttach looks for a serialized FlowArgs under this Bundle key.
         */
        const val ARG_FLOW_ARGS = "data"
    }

    private lateinit var settingsManager: AppPreferences
    lateinit var networkUtils: ErrorHandler
    val tariffs = mutableListOf<QuariVexData>()
    private var flowArgs: FlowArgs? = null
    /**
     * init sets this to CHOICE_TARIFF so it has a value before onFirstViewAttach replaces it from
     * flowArgs.
     */
    private var flowType: FlowType
    override lateinit var context: Context

    private val presenterScope = presenterScopeOf

    /**
     * These region hooks give RegionSelectionHelper this presenter's scope, the settings
     * preferences and the ViewState, so region commands go through the same command queue as the
     * other view calls.
     */
    override val regionScope
        get() = presenterScope

    override fun appPreferences(): AppPreferences = settingsManager

    override val selectorView: RegionSelectorView
        get() = viewState

    /**
     * If MitetixApp.instance is null, the lateinit fields stay unset, and reading regions or
     * networkUtils later throws UninitializedPropertyAccessException.
     */
    init {
        MitetixApp.instance?.let {
            val appComponent = it.appComponent
            settingsManager = appComponent.settingsManagerProvider.get()
            val apiService = appComponent.apiServiceProvider.get()
            networkUtils = appComponent.networkUtilsProvider.get()
            context = appComponent.contextProvider.get()
        }
        flowType = FlowType.CHOICE_TARIFF
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A missing Bundle, a missing key or a value of another type all give null, and flowType
        // then falls back to CHOICE_TARIFF.
        flowArgs = arguments?.getSerializable(ARG_FLOW_ARGS) as? FlowArgs
        flowType = flowArgs?.flowType ?: FlowType.CHOICE_TARIFF
    }

    override fun attachView(view: SelectTariffView?) {
        super.attachView(view)
        // This runs on every attach, so a recreated view gets the region check, the choice
        // visibility and a new tariff load again.
        RegionSelectionHelper.checkSelectedRegion(this)
        // A null region list counts as empty, so zero or one saved region hides the choice and two
        // or more show it.
        viewState.setTariffChoiceVisible(appPreferences().getRegions().orEmpty().size > 1)
        loadTariffs()
    }

    fun loadTariffs() {
        // The loading indicator is switched on before the request starts, and the result goes to a
        // FragmentCallback that holds this presenter.
        viewState.showLoading(true)
        PelraLinMitetixGetCardTariffs(presenterScopeOf).execute(
            GetCardTariffsParams(),
            FragmentCallback(this, 7),
        )
    }

    override fun showLoading() {
        viewState.showLoading(true)
    }

    override fun setSelectedRegion(regionData: RegionData) {
        RegionSelectionHelper.selectRegion(this, regionData)
    }

    fun onRegionSelectorClick() {
        RegionSelectionHelper.showRegionPicker(this)
    }

    override fun onRegionSaved(region: RegionData) {
        loadTariffs()
    }

    /**
     * The loader is hidden first. networkUtils then handles the error with a retry action that
     * calls selectRegion again for the same region.
     */
    override fun onRegionError(region: RegionData, error: Throwable) {
        viewState.showLoading(false)
        networkUtils.processError(error, this) {
            RegionSelectionHelper.selectRegion(this, region)
        }
    }

    fun selectTariff(tariff: QuariVexData) {
        // Both flows deliver on the same key, so the receiving screen must read this key and
        // expect either a QuariVexData or an OrderFragmentResultSelectedTariff.
        val resultCode = RESULT_TARIFF_SELECTED
        when (flowType) {
            FlowType.CHOICE_TARIFF -> {
                router.deliverResult(
                    targetScreenKey = resultCode,
                    result = tariff,
                )
            }

            // ORDER_CARD can only come from flowArgs, so flowArgs is non-null here and its order
            // card item travels with the tariff.
            FlowType.ORDER_CARD -> {
                router.deliverResult(
                    targetScreenKey = resultCode,
                    result = OrderFragmentResultSelectedTariff(tariff, flowArgs?.orderCardItem),
                )
            }
        }
    }

    override fun logException(
        message: String?,
        action: Callback?,
    ) {
        EventBus.getDefault().post(ShowNoInternetConnectionEvent(false, action))
    }

    override fun logMessage(message: String?, action: Callback?) {
        EventBus.getDefault().post(EventMessage(message, action))
    }
}
