/*
 * Moxy presenter for the payment-completed screen, built from a router and a Bundle whose "data"
 * entry must be an OrderInfo. Construction pulls dependencies from MitetixApp's component, then
 * derives NFC presence, the order builder and an order tariff id from that order. Each view attach
 * sets a title by payment status and resolves the tariff, either from cached settings or through
 * the SDK; createOrder and navigateTo start further SDK or REST calls. All screen updates go
 * through viewState, which the view state provider makes a PaymentCompletedView state, so the
 * casts to PaymentCompletedView hold.
 */
package ru.pelralin.mitetix.ui.paymentCompleted.mvp

import android.content.Context
import android.nfc.NfcAdapter
import android.os.Bundle
import app.callbacks.Callback
import contract.MainContract
import app.converters.ApiService
import app.core.DateTimeHelper
import app.core.ErrorHandler
import app.core.ViewUtils
import app.mask.MaskedText
import app.mask.slots.MaskCharFactory
import app.messaging2.MultiRoleHandler
import app.navigation.NavigationTarget
import app.payment.OrderInfo
import app.payment.PaymentStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import model.EventMessage
import model.ShowNoInternetConnectionEvent
import storage.AppPreferences
import ui.callback.PaymentCompletedActions
import ui.callback.TariffsLoadCallback
import ui.callback.TaskCallback
import ui.callback.TicketTariffCallback
import moxy.InjectViewState
import moxy.MvpView
import moxy.presenterScope
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.core.schemas.requests.GetTicketByOrderTariffIdRequestBody
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.PelraLinMitetixSdk
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.KeyStore
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.RequestFactory
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixAuthorizedPhoneNumber
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsParams
import ru.pelralin.mitetix.sdk.features.card.domain.usecase.PelraLinMitetixGetCardTariffs
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams
import ru.pelralin.mitetix.sdk.features.order.domain.useCases.PelraLinMitetixCreateOrder
import com.squareup.moshi.Types
import java.util.concurrent.atomic.AtomicInteger

