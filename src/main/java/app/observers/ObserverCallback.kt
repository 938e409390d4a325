/*
 * Routes a value to one of several handlers chosen by the integer kind, casting target, extra and
 * the incoming argument to the types that branch expects. Kind 0 backs SingleLiveEvent: it passes
 * the value to the wrapped observer only while the event's pending flag is set, clearing it on the
 * way. The other kinds react to selections or request results from screens: they update order card
 * types, move a map camera, navigate to payment, login-confirmation or order screens, or save
 * organization data. The casts are not checked against kind, so a mismatched target, extra or
 * argument throws ClassCastException.
 */
package app.observers

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.auth.callbacks.LoginByPhoneParamsErrorHandler
import app.model.KeyValuePair
import app.payment3.TariffsCallback
import app.login.confirm.LoginConfirmScreenArgs
import app.payment2.PaymentFragmentArgs
import payment.web.CreateOrderArgs
import app.cards.CardType
import app.cards.CardTypeData2
import auth.flow.AuthMode
import auth.flow.PresenterErrorCallback
import model.AuthSuccessEvent
import app.user.SavedUser
import mapcluster.ClusterMapManager
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneData
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneError
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneParams
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixAuthorizedPhoneNumber
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderData
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderError
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams
import ru.pelralin.mitetix.sdk.features.organization.domain.models.CreateUserOrganizationError
import ru.pelralin.mitetix.sdk.features.organization.domain.models.CreateUserOrganizationParams
import ru.pelralin.mitetix.ui.activity.ActivityViewPresenter
import ru.pelralin.mitetix.ui.auth.mvp.LoginView
import ru.pelralin.mitetix.ui.auth.mvp.LoginViewPresenter
import ru.pelralin.mitetix.ui.enterOrganizationInfo.mvp.EnterOrganizationInfoView
import ru.pelralin.mitetix.ui.enterOrganizationInfo.mvp.EnterOrganizationInfoViewPresenter
import ru.pelralin.mitetix.ui.notifications.mvp.NotificationsViewPresenter
import ru.pelralin.mitetix.ui.orders.OrdersFragment
import ru.pelralin.mitetix.ui.payment.mvp.PaymentView
import ru.pelralin.mitetix.ui.payment.mvp.PaymentViewPresenter
import ru.pelralin.mitetix.ui.selectDeliveryMethod.SelectDeliveryMethodFragment
import ru.pelralin.mitetix.ui.selectDeliveryMethod.mvp.SelectDeliveryMethodView
import com.orhanobut.hawk.Hawk
import moxy.MvpPresenter
import org.greenrobot.eventbus.EventBus

/**
 * Callback whose body is chosen by [kind]; [target] and [extra] hold what that body works on.
 */
