package app.mvp.binding

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.callbacks.BoundCallback
import app.mapactions.PresenterAction
import app.cards.CardType
import app.core.Language
import app.core.ViewUtils
import app.delivery.DeliveryMethodItem
import app.converters.ErrorConsumer
import app.help.HelpItem
import app.messages.SnackbarAction
import app.organizations.OrganizationData2
import app.paymentmethod.PaymentMethod
import app.region.RegionSelectionPresenterView
import app.state.ChoiceMode
import app.tickets.NoTicket
import app.tickets.TicketByOrderTariff
import app.tickets.TicketByTariff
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
     * Every branch casts both receiver and value to fixed types, so a type number paired with the
     * wrong receiver or value throws ClassCastException. Any type outside 0 to 15 falls through to
     * the web payment branch. The result is always Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val clicked = value as HelpItem
                val presenter = receiver as HelpViewPresenter
                val list = ArrayList<HelpItem>()
                for (item in presenter.items) {
                    if (item.id == clicked.id) {
                        // The flag is flipped from the clicked value, not from the stored item. If
                        // no id matches, the list is rebuilt unchanged and nothing expands.
                        list.add(item.copy(isExpanded = !clicked.isExpanded))
                        continue
                    }
                    list.add(item.copy())
                }
                presenter.showItems(list, false)
            }
            1 -> {
                val code = value as String
                val presenter = receiver as CommonSettingsPresenter
                // An unknown code is ignored without any change or message.
                val language = Language.entries.firstOrNull { it.code == code }
                if (language != null) {
                    presenter.getInteractor().notifyChange()
                    val current = Hawk.get<Language?>("app_locale", null)
                    // With no stored locale, any valid choice applies. Picking the stored language
                    // again changes nothing.
                    if (current == null || language != current) {
                        presenter.getInteractor().notifyChange()
                        Hawk.put("app_locale", language)
                        val languageCode = language.code
                        AppCompatDelegate.setApplicationLocales(
                            LocaleListCompat.forLanguageTags(Locale(languageCode).language)
                        )
                        val viewState = presenter.viewState
                        val string = presenter.context.getString(language.titleRes)
                        viewState.setLanguageTitle(string)
                    }
                }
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
            3 -> (receiver as SelectDeliveryMethodViewPresenter).onDeliveryVariantSelected(value as DeliveryVariantData?)
            4 -> (receiver as ErrorConsumer).onError(value as Throwable?)
            5 -> {
                val item = value as String
                val presenter = receiver as ListSelectorPresenter
                // The view closes even when data is null. The selection is then dropped without
                // calling back.
                presenter.viewState.close()
                val data = presenter.data
                if (data != null) {
                    @Suppress("UNCHECKED_CAST")
                    (data.onSelect as Function1<String, Any?>).invoke(item)
                }
            }
            6 -> (receiver as MainViewPresenter).onAvailableServiceClick(value as CardAvailableService)
            7 -> (receiver as MainViewPresenter).onAvailableServiceInfoClick(value as CardAvailableService)
            8 -> (receiver as MainViewPresenter).onCurrentServiceClick(value as CardCurrentService)
            9 -> (receiver as MainViewPresenter).onServiceIdClick(value as String)
            10 -> {
                val cardType = value as CardType
                val dialog = receiver as SelectCardTypeDialog
                // The callback may be unset. The dialog is dismissed either way.
                dialog.onCardTypeSelected?.invoke(cardType)
                dialog.dismiss()
            }
            11 -> {
                val id = value as String
                val presenter = receiver as RegionSelectionPresenterView
                // A null region list counts as empty. Ids are compared as text, and if nothing
                // matches, no region is selected.
                val regions: Iterable<RegionData> = presenter.getRegionSource().getRegions() ?: emptyList()
                val data = regions.firstOrNull { ViewUtils.toText(it.id) == id }
                if (data != null) {
                    presenter.selectRegion(data)
                }
            }
            12 -> {
                val selected = value as DeliveryMethodItem
                val presenter = receiver as SelectDeliveryMethodViewPresenter
                // The draft is reset and the mode switched before the list is rebuilt. Only items
                // whose id equals the selected id are marked.
                presenter.mode = ChoiceMode.CHOICE
                presenter.draftItem = DeliveryMethodItem()
                presenter.selectedItem = selected
                val list = ArrayList<DeliveryMethodItem>()
                for (item in presenter.items) {
                    list.add(DeliveryMethodItem.withSelected(item, item.id == selected.id))
                }
                presenter.adapter.submitList(list)
                presenter.viewState.showSelectedMethod()
                presenter.updateNextButton()
            }
            13 -> {
                val organization = value as OrganizationData2
                val presenter = receiver as OrganizationListViewPresenter
                presenter.selectedOrganization = organization
                presenter.updateList()
            }
            14 -> {
                val event = value as NotificationEvent
                val presenter = receiver as NotificationsViewPresenter
                when (event) {
                    is OnNotificationBind -> {
                        val record = event.record
                        val runnable = presenter.markReadRunnable
                        val handler = presenter.handler
                        // Records that are already read, or that have no id, are never queued.
                        if (!record.isMessageRead) {
                            val id = record.id
                            if (id != null) {
                                // Collect ids and mark them read in one batch after a short delay
                                presenter.pendingReadIds.add(id)
                                // Removing the pending runnable before posting it again restarts
                                // the 2000 ms wait. A burst of binds therefore gives one run, 2000
                                // ms after the last unread record is bound.
                                handler.removeCallbacks(runnable)
                                handler.postDelayed(runnable, 2000L)
                            }
                        }
                    }
                    is NotificationClickEvent -> {
                        val pushDataPayload = event.record.pushPageData?.pushDataPayload
                        val orderTariffId = pushDataPayload?.orderTariffId
                        val cardNumber = pushDataPayload?.cardNumber
                        val tariffId = pushDataPayload?.tariffId
                        // An order tariff id wins over everything else. A card number alone or a
                        // tariff id alone is not enough, and NoTicket starts no request.
                        val target = if (orderTariffId != null) {
                            TicketByOrderTariff(orderTariffId)
                        } else if (cardNumber != null && tariffId != null) {
                            TicketByTariff(tariffId, cardNumber)
                        } else {
                            NoTicket
                        }
                        if (target is TicketByTariff) {
                            presenter.ticketLoader.load(
                                presenter.presenterScope,
                                target.tariffId,
                                { },
                                BoundCallback(6, presenter, target),
                                NotificationsCallback(presenter, 1)
                            )
                        } else if (target is TicketByOrderTariff) {
                            val callback = NotificationsCallback(presenter, 0)
                            val body = GetTicketByOrderTariffIdRequestBody()
                            body.orderTariffId = target.orderTariffId
                            val request = presenter.requestFactory.createRequest(
                                body,
                                phoneNumber = PelraLinMitetixAuthorizedPhoneNumber().execute()
                            )
                            val apiService = presenter.apiService
                            val signature = presenter.signatureGenerator.getSignature(
                                request,
                                Types.newParameterizedType(ServerRequest::class.java, GetTicketByOrderTariffIdRequestBody::class.java),
                                PelraLinMitetixAuthorizedPhoneNumber().execute()
                            )
                            val ticketByOrderTariffId: Observable<ServerResponse<GetTicketByOrderTariffResponseBody>> =
                                apiService.api.getTicketByOrderTariffId(request, signature)
                            val scheduler = Schedulers.io()
                            // The request runs on the io scheduler, and results and errors are
                            // delivered on the main thread, where the callbacks touch the view.
                            val call = ticketByOrderTariffId.subscribeOn(scheduler)
                                .observeOn(AndroidSchedulers.mainThread())
                            // A new counter is made for each click, so retries from one click
                            // never consume another click's count.
                            val attempts = AtomicInteger(3)
                            val retried = call.retry { _: Throwable -> attempts.getAndDecrement() > 0 }
                            val observer = retried.subscribe(
                                { response -> callback.invoke(response) },
                                { throwable -> presenter.networkUtils.processError(throwable, presenter) }
                            )
                            presenter.addDisposable(observer)
                        }
                    }
                }
            }
            15 -> {
                val allRead = value as Boolean
                val presenter = receiver as NotificationsViewPresenter
                // A false value does nothing: no snackbar and no scheduled change.
                if (allRead) {
                    val handler = presenter.handler
                    val runnable = presenter.markAllReadRunnable
                    // Give the user time to cancel before the change is committed
                    handler.removeCallbacks(runnable)
                    // A repeated call restarts the 4000 ms window instead of queuing a second run.
                    handler.postDelayed(runnable, 4000L)
                    val viewState = presenter.viewState
                    val string = presenter.context.getString(R.string.all_messages_marked_read)
                    val cancel = presenter.context.getString(R.string.button_cancel)
                    val action = PresenterAction(16, presenter, null)
                    viewState.showMessage(string, SnackbarAction(cancel, action))
                }
            }
            else -> {
                val text = value as String
                val viewModel = receiver as WebPaymentViewModel
                viewModel.setProgressVisible(false)
                // Status and error are cleared before loading, so a failure from the previous page
                // is not shown while the new one loads.
                viewModel.state = viewModel.state.copy(status = PaymentStatus.NONE, hasError = false)
                val loader = viewModel.pageLoader
                loader!!.load(text)
            }
        }
        return Unit
    }
}
