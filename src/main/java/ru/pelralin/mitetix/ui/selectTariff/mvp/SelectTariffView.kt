package ru.pelralin.mitetix.ui.selectTariff.mvp

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import app.region.RegionSelectorView
import ru.pelralin.mitetix.navigation.LoadingView
import app.tariffs.TariffGroupItem
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import app.tariff.TicketState

/**
 * View interface for the tariff selection screen.
 * Follows MVP pattern - defines the contract between Presenter and View.
 */
@StateStrategyType(SkipStrategy::class)
interface SelectTariffView : MvpView, LoadingView, RegionSelectorView {

    /**
     * Shows the available tariffs, one page per tariff group
     */
    fun showTariffs(pages: List<TariffGroupItem>)

    /**
     * Shows detailed information about a specific tariff
     */
    fun showTariffDetails(tariff: QuariVexData, ticketState: TicketState)

    /**
     * Called on every attach; the presenter passes true only when more than one region is stored.
     */
    fun setTariffChoiceVisible(visible: Boolean)
}
