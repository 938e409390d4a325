/*
 * Routes a single-argument callback to one of many presenters, dialogs or view models. The integer
 * type is fixed at construction and chooses the branch. The target object is the receiver kept by
 * the FunctionReferenceImpl base. invoke casts both that receiver and the incoming value to the
 * types its branch expects, then forwards them. Most branches call one method, but a few do more:
 * look up a saved region by id, dismiss a dialog before running its listener, or schedule a
 * delayed mark-all-read with a cancel button.
 */
package app.mvp.binding

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.mapactions.PresenterAction
import app.cards.CardType
import app.core.Language
import app.core.ViewUtils
import app.dialog.SelectorItem
import app.converters.ErrorConsumer
import app.help.HelpItem
import app.organization.OrganizationData2
import app.paymentmethod.PaymentMethod
import app.region.RegionSelectionHelper
import app.region.RegionSelectionPresenterView
import com.orhanobut.hawk.Hawk
import com.squareup.moshi.Types
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.FunctionReferenceImpl
import moxy.presenterScope
import notifications.NotificationClickEvent
import notifications.NotificationEvent
import notifications.OnNotificationBind
import app.notifications.NotificationsCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import payment.web.PaymentStatus
import snackbar.AlertButtonAction
import payment.web.WebPaymentViewModel
import ru.pelralin.mitetix.core.schemas.ServerResponse
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.core.schemas.models.CardCurrentService
import ru.pelralin.mitetix.core.schemas.requests.GetTicketByOrderTariffIdRequestBody
import ru.pelralin.mitetix.core.schemas.responses.GetTicketByOrderTariffResponseBody
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixAuthorizedPhoneNumber
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.DeliveryVariantData
import ru.pelralin.mitetix.sdk.features.region.domain.models.RegionData
import ru.pelralin.mitetix.ui.help.mvp.HelpViewPresenter
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter
import ru.pelralin.mitetix.ui.notifications.mvp.NotificationsViewPresenter
import ru.pelralin.mitetix.ui.orders.dialogs.SelectCardTypeDialog
import ru.pelralin.mitetix.ui.organizationList.mvp.OrganizationListViewPresenter
import ru.pelralin.mitetix.ui.paymentMethod.mvp.PaymentMethodViewPresenter
import ru.pelralin.mitetix.ui.selectDeliveryMethod.mvp.SelectDeliveryMethodViewPresenter
import ru.pelralin.mitetix.ui.settings.commonSettings.mvp.CommonSettingsPresenter
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.mvp.ListSelectorPresenter

/**
 * All constructor arguments except type go unchanged to FunctionReferenceImpl. type picks the
 * branch in invoke, so the receiver passed in must be of the class that branch casts to.
 */
class PresenterCallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val type: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * A value or receiver of the wrong class for the branch throws ClassCastException at the cast.
     * Any type without its own branch, 12 included, reaches the else branch and is handled as a
     * WebPaymentViewModel error message. The result is Unit whichever branch runs.
     */
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val clicked = value as HelpItem
                val presenter = receiver as HelpViewPresenter
                presenter.onHelpItemClicked(clicked)
            }
            1 -> {
                // The incoming code fills both text fields of the SelectorItem, with false and
                // null for the remaining two arguments.
                val code = value as String
                val presenter = receiver as CommonSettingsPresenter
                // The presenter applies the language; an unknown code is ignored there.
                presenter.onLocaleSelected(SelectorItem(code, code, false, null))
            }
            2 -> {
                val method = value as PaymentMethod
                receiver as PaymentMethodViewPresenter
                when (method) {
                    PaymentMethod.ADD_CARD,
                    PaymentMethod.PAYPAL,
                    PaymentMethod.INVOICE_BOX,
                    PaymentMethod.ALIPAY,
                    PaymentMethod.WE_CHAT -> Unit
                }
            }
            // The cast is to a nullable type, so a null variant is passed on to the presenter
            // rather than throwing.
            3 -> (receiver as SelectDeliveryMethodViewPresenter).onDeliveryVariantSelected(value as DeliveryVariantData?)
            4 -> (receiver as ErrorConsumer).accept(value as Throwable)
            5 -> {
                val item = value as String
                val presenter = receiver as ListSelectorPresenter
                // The dialog is dismissed before the listener runs. When data is null, only the
                // dismissal happens.
                presenter.viewState.dismissDialog()
                val data = presenter.data
                if (data != null) {
                    // The stored listener is cast unchecked to accept a String. If it really
                    // expects another type, the failure appears only when it is called.
                    @Suppress("UNCHECKED_CAST")
                    (data.onItemClickListener as Function1<String, Any?>).invoke(item)
                }
            }
            6 -> (receiver as MainViewPresenter).checkAvailableService(value as CardAvailableService)
            7 -> (receiver as MainViewPresenter).handleAvailableService(value as CardAvailableService)
            8 -> (receiver as MainViewPresenter).onCurrentServiceClick(value as CardCurrentService)
            9 -> (receiver as MainViewPresenter).onConfirmCardNumberClicked(value as String)
            10 -> {
                val cardType = value as CardType
                val dialog = receiver as SelectCardTypeDialog
                // If onCardTypeSelected is null, nothing is reported, but the dialog is still
                // dismissed.
                dialog.onCardTypeSelected?.invoke(cardType)
                dialog.dismiss()
            }
            11 -> {
                val id = value as String
                val presenter = receiver as RegionSelectionPresenterView
                // When no regions are saved, an empty list is used, so nothing matches and no
                // region is selected.
                val regions: Iterable<RegionData> = presenter.appPreferences().getRegions() ?: emptyList()
                // Each region id is converted with ViewUtils.toText and compared as text with the
                // incoming id. The first match wins, so duplicate ids resolve to the earliest
                // region.
                val data = regions.firstOrNull { ViewUtils.toText(it.id) == id }
                if (data != null) {
                    RegionSelectionHelper.selectRegion(presenter, data)
                }
            }
            13 -> {
                val organization = value as OrganizationData2
                val presenter = receiver as OrganizationListViewPresenter
                // The field is set before updateList, so the refreshed list reads the new
                // selection.
                presenter.selectedOrganization = organization
                presenter.updateList()
            }
            14 -> {
                val event = value as NotificationEvent
                (receiver as NotificationsViewPresenter).handleAdapterIntent(event)
            }
            15 -> {
                // A false value does nothing; only true schedules the change and shows the
                // message.
                val allRead = value as Boolean
                val presenter = receiver as NotificationsViewPresenter
                if (allRead) {
                    val handler = presenter.handler
                    val runnable = presenter.markAllReadRunnable
                    // Give the user time to cancel before the change is committed
                    handler.removeCallbacks(runnable)
                    handler.postDelayed(runnable, 4000L)
                    val viewState = presenter.viewState
                    val message = presenter.context.getString(R.string.all_messages_marked_read)
                    val cancel = presenter.context.getString(R.string.button_cancel)
                    // The cancel action removes the same runnable from the same handler. Pressed
                    // within 4000 ms, it stops the mark-all-read; pressed later, it has no effect.
                    viewState.showMessage(message, AlertButtonAction(cancel) { handler.removeCallbacks(runnable) })
                }
            }
            else -> {
                (receiver as WebPaymentViewModel).onOpenIntentError(value as String)
            }
        }
        return Unit
    }
}