class ObserverCallback(
    val kind: Int,
    val target: Any,
    val extra: Any,
) : Function1<Any?, Unit> {

    override fun invoke(argument: Any?) {
        // Any kind not listed below, including 1, falls to the else branch, which handles
        // organization creation results.
        when (kind) {
            2 -> {
                // Kind 2: target is the orders screen, extra names the order item whose card was
                // picked, and argument is the picked card type.
                val fragment = target as OrdersFragment
                val cardTypeData = extra as CardTypeData2
                val type = argument as CardType
                val presenter = fragment.presenter
                // The list is new, but it holds the same objects, because also changes each item
                // in place. Only the item whose number matches cardTypeData.orderCardItem gets the
                // new type.
                val mapped =
                    presenter.orderItems
                        .map { order ->
                            order.also { it.cardType =
                                if (cardTypeData.orderCardItem.number == it.number) type else order.cardType
                            }
                        }
                // Because the items were changed in place, presenter.orderItems already holds the
                // new type before this call, and the presenter also receives the new list.
                presenter.setOrderItems(mapped)
            }

            3 -> {
                // Kind 3: argument is a point picked on the delivery map, and the camera moves to
                // it one zoom level closer than the current camera zoom (12.0 becomes 13.0).
                val fragment = target as SelectDeliveryMethodFragment
                val mapManager = extra as ClusterMapManager
                val point = argument as LocationData
                // Generics are erased, so this cast is unchecked and only holds if the presenter's
                // view state is a SelectDeliveryMethodView.
                @Suppress("UNCHECKED_CAST")
                (fragment.presenter as MvpPresenter<SelectDeliveryMethodView>)
                    .viewState
                    .moveCamera(point, true, mapManager.map.cameraPosition.zoom + 1.0f)
            }

            4 -> {
                // Kind 4: a tariff chosen at activity level leads to screen id 5, whose Bundle
                // holds PaymentFragmentArgs under "data" and pairs the tariff with the card number
                // from pair.value.
                val activityPresenter = target as ActivityViewPresenter
                val pair = extra as KeyValuePair
                val tariff = argument as QuariVexData
                activityPresenter.router.navigateTo(
                    ArgScreen(
                        Bundle().apply {
                            putSerializable("data", PaymentFragmentArgs(tariff, cardNumber = pair.value))
                        },
                        5
                    )
                )
            }

            5 -> {
                // Kind 5: result of a phone login request made with params, and loading is hidden
                // before success or failure is examined.
                val loginPresenter = target as LoginViewPresenter
                val params = extra as LoginByPhoneParams
                val result = argument as PelraLinResult<*, *>
                val loginView = loginPresenter.getViewState() as LoginView
                loginView.showLoading(false)
                when (result) {
                    is PelraLinResult.Success -> {
                        val phoneData = result.value as LoginByPhoneData
                        val router = loginPresenter.router
                        val phone = phoneData.phone
                        val country = loginPresenter.selectedCountry
                        // With no selected country, a successful result does nothing: there is no
                        // navigation and no error is shown.
                        if (country != null) {
                            // Screen id 14 receives the phone and code from the response, together
                            // with the token and token type identifier from the original request
                            // params.
                            router.navigateTo(
                                ArgScreen(
                                    LoginConfirmScreenArgs(
                                        phone,
                                        country,
                                        phoneData.code,
                                        params.token,
                                        params.tokenType.identifier
                                    ),
                                    14
                                )
                            )
                        }
                    }
                    is PelraLinResult.Failure -> {
                        val error = result.error as LoginByPhoneError
                        // The error handler receives both the presenter and the params of the
                        // request that failed.
                        error.handleError(LoginByPhoneParamsErrorHandler(loginPresenter, params))
                    }
                }
            }

            6 -> {
                // Kind 6 does the same as kind 4, but it navigates through the notifications
                // presenter's router.
                val viewPresenter = target as NotificationsViewPresenter
                val pair = extra as KeyValuePair
                val tariff = argument as QuariVexData
                viewPresenter.router.navigateTo(
                    ArgScreen(
                        Bundle().apply {
                            putSerializable("data", PaymentFragmentArgs(tariff, cardNumber = pair.value))
                        },
                        5
                    )
                )
            }

            7 -> {
                // Kind 7: result of creating an order, where builder holds the request params and
                // is passed on to the next screen.
                val paymentPresenter = target as PaymentViewPresenter
                val builder = extra as CreateOrderParams.Builder
                val result = argument as PelraLinResult<*, *>
                val paymentView = paymentPresenter.getViewState() as PaymentView
                paymentView.showLoading(false)
                when (result) {
                    is PelraLinResult.Failure -> {
                        val error = result.error as CreateOrderError
                        error.handleThrowable(TariffsCallback(paymentPresenter, 1))
                    }
                    is PelraLinResult.Success -> {
                        val orderData = result.value as CreateOrderData
                        val router = paymentPresenter.router
                        val invoiceInfoData =
                            orderData.invoiceList.firstOrNull()
                        val url = invoiceInfoData?.paymentUrl
                        // An id of -1 or a missing payment url is treated as failure. For example,
                        // id 42 with no invoices shows the error text instead of navigating.
                        if (orderData.id == -1 || url == null) {
                            router.showErrorMessage(paymentPresenter.context.getString(R.string.error_create_order))
                        } else {
                            // Screen id 13 receives the order data and the builder under the
                            // "data" key.
                            router.navigateTo(
                                ArgScreen(
                                    bundleOf(
                                        "data" to CreateOrderArgs(orderData, builder)
                                    ),
                                    13
                                )
                            )
                        }
                    }
                }
            }

            0 -> {
                // Kind 0 comes from SingleLiveEvent.observe, where target is the event and extra
                // is the observer registered there.
                val event = target as SingleLiveEvent
                @Suppress("UNCHECKED_CAST")
                val observer = extra as Observer<in Any?>
                // compareAndSet clears pending atomically, so after one setValue only the first
                // wrapped observer to run gets the value. Later observers, and redelivery when a
                // lifecycle becomes active again, find false and skip it.
                if (event.pending.compareAndSet(true, false)) {
                    observer.onChanged(argument)
                }
            }

            else -> {
                // Default branch: result of creating the user's organization from params.
                val organizationPresenter = target as EnterOrganizationInfoViewPresenter
                val params = extra as CreateUserOrganizationParams
                val result = argument as PelraLinResult<*, *>
                val organizationView = organizationPresenter.getViewState() as EnterOrganizationInfoView
                organizationView.showLoading(false)
                when (result) {
                    is PelraLinResult.Failure -> {
                        val error = result.error as CreateUserOrganizationError
                        error.handleError(PresenterErrorCallback(organizationPresenter))
                    }
                    is PelraLinResult.Success -> {
                        // With saveUserForParcels set, the entered details and the authorized
                        // phone number are stored in Hawk under "saved_user_for_receive_parcels",
                        // after checkPreferences runs.
                        if (organizationPresenter.saveUserForParcels) {
                            val savedUser = SavedUser(
                                params.firstName,
                                params.legalEntityTypeId,
                                params.lastName,
                                params.email,
                                params.vatNumber,
                                params.name,
                                PelraLinMitetixAuthorizedPhoneNumber().execute()
                            )
                            organizationPresenter.settingsManager.checkPreferences()
                            Hawk.put("saved_user_for_receive_parcels", savedUser)
                        }
                        // AFTER_AUTH posts an AuthSuccessEvent on the default EventBus, while
                        // CREATE_NEW leaves the screen through router.exit.
                        when (organizationPresenter.mode) {
                            AuthMode.AFTER_AUTH -> EventBus.getDefault().post(AuthSuccessEvent())
                            AuthMode.CREATE_NEW -> organizationPresenter.router.exit()
                        }
                    }
                }
            }
        }
    }
}
