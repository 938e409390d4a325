/*
 * Creates and attaches Moxy presenters for every screen through a single PresenterField subclass,
 * where the integer screenIndex picks which view type and presenter type a given instance handles.
 * providePresenter builds a new presenter for the target, usually passing the Router from the
 * hosting activity (reached through NavigatorProvider) and, for some screens, the fragment's
 * arguments Bundle. bind then casts the same target and the presenter to the matching concrete
 * types and stores the presenter in the view's presenter property. Both methods switch on the same
 * index, so the screenIndex, the clazz and the tag given to the constructor must all describe the
 * same screen; any mismatch ends in a cast failure at runtime.
 */
package app.mvp.binding

import app.observers.NavigatorProvider

import di.AppComponent

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.ui.aboutApp.AboutAppFragment
import ru.pelralin.mitetix.ui.aboutApp.mvp.AboutAppViewPresenter
import ru.pelralin.mitetix.ui.activity.ActivityViewPresenter
import ru.pelralin.mitetix.ui.activity.MainActivity
import ru.pelralin.mitetix.ui.auth.LoginConfirmFragment
import ru.pelralin.mitetix.ui.auth.LoginFragment
import ru.pelralin.mitetix.ui.auth.mvp.LoginConfirmViewPresenter
import ru.pelralin.mitetix.ui.auth.mvp.LoginViewPresenter
import ru.pelralin.mitetix.ui.enterOrganizationInfo.EnterOrganizationInfoFragment
import ru.pelralin.mitetix.ui.enterOrganizationInfo.mvp.EnterOrganizationInfoViewPresenter
import ru.pelralin.mitetix.ui.help.HelpFragment
import ru.pelralin.mitetix.ui.help.mvp.HelpViewPresenter
import ru.pelralin.mitetix.ui.main.MainFragment
import ru.pelralin.mitetix.ui.main.dialogs.record.RecordTicketDialog
import ru.pelralin.mitetix.ui.main.dialogs.record.mvp.RecordTicketViewPresenter
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter
import ru.pelralin.mitetix.ui.notifications.NotificationsFragment
import ru.pelralin.mitetix.ui.notifications.mvp.NotificationsViewPresenter
import ru.pelralin.mitetix.ui.onboarding.OnBoardingFragment
import ru.pelralin.mitetix.ui.onboarding.mvp.OnBoardingViewPresenter
import ru.pelralin.mitetix.ui.orderProcessed.OrderProcessedFragment
import ru.pelralin.mitetix.ui.orderProcessed.mvp.OrderProcessedViewPresenter
import ru.pelralin.mitetix.ui.orders.OrdersFragment
import ru.pelralin.mitetix.ui.orders.dialogs.readCard.ReadCardDialog
import ru.pelralin.mitetix.ui.orders.dialogs.readCard.mvp.ReadCardPresenter
import ru.pelralin.mitetix.ui.orders.mvp.OrdersViewPresenter
import ru.pelralin.mitetix.ui.organizationList.OrganizationListFragment
import ru.pelralin.mitetix.ui.organizationList.mvp.OrganizationListViewPresenter
import ru.pelralin.mitetix.ui.payment.PaymentFragment
import ru.pelralin.mitetix.ui.payment.mvp.PaymentViewPresenter
import ru.pelralin.mitetix.ui.paymentCompleted.PaymentCompletedFragment
import ru.pelralin.mitetix.ui.paymentCompleted.mvp.PaymentCompletedViewPresenter
import ru.pelralin.mitetix.ui.paymentMethod.PaymentMethodFragment
import ru.pelralin.mitetix.ui.paymentMethod.mvp.PaymentMethodViewPresenter
import ru.pelralin.mitetix.ui.selectDeliveryMethod.SelectDeliveryMethodFragment
import ru.pelralin.mitetix.ui.selectDeliveryMethod.mvp.SelectDeliveryMethodViewPresenter
import ru.pelralin.mitetix.ui.selectLegalForm.SelectLegalFormFragment
import ru.pelralin.mitetix.ui.selectLegalForm.mvp.SelectLegalFormViewPresenter
import ru.pelralin.mitetix.ui.selectPaymentType.SelectPaymentTypeFragment
import ru.pelralin.mitetix.ui.selectPaymentType.mvp.SelectPaymentTypeViewPresenter
import ru.pelralin.mitetix.ui.selectPhoneCountry.SelectPhoneCountryFragment
import ru.pelralin.mitetix.ui.selectPhoneCountry.mvp.SelectPhoneCountryViewPresenter
import ru.pelralin.mitetix.ui.selectTariff.SelectTariffFragment
import ru.pelralin.mitetix.ui.selectTariff.mvp.SelectTariffViewPresenter
import ru.pelralin.mitetix.ui.settings.SettingsFragment
import ru.pelralin.mitetix.ui.settings.commonSettings.CommonSettingsFragment
import ru.pelralin.mitetix.ui.settings.commonSettings.mvp.CommonSettingsPresenter
import ru.pelralin.mitetix.ui.settings.mvp.SettingsViewPresenter
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.ListSelectorBottomDialog
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.mvp.ListSelectorPresenter
import ru.pelralin.mitetix.ui.splash.SplashFragment
import ru.pelralin.mitetix.ui.splash.mvp.SplashViewPresenter
import ru.pelralin.mitetix.ui.supportService.SupportServiceFragment
import ru.pelralin.mitetix.ui.supportService.mvp.SupportServiceViewPresenter
import ru.pelralin.mitetix.ui.tariffs.TariffsFragment
import ru.pelralin.mitetix.ui.tariffs.mvp.TariffsViewPresenter
import ru.pelralin.mitetix.ui.terminalList.TerminalListFragment
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListViewPresenter
import ru.pelralin.mitetix.ui.terminalsInstructions.TerminalsInstructionsFragment
import ru.pelralin.mitetix.ui.terminalsInstructions.TerminalsInstructionsViewPresenter

