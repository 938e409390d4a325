/*
 * Sends a one-argument callback to one of nine handlers chosen by an integer, after casting the
 * owner and the argument to the types that handler expects. Some branches react to a boolean flag
 * by changing view state. Others pass on a picked delivery variant or country, log that a listener
 * has started, or turn tariff and organization search results into view updates. Both tariff
 * branches refresh a list held by the presenter, build one group per TariffGroup entry from it and
 * drop empty groups before showing them. Any kind outside 0..7 goes to the organization search
 * branch.
 */
package app.orders.ui

import app.callbacks2.PresenterErrorCallback
import logging.Logger
import app.tariffs.TariffGroupItem
import ru.pelralin.mitetix.core.schemas.models.Country
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.card.core.enumeration.TariffGroup
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsError
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsResult
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.DeliveryVariantData
import ru.pelralin.mitetix.sdk.features.organization.domain.models.SearchOrganizationResult
import ru.pelralin.mitetix.ui.auth.LoginConfirmFragment
import ru.pelralin.mitetix.ui.enterOrganizationInfo.mvp.EnterOrganizationInfoViewPresenter
import ru.pelralin.mitetix.ui.main.MainFragment
import ru.pelralin.mitetix.ui.orders.OrdersFragment
import ru.pelralin.mitetix.ui.payment.PaymentFragment
import ru.pelralin.mitetix.ui.selectDeliveryMethod.dialogs.PickupPointsListDialog
import ru.pelralin.mitetix.ui.selectPhoneCountry.mvp.SelectPhoneCountryViewPresenter
import ru.pelralin.mitetix.ui.selectTariff.mvp.SelectTariffViewPresenter
import ru.pelralin.mitetix.ui.tariffs.mvp.TariffsViewPresenter

/**
 * Shared callback whose behaviour is selected by [kind]; [owner] is the object the callback acts on.
 */
class FragmentCallback(val owner: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // What p1 must be depends on kind. The casts at the top of each branch throw
        // ClassCastException when owner or p1 does not match that kind.
        when (kind) {
            0 -> {
                val fragment = owner as OrdersFragment
                val visible = p1 as Boolean

                val presenter = fragment.presenter
                presenter.viewState.setOrderTypeVisible(visible)
                // Hiding the order type also dismisses the read-card dialog, while showing it
                // leaves that dialog as it is.
                if (!visible) {
                    presenter.dismissReadCardDialog()
                }
            }

            1 -> {
                val fragment = owner as MainFragment
                // The cast to a nullable Boolean lets a null flag reach onNfcStatusChanged
                // unchanged.
                val flag = p1 as Boolean?
                fragment.presenter.onNfcStatusChanged(flag)
            }

            2 -> {
                val dialog = owner as PickupPointsListDialog
                val deliveryVariantData = p1 as DeliveryVariantData
                // When onVariantSelected is null nothing receives the variant, but the dialog is
                // still dismissed.
                dialog.onVariantSelected?.invoke(deliveryVariantData)
                dialog.dismiss()
            }

            3 -> {
                val fragment = owner as LoginConfirmFragment
                // The argument carries no data and is only cast, never read.
                val unused = p1 as Void?
                Logger.log(fragment.logTag + ".startSMSListener API successfully started")
            }

            4 -> {
                val fragment = owner as PaymentFragment
                val enabled = p1 as Boolean
                val presenter = fragment.presenter
                presenter.viewState.setSubmitEnabled(enabled)
                // Disabling submit also resets the presenter, while enabling it leaves the
                // presenter's state alone.
                if (!enabled) {
                    presenter.reset()
                }
            }

            5 -> {
                val presenter = owner as TariffsViewPresenter
                val result = p1 as PelraLinResult<GetCardTariffsResult, GetCardTariffsError>

                val view = presenter.viewState
                // Loading is hidden before either outcome is handled, so a failure also clears the
                // spinner.
                view.showLoading(false)

                if (result is PelraLinResult.Failure) {
                    // On failure the error handles itself through a presenter callback of kind 4.
                    // cachedItems is not touched here, so the previously loaded tariffs stay.
                    result.error.handleError(PresenterErrorCallback(presenter, 4))
                } else {
                    // value!! throws NullPointerException if a success carries a null value.
                    val tariffs = (result as PelraLinResult.Success<GetCardTariffsResult?>).value!!.tariffs

                    // Clearing before addAll replaces the cache instead of appending to it.
                    presenter.cachedItems.clear()
                    presenter.cachedItems.addAll(tariffs)

                    // Group the tariffs by tariff group, keeping only groups that have tariffs
                    val groupItems = ArrayList<TariffGroupItem>()
                    // Groups follow the declaration order of TariffGroup.entries. For example, if
                    // tariffs exist only in the second entry, filtering leaves a single page for
                    // that group.
                    TariffGroup.entries.forEach { tariffGroup ->
                        val items = presenter.cachedItems.filterTo(ArrayList()) { it.tariffGroup == tariffGroup }
                        groupItems.add(TariffGroupItem(tariffGroup, items))
                    }

                    val filtered = groupItems.filter { it.tariffs.isNotEmpty() }

                    presenter.viewState.showPages(ArrayList(filtered))
                }

            }

            6 -> {
                val presenter = owner as SelectPhoneCountryViewPresenter
                val country = p1 as Country

                // The stored value is a copy, not the instance sent back with result code 201. It
                // is set before filterCountries runs.
                presenter.selectedCountry = country.copy()
                presenter.filterCountries()
                presenter.router.sendResult(201, country)
            }

            7 -> {
                val presenter = owner as SelectTariffViewPresenter
                val result = p1 as PelraLinResult<GetCardTariffsResult, GetCardTariffsError>

                val view = presenter.viewState
                view.showLoading(false)

                if (result is PelraLinResult.Failure) {
                    // This follows the same flow as kind 5, but the error callback uses kind 6 and
                    // the results go into tariffs and showTariffs.
                    result.error.handleError(PresenterErrorCallback(presenter, 6))
                } else {
                    val tariffs = (result as PelraLinResult.Success<GetCardTariffsResult?>).value!!.tariffs

                    presenter.tariffs.clear()
                    presenter.tariffs.addAll(tariffs)

                    // Group the tariffs by tariff group, keeping only groups that have tariffs
                    val groupItems = ArrayList<TariffGroupItem>()
                    TariffGroup.entries.forEach { tariffGroup ->
                        val items = presenter.tariffs.filterTo(ArrayList()) { it.tariffGroup == tariffGroup }
                        groupItems.add(TariffGroupItem(tariffGroup, items))
                    }

                    val filtered = groupItems.filter { it.tariffs.isNotEmpty() }

                    presenter.viewState.showTariffs(ArrayList(filtered))
                }
            }

            else -> {
                // Every kind not matched above reaches this branch, not only 8.
                val presenter = owner as EnterOrganizationInfoViewPresenter
                val result = p1 as PelraLinResult<SearchOrganizationResult, *>

                if (result is PelraLinResult.Failure) {
                    // A failed search clears the autocomplete suggestions instead of keeping the
                    // old ones.
                    presenter.viewState.updateOrganizationsListAutoComplete(emptyList())
                } else {
                    presenter.viewState.updateOrganizationsListAutoComplete((result as PelraLinResult.Success<SearchOrganizationResult?>).value!!.organizations)
                }
            }
        }
    }
}
