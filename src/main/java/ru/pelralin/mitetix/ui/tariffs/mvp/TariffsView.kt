/*
 * Declares what TariffsViewPresenter can ask of its screen, on top of the notification, loading
 * and region selector views it extends; TariffsFragment implements it and TariffsView$$State
 * records the calls.
 */
package ru.pelralin.mitetix.ui.tariffs.mvp

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import app.observers.FlowType
import app.tariffs.TariffGroupItem
import app.region.RegionSelectorView
import ru.pelralin.mitetix.navigation.LoadingView
import ru.pelralin.mitetix.navigation.UpdateNotificationsView
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import app.tariff.TicketState

/**
 * Sets SkipStrategy as the default state strategy for the methods declared here.
 */
@StateStrategyType(SkipStrategy::class)
interface TariffsView: MvpView, UpdateNotificationsView, LoadingView, RegionSelectorView {

    fun hideError()
    fun setNotificationsVisible(visible: Boolean)
    fun postToolbarVisibility(visible: Boolean)
    fun showPages(pages: List<TariffGroupItem>)
    fun setTitle(title: String)
    fun showTariffDetails(tariff: QuariVexData, actionType: TicketState)
    fun setScreenType(screenType: FlowType)
    fun setRegionVisible(visible: Boolean)

}