// One binder type for all screens; the screen is chosen by index.
class PresenterFieldBinder(
    private val screenIndex: Int,
    clazz: Class<out MvpPresenter<*>>,
    tag: String,
    delegateTag: String?
) : PresenterField<Any>(tag, delegateTag, clazz) {
    /**
     * Writes the presenter into the view's presenter property and returns nothing. Both the target
     * and the presenter are cast unchecked, so a target of the wrong class or a presenter of
     * another type throws instead of being skipped. For example, with screenIndex 4 the target
     * must be an OrdersFragment and the presenter an OrdersViewPresenter.
     */
    override fun bind(target: Any, presenter: MvpPresenter<*>) {
        // Each arm here must pair with the arm of the same number in providePresenter, because
        // bind receives the presenter that providePresenter built for this same index.
        when(screenIndex) {
            // Each arm follows one pattern: cast the target to its screen class, cast the
            // presenter to that screen's presenter type, then assign.
            0 -> (target as HelpFragment).presenter = presenter as HelpViewPresenter
            1 -> (target as PaymentMethodFragment).presenter = presenter as PaymentMethodViewPresenter
            2 -> (target as CommonSettingsFragment).presenter = presenter as CommonSettingsPresenter
            3 -> (target as TerminalsInstructionsFragment).presenter = presenter as TerminalsInstructionsViewPresenter
            4 -> (target as OrdersFragment).presenter = presenter as OrdersViewPresenter
            5 -> (target as SelectDeliveryMethodFragment).presenter = presenter as SelectDeliveryMethodViewPresenter
            6 -> (target as ListSelectorBottomDialog).presenter = presenter as ListSelectorPresenter
            7 -> (target as MainFragment).presenter = presenter as MainViewPresenter
            8 -> (target as ReadCardDialog).presenter = presenter as ReadCardPresenter
            9 -> (target as SplashFragment).presenter = presenter as SplashViewPresenter
            10 -> (target as RecordTicketDialog).presenter = presenter as RecordTicketViewPresenter
            11 -> (target as AboutAppFragment).presenter = presenter as AboutAppViewPresenter
            12 -> (target as SelectLegalFormFragment).presenter = presenter as SelectLegalFormViewPresenter
            13 -> (target as SupportServiceFragment).presenter = presenter as SupportServiceViewPresenter
            // Index 14 is the only arm whose target is an activity rather than a fragment or
            // dialog.
            14 -> (target as MainActivity).presenter = presenter as ActivityViewPresenter
            15 -> (target as OrganizationListFragment).presenter = presenter as OrganizationListViewPresenter
            16 -> (target as LoginConfirmFragment).presenter = presenter as LoginConfirmViewPresenter
            17 -> (target as LoginFragment).presenter = presenter as LoginViewPresenter
            18 -> (target as SelectPaymentTypeFragment).presenter = presenter as SelectPaymentTypeViewPresenter
            19 -> (target as TariffsFragment).presenter = presenter as TariffsViewPresenter
            20 -> (target as NotificationsFragment).presenter = presenter as NotificationsViewPresenter
            21 -> (target as PaymentFragment).presenter = presenter as PaymentViewPresenter
            22 -> (target as SelectPhoneCountryFragment).presenter = presenter as SelectPhoneCountryViewPresenter
            23 -> (target as TerminalListFragment).presenter = presenter as TerminalListViewPresenter
            24 -> (target as OnBoardingFragment).presenter = presenter as OnBoardingViewPresenter
            25 -> (target as PaymentCompletedFragment).presenter = presenter as PaymentCompletedViewPresenter
            26 -> (target as SelectTariffFragment).presenter = presenter as SelectTariffViewPresenter
            27 -> (target as EnterOrganizationInfoFragment).presenter = presenter as EnterOrganizationInfoViewPresenter
            // Any index other than 0 through 28 falls to the final arm and is treated as the
            // settings screen, including negative values.
            28 -> (target as OrderProcessedFragment).presenter = presenter as OrderProcessedViewPresenter
            else -> (target as SettingsFragment).presenter = presenter as SettingsViewPresenter
        }
    }

    /**
     * Builds a new presenter on every call and does not cache it. Every branch returns a
     * constructed presenter, so the nullable return type is never used here. Most branches read
     * the router from the fragment's activity. If the fragment is not attached, that activity is
     * null and the non-null cast throws, so this must run while the view is attached.
     */
    override fun providePresenter(target: Any): MvpPresenter<*>? {
        // The branch chosen here must produce the presenter type that the arm with the same index
        // in bind casts to, or bind will throw.
        return when(screenIndex) {
            0 -> {
                val fragment = target as HelpFragment
                // The hosting activity has to implement NavigatorProvider. Otherwise the cast
                // throws before any presenter is built.
                val router = (fragment.activity as NavigatorProvider).getRouter()
                fragment.arguments
                HelpViewPresenter(router)
            }
            1 -> {
                val fragment = target as PaymentMethodFragment
                val router = (fragment.activity as NavigatorProvider).getRouter()
                fragment.arguments
                PaymentMethodViewPresenter(router)
            }
            2 -> {
                val fragment = target as CommonSettingsFragment
                val router = (fragment.activity as NavigatorProvider).getRouter()
                fragment.arguments
                CommonSettingsPresenter(router)
            }
            3 -> {
                val fragment = target as TerminalsInstructionsFragment
                (fragment.activity as NavigatorProvider).getRouter()
                fragment.arguments
                TerminalsInstructionsViewPresenter()
            }
            4 -> {
                val fragment = target as OrdersFragment
                val router = (fragment.activity as NavigatorProvider).getRouter()
                fragment.arguments
                OrdersViewPresenter(router)
            }
            5 -> {
                val fragment = target as SelectDeliveryMethodFragment
                val router = (fragment.activity as NavigatorProvider).getRouter()
                // Fragment arguments are a nullable Bundle. A fragment created without arguments
                // passes null straight into the presenter, so presenters taking arguments must
                // accept null.
                val arguments = fragment.arguments
                SelectDeliveryMethodViewPresenter(router, arguments)
            }
            6 -> {
                // The list selector dialog gets only its arguments and never touches its activity,
                // so it works under a host that does not implement NavigatorProvider.
                val arguments = (target as ListSelectorBottomDialog).arguments
                ListSelectorPresenter(arguments)
            }
            7 -> {
                val fragment = target as MainFragment
                val router = (fragment.activity as NavigatorProvider).getRouter()
                val arguments = fragment.arguments
                // The main screen presenter receives both the router and the possibly null
                // arguments Bundle, in that order.
                MainViewPresenter(router, arguments)
            }
            8 -> {
                val fragment = target as ReadCardDialog
                (fragment.activity as NavigatorProvider).getRouter()
                fragment.arguments
                // ReadCardPresenter is built with no constructor arguments, and this same instance
                // is the value returned from the branch.
                val presenter = ReadCardPresenter()
                MitetixApp.instance?.appComponent
                presenter
            }
            9 -> {
                val fragment = target as SplashFragment
                val router = (fragment.activity as NavigatorProvider).getRouter()
                fragment.arguments
                SplashViewPresenter(router)
            }
            10 -> {
                val fragment = target as RecordTicketDialog
                val router = (fragment.activity as NavigatorProvider).getRouter()
                val arguments = fragment.arguments
                RecordTicketViewPresenter(router, arguments)
            }
            11 -> {
                val fragment = target as AboutAppFragment
                (fragment.activity as NavigatorProvider).getRouter()
                fragment.arguments
                val presenter = AboutAppViewPresenter()
                val app = MitetixApp.instance
                // When MitetixApp.instance is null the presenter is returned without its context
                // being set. Code in AboutAppViewPresenter that reads context must allow for that
                // case.
                if (app != null) {
                    // Inject dependencies straight from the application component
                    val component = app.appComponent
                    // The context is set on the presenter after construction but before it is
                    // returned, so it is already in place when bind stores the presenter in the
                    // fragment.
                    presenter.context = component.contextProvider.get()
                    component.preferencesProvider.get()
                }
                presenter
            }
            12 -> {
                val fragment = target as SelectLegalFormFragment
                val router = (fragment.activity as NavigatorProvider).getRouter()
                val arguments = fragment.arguments
                SelectLegalFormViewPresenter(router, arguments)
            }
            13 -> {
                val fragment = target as SupportServiceFragment
                val router = (fragment.activity as NavigatorProvider).getRouter()
                fragment.arguments
                SupportServiceViewPresenter(router)
            }
            14 -> {
                // For the activity screen the router comes from calling getRouter on MainActivity
                // itself, with no fragment-to-activity lookup and no NavigatorProvider cast.
                val router = (target as MainActivity).getRouter()
                ActivityViewPresenter(router)
            }
            15 -> {
                val fragment = target as OrganizationListFragment
                val router = (fragment.activity as NavigatorProvider).getRouter()
                val arguments = fragment.arguments
                OrganizationListViewPresenter(router, arguments)
            }
            16 -> {
                val fragment = target as LoginConfirmFragment
                val router = (fragment.activity as NavigatorProvider).getRouter()
                val arguments = fragment.arguments
                LoginConfirmViewPresenter(router, arguments)
            }
            17 -> {
                // The login screen presenter takes only the router. The fragment's arguments are
                // not read in this branch.
                val router = ((target as LoginFragment).activity as NavigatorProvider).getRouter()
                LoginViewPresenter(router)
            }
            18 -> {
                val fragment = target as SelectPaymentTypeFragment
                val router = (fragment.activity as NavigatorProvider).getRouter()
                val arguments = fragment.arguments
                // Screens 12, 15, 16, 18, 19, 21, 22, 23, 25, 26, 27 and 28 all use the
                // two-argument form, passing the router first and the nullable arguments second.
                SelectPaymentTypeViewPresenter(router, arguments)
            }
            19 -> {
                val fragment = target as TariffsFragment
                val router = (fragment.activity as NavigatorProvider).getRouter()
                val arguments = fragment.arguments
                TariffsViewPresenter(router, arguments)
            }
            20 -> {
                val fragment = target as NotificationsFragment
                val router = (fragment.activity as NavigatorProvider).getRouter()
                fragment.arguments
                NotificationsViewPresenter(router)
            }
            21 -> {
                val fragment = target as PaymentFragment
                val router = (fragment.activity as NavigatorProvider).getRouter()
                val arguments = fragment.arguments
                PaymentViewPresenter(router, arguments)
            }
            22 -> {
                val fragment = target as SelectPhoneCountryFragment
                val router = (fragment.activity as NavigatorProvider).getRouter()
                val arguments = fragment.arguments
                SelectPhoneCountryViewPresenter(router, arguments)
            }
            23 -> {
                val fragment = target as TerminalListFragment
                val router = (fragment.activity as NavigatorProvider).getRouter()
                val arguments = fragment.arguments
                // As in the other two-argument branches, the Bundle is passed as the fragment
                // holds it, with no copy or validation here.
                TerminalListViewPresenter(router, arguments)
            }
            24 -> {
                val fragment = target as OnBoardingFragment
                val router = (fragment.activity as NavigatorProvider).getRouter()
                fragment.arguments
                OnBoardingViewPresenter(router)
            }
            25 -> {
                val fragment = target as PaymentCompletedFragment
                val router = (fragment.activity as NavigatorProvider).getRouter()
                val arguments = fragment.arguments
                PaymentCompletedViewPresenter(router, arguments)
            }
            26 -> {
                val fragment = target as SelectTariffFragment
                val router = (fragment.activity as NavigatorProvider).getRouter()
                val arguments = fragment.arguments
                SelectTariffViewPresenter(router, arguments)
            }
            27 -> {
                val fragment = target as EnterOrganizationInfoFragment
                val router = (fragment.activity as NavigatorProvider).getRouter()
                val arguments = fragment.arguments
                EnterOrganizationInfoViewPresenter(router, arguments)
            }
            28 -> {
                val fragment = target as OrderProcessedFragment
                val router = (fragment.activity as NavigatorProvider).getRouter()
                val arguments = fragment.arguments
                // This is the last explicitly numbered screen. Adding a screen means adding a new
                // index to both when blocks before the final arm, or the new index will be treated
                // as settings.
                OrderProcessedViewPresenter(router, arguments)
            }
            else -> {
                // Reached for any unmatched index, so a wrong screenIndex paired with a
                // non-settings target shows up as a cast failure here rather than as a missing
                // branch.
                val fragment = target as SettingsFragment
                val router = (fragment.activity as NavigatorProvider).getRouter()
                fragment.arguments
                // The settings presenter takes only the router, which matches the final arm of
                // bind casting to SettingsViewPresenter.
                SettingsViewPresenter(router)
            }
        }
    }
}