@InjectViewState
class PaymentCompletedViewPresenter(val router: MultiRoleHandler, bundle: Bundle?) : BasePresenter<MvpView>(),
	MainContract {
	/**
	 * These lateinit fields are filled in init only when MitetixApp.instance is non-null. Otherwise
	 * the first read throws.
	 */
	lateinit var context: Context
	/**
	 * Set from the SDK before the init block runs, since property initializers and init blocks run
	 * in their order of declaration.
	 */
	val keyStore: KeyStore = PelraLinMitetixSdk.getStoreHelper()
	val requestFactory: RequestFactory = PelraLinMitetixSdk.requestFactory()
	lateinit var settingsManager: AppPreferences
	lateinit var dateTimeHelper: DateTimeHelper
	lateinit var apiService: ApiService
	lateinit var networkUtils: ErrorHandler
	// Mask "+_ (___) ___ __ __": '_' is an input slot, any other char is fixed
	val phoneMask = MaskedText(
		arrayOf(
			MaskCharFactory.fixed('+'),
			MaskCharFactory.slot(),
			MaskCharFactory.fixed(' '),
			MaskCharFactory.fixed('('),
			MaskCharFactory.slot(),
			MaskCharFactory.slot(),
			MaskCharFactory.slot(),
			MaskCharFactory.fixed(')'),
			MaskCharFactory.fixed(' '),
			MaskCharFactory.slot(),
			MaskCharFactory.slot(),
			MaskCharFactory.slot(),
			MaskCharFactory.fixed(' '),
			MaskCharFactory.slot(),
			MaskCharFactory.slot(),
			MaskCharFactory.fixed(' '),
			MaskCharFactory.slot(),
			MaskCharFactory.slot(),
		),
		false
	)

	val orderInfo: OrderInfo
	val hasNfc: Boolean
	val orderBuilder: CreateOrderParams.Builder
	val tariffId: String

	init {
		val app = MitetixApp.instance
		if (app != null) {
			val component = app.appComponent
			context = component.contextProvider.get()
			settingsManager = component.settingsManagerProvider.get()
			dateTimeHelper = component.storageProvider.get()
			apiService  = component.apiServiceProvider.get()
			networkUtils = component.errorHandlerProvider.get()
		}


		// This reads context, so creating the presenter fails when MitetixApp.instance was null.
		hasNfc = NfcAdapter.getDefaultAdapter(context) != null
		// A missing bundle, a missing "data" key or a value of another type all end in the same
		// Exception, so the presenter cannot be built without an order.
		orderInfo = bundle?.getSerializable("data") as? OrderInfo
			?: throw Exception("PaymentCompletedViewPresenter order not provided")

		orderBuilder = orderInfo.builder

		// Only the first entry of orderTariffList is used. Ticket loading sends its order tariff id.
		tariffId = ViewUtils.numberToString(orderInfo.order?.orderTariffList?.firstOrNull()?.orderTariffId)
	}

	override fun logMessage(message: String?, action: Callback?) {
		EventBus.getDefault().post(EventMessage(message, action))
	}

	override fun attachView(view: MvpView?) {
		// A view that is not a PaymentCompletedView fails this cast with ClassCastException; a
		// null view passes it.
		super.attachView(view as PaymentCompletedView?)



		// Picks the title by status; for example, ORDER_PAID shows R.string.title_order_paid, and
		// any status not listed leaves the title as it was.
		when(orderInfo.status) {
			PaymentStatus.TARIFF_PAID -> (viewState as PaymentCompletedView).showTitle(context.getString(R.string.title_ticket_paid))
			PaymentStatus.TARIFF_NOT_PAID -> (viewState as PaymentCompletedView).showTitle(context.getString(R.string.title_ticket_no_paid))
			PaymentStatus.ORDER_PAID -> (viewState as PaymentCompletedView).showTitle(context.getString(R.string.title_order_paid))
			PaymentStatus.ORDER_NOT_PAID -> (viewState as PaymentCompletedView).showTitle(context.getString(R.string.title_order_not_paid))
			else -> {
				// do nothing
			}
		}

		// Runs on every attach, so returning to the screen resolves the tariff again.
		resolveTariff()
	}

	override fun logException(message: String?, action: Callback?) {
		// Every reported exception becomes a no-internet event carrying true and the action;
		// message is not passed on.
		EventBus.getDefault().post(ShowNoInternetConnectionEvent(true, action))
	}

	fun navigateTo(target: NavigationTarget) {
		val body = GetTicketByOrderTariffIdRequestBody()
		body.orderTariffId = tariffId

		// The authorized phone number is fetched once for the request and once more as the signing
		// key.
		val request = requestFactory.createRequest(
			body,
			phone = PelraLinMitetixAuthorizedPhoneNumber().execute()
		)

		// Gives getSignature the full generic type
		// ServerRequest<GetTicketByOrderTariffIdRequestBody>, built with Moshi's Types.
		val requestType = Types.newParameterizedType(
			ServerRequest::class.java,
			GetTicketByOrderTariffIdRequestBody::class.java
		)

		val signature = keyStore.getSignature(
			request,
			requestType,
			key = PelraLinMitetixAuthorizedPhoneNumber().execute()
		)

		// getAndDecrement returns 3, 2 and 1 on the first three errors, allowing a retry each
		// time, and then 0 stops retrying, so there are at most four attempts. doOnSubscribe sits
		// below retry, so it fires once on the caller's thread, not once per attempt.
		val retryCounter = AtomicInteger(3)
		// The network call runs on the io scheduler and its result is delivered on the main
		// thread. The loader shows while the call runs; doFinally runs after both success and error.
		val disposable = apiService.getTicketByOrderTariffId(request, signature)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.retry { _: Throwable -> retryCounter.getAndDecrement() > 0 }
			.doOnSubscribe { (viewState as PaymentCompletedView).showLoading(true) }
			.doFinally(TaskCallback(this, 0))
			.subscribe(
				TicketTariffCallback(this, target, 0),
				TicketTariffCallback(this, target, 1)
			)
		// The disposable is registered so it is disposed together with the presenter.
		addDisposable(disposable)
	}


	fun resolveTariff() {
		// This local tariffId shadows the field and comes from the first orderData entry, not from
		// orderTariffList; when order, orderData or its first entry is missing, toString yields
		// the text "null".
		val tariffId: String = orderInfo.order?.orderData?.firstOrNull()?.tariffId.toString()
		val callback = PaymentCompletedActions(this@PaymentCompletedViewPresenter, 0)

		// A cached tariff with the matching id goes straight to the callback, with no loader and
		// no network call; with no cache or no match, the SDK is asked.
		settingsManager.getCardTariffs()?.find { it.id == tariffId }?.let {
			callback.invoke(it)
			return
		}

		(viewState as PaymentCompletedView).showLoading(true)
		// Runs in presenterScope, so the work is cancelled when the presenter is destroyed;
		// TariffsLoadCallback gets the same callback and id to handle the result.
		PelraLinMitetixGetCardTariffs(presenterScope)
			.execute(
				GetCardTariffsParams(),
				TariffsLoadCallback(this@PaymentCompletedViewPresenter, callback, tariffId)
			)
	}

	fun createOrder() {
		(viewState as PaymentCompletedView).showLoading(true)
		// Builds fresh params from orderBuilder on each call and reports through
		// PaymentCompletedActions with 1, where resolveTariff uses 0.
		PelraLinMitetixCreateOrder(presenterScope)
			.execute(
				orderBuilder.build(),
				PaymentCompletedActions(this@PaymentCompletedViewPresenter, 1)
			)
	}
}
