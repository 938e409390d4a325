/*
 * Reacts to results on the payment-completed screen, with one class serving three roles picked by
 * branch. Branch 0 reads the order status, NFC flag and order details from the presenter and
 * drives the view's buttons, texts and summary fields. Branch 1 takes the outcome of creating a
 * new order and either replaces the root screen or passes the error on. Any other branch hands a
 * Throwable to the presenter's network error handling. A failed order in branch 1 creates a fresh
 * instance with branch 2, so control ends in the error arm. Every view call casts
 * presenter.viewState to PaymentCompletedView.
 */
package ui.callback

import app.observers.ArgScreen
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.orderprocessed.OrderProcessedFragmentArgs
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixAuthorizedPhoneNumber
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderData
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderError
import ru.pelralin.mitetix.ui.paymentCompleted.mvp.PaymentCompletedView
import ru.pelralin.mitetix.ui.paymentCompleted.mvp.PaymentCompletedViewPresenter
import ru.pelralin.mitetix.individual.R
import payment.web.CreateOrderArgs
import app.payment.PaymentStatus

/**
 * Branch 0 shows the paid tariff, 1 handles the result of a repeated order,
 * any other value reports an error of the repeated order.
 */
class PaymentCompletedActions(
    val presenter: PaymentCompletedViewPresenter,
    val branch: Int
) : (Any?) -> Unit {
    /**
     * The input type depends on branch: QuariVexData for 0, PelraLinResult for 1 and Throwable
     * otherwise. Any other type fails its cast with ClassCastException.
     */
    override fun invoke(input: Any?) {
        // branch is fixed at construction, so each instance takes the same arm on every call.
        when (branch) {
            0 -> {
                // Only the tariff name is read from tariffData; all other values come from the
                // presenter.
                val tariffData = input as QuariVexData
                
                val phoneMask = presenter.phoneMask
                val hasNfc = presenter.hasNfc
                
                val orderInfo = presenter.orderInfo
                // A null orderInfo gives a null status, which takes the empty arm below. It also
                // makes orderInfoData null, so the summary fields fall back to the absent string.
                val paymentStatus = orderInfo?.status
                
                // PaymentStatus.ORDER_PAID has no arm of its own, so it and any status not listed
                // take the else arm, which shows the action and offers a repeat order.
                when (paymentStatus) {
                    // hasNfc picks both the header visibility and the primary button text; only
                    // with NFC is the description text built and shown below.
                    PaymentStatus.TARIFF_PAID -> {
                        (presenter.viewState as PaymentCompletedView)
                            .setActionVisible(true)
                        (presenter.viewState as PaymentCompletedView)
                            .setHeaderVisible(!hasNfc)
                        (presenter.viewState as PaymentCompletedView)
                            .showPrimaryButtonText(
                                if (hasNfc) {
                                    presenter.context.getString(R.string.button_write_ticket_now)
                                }
                                else {
                                    presenter.context.getString(R.string.select_terminal_for_recording)
                                }
                            )
                        (presenter.viewState as PaymentCompletedView)
                            .showMessage(
                                presenter.context.getString(R.string.button_navigate_to_main_screen)
                            )
                        (presenter.viewState as PaymentCompletedView)
                            .setPrimaryButtonVisible(true)
                        (presenter.viewState as PaymentCompletedView).setSecondaryButtonVisible(true)
                        
                        // Without NFC the description's visibility is not touched here, so it
                        // keeps whatever state the view already had.
                        if (hasNfc) {
                            val writeDownText: String = presenter.context.getString(R.string.text_write_down_purchased_ticket)
                            val startTravelingText: String = presenter.context.getString(R.string.text_on_card_start_traveling)
                            
                            val preSpan = SpannableString("$writeDownText $startTravelingText")
                            // The colour span runs from 0 up to, not including,
                            // writeDownText.length + 1. For a writeDownText of 10 characters it
                            // colours indices 0 through 10: all of writeDownText and the
                            // separating space.
                            val spanEnd = writeDownText.length + 1
                            
                            val changeColor = ContextCompat
                                .getColor(presenter.context, R.color.black_text_2)
                            
                            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either end of
                            // the span out of the colour.
                            preSpan.setSpan(
                                ForegroundColorSpan(changeColor),
                                0,
                                spanEnd,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            
                            (presenter.viewState as PaymentCompletedView)
                                .showSpannableText(preSpan)
                            (presenter.viewState as PaymentCompletedView)
                                .setDescriptionVisible(true)
                        }
                    }
                    
                    // Unlike the other arms, this one also shows the icon and sets the retry and
                    // later texts.
                    PaymentStatus.ORDER_NOT_PAID -> {
                        (presenter.viewState as PaymentCompletedView).setActionVisible(false)
                        (presenter.viewState as PaymentCompletedView).setIconVisible(true)
                        (presenter.viewState as PaymentCompletedView).showPrimaryButtonText(
                            presenter.context.getString(R.string.button_yes_try_again)
                        )
                        (presenter.viewState as PaymentCompletedView).showMessage(
                            presenter.context.getString(R.string.button_no_try_later)
                        )
                        (presenter.viewState as PaymentCompletedView).setPrimaryButtonVisible(true)
                        (presenter.viewState as PaymentCompletedView).setSecondaryButtonVisible(true)
                    }
                    
                    // The action is hidden here, while the else arm shows it; otherwise both set
                    // the same texts.
                    PaymentStatus.TARIFF_NOT_PAID -> {
                        (presenter.viewState as PaymentCompletedView).setActionVisible(false)
                        (presenter.viewState as PaymentCompletedView).showPrimaryButtonText(
                            presenter.context.getString(R.string.button_repeat_order)
                        )
                        (presenter.viewState as PaymentCompletedView).showMessage(
                            presenter.context.getString(R.string.button_navigate_to_main_screen)
                        )
                        (presenter.viewState as PaymentCompletedView).setPrimaryButtonVisible(true)
                        (presenter.viewState as PaymentCompletedView).setSecondaryButtonVisible(true)
                    }
                    
                    // Without a status the buttons are left as they are
                    null -> {}
                    
                    else -> {
                        (presenter.viewState as PaymentCompletedView).setActionVisible(true)
                        
                        (presenter.viewState as PaymentCompletedView).showPrimaryButtonText(
                            presenter.context.getString(R.string.button_repeat_order)
                        )
                        (presenter.viewState as PaymentCompletedView).showMessage(
                            presenter.context.getString(R.string.button_navigate_to_main_screen)
                        )
                        (presenter.viewState as PaymentCompletedView).setPrimaryButtonVisible(true)
                        (presenter.viewState as PaymentCompletedView).setSecondaryButtonVisible(true)
                    }
                }
                
                val orderInfoData = orderInfo?.order
                
                // phoneMask is cleared before the authorized number is inserted at 0, so the text
                // holds only that number; without clear() the number would be put in front of
                // whatever an earlier call left.
                phoneMask.clear()
                phoneMask.insertText(
                    0,
                    PelraLinMitetixAuthorizedPhoneNumber().execute()
                )
                
                val orderNumberString = orderInfoData?.let { data ->
                    presenter.context.getString(R.string.number_mask, data.id.toString())
                } ?: presenter.context.getString(R.string.absent)
                
                // The checks run in order: TARIFF_NOT_PAID shows the failure title even when a
                // total exists, and only after that does a missing order or total fall back to the
                // absent string.
                val amountString =
                    if (paymentStatus == PaymentStatus.TARIFF_NOT_PAID) {
                        presenter.context.getString(R.string.title_payment_failed)
                    } else if (orderInfoData == null || orderInfoData.totalAmount == null) {
                        presenter.context.getString(R.string.absent)
                    } else {
                        presenter.context.getString(R.string.price_mask, orderInfoData.totalAmount)
                    }
                
                // paidAt is parsed twice with the same input pattern, once into day, month name
                // and year and once into hours and minutes, and the two parts are joined by
                // text_bullet_mask. A null or empty paidAt gives the absent string.
                val dateString =
                    if (orderInfoData?.paidAt?.isNotEmpty() == true) {
                        presenter.dateTimeHelper.convertTime(
                            orderInfoData.paidAt, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy"
                        ).let {
                            // This local dateString holds only the time part and shadows the outer
                            // name inside the let block.
                            val dateString = presenter.dateTimeHelper
                                .convertTime(orderInfoData.paidAt, "yyyy-MM-dd HH:mm:ss", "HH:mm")
                            presenter.context.getString(R.string.text_bullet_mask, it, dateString)
                        }
                    } else {
                        presenter.context.getString(R.string.absent)
                    }
                
                (presenter.viewState as PaymentCompletedView).showName(tariffData.name ?: "")
                (presenter.viewState as PaymentCompletedView).showAmount(amountString)
                (presenter.viewState as PaymentCompletedView).showNumber(orderNumberString)
                (presenter.viewState as PaymentCompletedView).showPhoneNumber(
                    when (paymentStatus) {
                        // ORDER_PAID and ORDER_NOT_PAID show the order's VAT number through
                        // inn_mask, empty when it is missing. Every other status, null included,
                        // shows the phone number placed in phoneMask above.
                        PaymentStatus.ORDER_PAID, PaymentStatus.ORDER_NOT_PAID ->
                            presenter.context.getString(
                                R.string.inn_mask,
                                orderInfo?.order?.vatNumber ?: ""
                            )
                        else -> phoneMask.toString()
                    }
                )
                (presenter.viewState as PaymentCompletedView).showPaymentType(
                    orderInfoData?.paidVia ?: presenter.context.getString(R.string.absent)
                )
                (presenter.viewState as PaymentCompletedView).showDate(dateString)
            }
            
            // The failure arm passes the CreateOrderError a new instance with branch 2, so the
            // error it reports is handled by the else arm below.
            1 -> {
                // Only Success and Failure are handled; any other result falls through without
                // hiding the loader.
                when (val result = input as PelraLinResult<*, *>) {
                    is PelraLinResult.Success<*> -> {
                        (presenter.viewState as PaymentCompletedView).showLoading(false)
                        // The success value is cast to CreateOrderData; another type throws
                        // ClassCastException after the loader has already been hidden.
                        val newOrderData = result.value as CreateOrderData
                        val orderBuilder = presenter.orderBuilder
                        val router = presenter.router
                        // More than one invoice opens the screen built from
                        // OrderProcessedFragmentArgs; one or none goes to the screen built from
                        // CreateOrderArgs. Both put their args under the key "data" and pass them
                        // to newRootScreen.
                        if (newOrderData.invoiceList.size > 1) {
                            val data = OrderProcessedFragmentArgs(newOrderData, orderBuilder)
                            val args = bundleOf("data" to data)
                            router.newRootScreen(ArgScreen(args, 2))
                        }
                        else {
                            val args = bundleOf(
                                "data" to CreateOrderArgs(newOrderData, orderBuilder)
                            )
                            router.newRootScreen(
                                ArgScreen(
                                    args,
                                    13
                                )
                            )
                        }
                    }
                    
                    is PelraLinResult.Failure<*> -> {
                        (presenter.viewState as PaymentCompletedView).showLoading(false)
                        (result.error as CreateOrderError)
                            .handleThrowable(PaymentCompletedActions(presenter, 2))
                    }
                }
            }
            
            else -> {
                // presenter::createOrder is handed to processError as the action tied to
                // this error.
                val error = input as Throwable
                // Any branch value besides 0 and 1 reaches here. The error is cast from input and
                // handed on with the presenter and its createOrder method; nothing is shown on the
                // view directly.
                presenter.networkUtils.processError(
                    error, presenter, presenter::createOrder
                )
            }
        }
    }
}
