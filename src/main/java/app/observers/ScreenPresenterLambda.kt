/*
 * Maps an integer index to one action on an untyped target, for callers that hold both and invoke
 * later. Each branch casts target to one expected type, then either builds and returns an object,
 * such as an adapter, parsed arguments or a class name, or runs a side effect. Side-effect
 * branches fall through to return Unit, so the result means something only for the returning
 * indices.
 */
package app.observers

import adapter.HelpAdapter
import app.core.ViewUtils
import app.cards.OrganizationListAdapter
import app.organization.ui.OrganizationDropdownAdapter
import app.selector.SelectorAdapter
import app.ticket.view.TicketAdapter
import legalforms.LegalFormsCallback
import moxy.presenterScope
import notifications.NotificationAdapter
import payment.web.WebPaymentViewModel
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.features.organization.domain.usecases.PelraLinMitetixGetOrganizationLegalForms
import ru.pelralin.mitetix.ui.activity.ActivityViewPresenter
import ru.pelralin.mitetix.ui.auth.mvp.LoginConfirmViewPresenter
import ru.pelralin.mitetix.ui.enterOrganizationInfo.EnterOrganizationInfoFragment
import ru.pelralin.mitetix.ui.enterOrganizationInfo.mvp.EnterOrganizationInfoViewPresenter
import ru.pelralin.mitetix.ui.help.HelpFragment
import ru.pelralin.mitetix.ui.notifications.NotificationsFragment
import ru.pelralin.mitetix.ui.notifications.mvp.NotificationsViewPresenter
import ru.pelralin.mitetix.ui.orderProcessed.mvp.OrderProcessedViewPresenter
import ru.pelralin.mitetix.ui.organizationList.OrganizationListFragment
import ru.pelralin.mitetix.ui.paymentCompleted.mvp.PaymentCompletedViewPresenter
import ru.pelralin.mitetix.ui.selectLegalForm.mvp.SelectLegalFormViewPresenter
import ru.pelralin.mitetix.ui.selectTariff.mvp.SelectTariffViewPresenter
import ru.pelralin.mitetix.ui.settings.mvp.SettingsViewPresenter
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.ListSelectorBottomDialog
import ru.pelralin.mitetix.ui.supportService.mvp.SupportServiceViewPresenter
import ru.pelralin.mitetix.ui.tariffs.mvp.TariffsViewPresenter
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListViewPresenter
import app.card.validation.MifareWriteSectorsValidator
import app.card.validation.WriteSectorsResponseValidator
import android.os.Bundle

/**
 * Dispatches on index, and target must be the type that index casts to, or a ClassCastException is
 * thrown.
 */
class ScreenPresenterLambda(val target: Any, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            // Indices 0, 9 and 10 return only the class name of target.
            0 -> return ViewUtils.simpleClassName(target as BasePresenter<*>)
            // Passes the presenter's handler as a bound reference, so clicks reach the presenter
            // held at this call.
            1 -> return HelpAdapter((target as HelpFragment).presenter::onHelpItemClicked)
            2 -> return (target as OrderProcessedViewPresenter).readArgs()
            3 -> (target as SettingsViewPresenter).sendDebugInfo()
            4 -> return SelectorAdapter((target as ListSelectorBottomDialog).presenter.onClick)
            // Runs the adapter's stored listener; its result is dropped and Unit is returned.
            5 -> (target as TicketAdapter).actionListener.invoke()
            6 -> (target as ActivityViewPresenter).fetchFcmToken()

            // Inside with, presenter resolves on the fragment; the select handler goes first, the
            // add handler second.
            7 -> return with(target as OrganizationListFragment) {
                OrganizationListAdapter(presenter::onSelectOrganizationClicked,
                    presenter::onAddOrganizationClicked)
            }
            // Opens the help screen.
            8 -> (target as SupportServiceViewPresenter).router.navigateTo(NoArgScreen(2))
            9 -> return ViewUtils.simpleClassName(target as MifareWriteSectorsValidator)
            10 -> return ViewUtils.simpleClassName(target as WriteSectorsResponseValidator)
            // Loading is shown before the request starts; the request runs in presenterScope and
            // reports to a callback given this presenter and 1.
            11 -> with(target as SelectLegalFormViewPresenter) {
                viewState.showLoading(true)
                PelraLinMitetixGetOrganizationLegalForms(presenterScope).execute(LegalFormsCallback(this, 1))
            }
            12 -> return NotificationAdapter((target as NotificationsFragment).presenter::handleAdapterIntent)
            // Here target is a Bundle rather than a presenter; no branch handles 13 or 14, so
            // those indices reach else.
            15 -> return LoginConfirmViewPresenter.parseArgs(target as Bundle)
            // The cast smart-casts target, so refreshRunnable is read from the same presenter
            // whose handler drops its pending posts.
            16 -> (target as NotificationsViewPresenter).handler.removeCallbacks(
                target.refreshRunnable)
            17 -> (target as TariffsViewPresenter).loadTariffs()
            18 -> return (target as WebPaymentViewModel).args
            19 -> return OrganizationDropdownAdapter((target as EnterOrganizationInfoFragment).requireContext())
            20 -> (target as SelectTariffViewPresenter).loadTariffs()
            21 -> (target as EnterOrganizationInfoViewPresenter).createUserOrganization()
            22 -> (target as PaymentCompletedViewPresenter).resolveTariff()
            else -> (target as TerminalListViewPresenter).requestLocation(true)

        }
        // Reached by every non-returning branch, including else, which requests location with true
        // for any unmatched index.
        return Unit
    }
}
