/*
 * Commands the organisation list presenter sends; SkipStrategy keeps none of them for replay after
 * a reattach.
 */
package ru.pelralin.mitetix.ui.organizationList.mvp

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pelralin.mitetix.navigation.LoadingView

@StateStrategyType(SkipStrategy::class)
interface OrganizationListView : MvpView, LoadingView {
    fun showOrganizations(adapterItems: ArrayList<Any>)
}
