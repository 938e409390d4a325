/*
 * Turns a click into one of several orders-screen actions, chosen by the integer action code given
 * at construction. Codes 0 and 1 step the held tariff amount down or up by 100 within its bounds,
 * 2 opens a flow screen, 3 and 4 switch the field mode, 5 validates and submits the order, and any
 * other code resets the list. Every branch reads and writes state through the fragment's
 * presenter, mostly its tariffHolder, and then calls the presenter's update methods so the views
 * follow the new state. Submission puts a CreateOrderParams.Builder in a Bundle under the key
 * "data" and pushes the next screen on the presenter's router.
 */
package app.orders.ui

import android.os.Bundle
import android.view.View
import args.FlowArgs
import flow.FlowType
import app.args.OrderParams
import app.observers.ArgScreen
import rf.SelectPaymentTypeFragmentArgs
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.order.core.enumeration.OrderType
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderPaymentInfoParams
import ru.pelralin.mitetix.ui.orders.OrdersFragment
import ru.pelralin.mitetix.ui.orders.mvp.OrdersView
import ru.pelralin.mitetix.ui.orders.mvp.OrdersViewPresenter

/**
 * The clicked view is never read; only the fixed action code decides which branch onClick runs.
 */
class OrdersClickListener(
    val fragment: OrdersFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // Each branch that casts presenter.viewState to OrdersView needs the view state to be
            // an OrdersView, or the cast throws ClassCastException.
            0 -> {
                // ── Minus amount, not below the tariff minimum ───────
                val presenter = fragment.presenter
                val holder = presenter.tariffHolder
                val tariff = holder.quariVex
                // A missing tariff counts as amount 0 here, but tariff?.copy then yields null, so
                // quariVex stays null and the step changes nothing.
                val current = tariff?.amount ?: 0
                val priceMin = tariff?.priceMin
                val minText = priceMin ?: ""
                val min = OrdersViewPresenter.parseAmount(minText)
                val next = current - 100
                // Clamps at the minimum: with amount 150 and a parsed minimum of 100, next is 50,
                // which is not above 100, so the amount becomes 100; from 500 it simply becomes
                // 400.
                holder.quariVex = tariff?.copy(amount = if (next <= min) min else next)
                (presenter.viewState as OrdersView).resetAmountType()
                presenter.updateAmountText()
                presenter.updatePriceText()
            }
            1 -> {
                // ── Plus amount, not above the tariff maximum ────────
                val presenter = fragment.presenter
                val holder = presenter.tariffHolder
                val tariff = holder.quariVex
                val current = tariff?.amount ?: 0
                val priceMax = tariff?.priceMax
                val maxText = priceMax ?: ""
                val max = OrdersViewPresenter.parseAmount(maxText)
                val next = current + 100
                // Mirror of the minus step: with a parsed maximum of 1000, amount 950 would give
                // 1050, so it is capped at 1000; from 900 next is exactly 1000 and is kept.
                holder.quariVex = tariff?.copy(amount = if (next >= max) max else next)
                (presenter.viewState as OrdersView).resetAmountType()
                presenter.updateAmountText()
                presenter.updatePriceText()
            }
            2 -> {
                // ── Open the order flow screen ───────────────────────
                val router = fragment.presenter.router
                val bundle = Bundle()
                // The arguments go into the Bundle as a Serializable under "data", the same key
                // the submit branches use.
                bundle.putSerializable("data", FlowArgs(FlowType.ORDER_CARD, null))
                router.pushFragment(ArgScreen(bundle, 10))
            }
            3 -> {
                // ── Search mode ──────────────────────────────────────
                val presenter = fragment.presenter
                // fieldMode is set before the update calls so that they run against the new mode.
                presenter.fieldMode = SearchMode.SEARCH
                (presenter.viewState as OrdersView).hideKeyboard()
                presenter.updateSearchView()
                presenter.updateSubmitButton()
                presenter.updateFillButtons()
                presenter.updateFieldButtons()
                // Only search mode filters the cards, between the field-button refresh and the
                // tariff views update; fill mode skips filterCards.
                presenter.filterCards()
                presenter.updateTariffViews()
            }
            4 -> {
                // ── Fill mode ────────────────────────────────────────
                val presenter = fragment.presenter
                presenter.fieldMode = SearchMode.FILL
                (presenter.viewState as OrdersView).hideKeyboard()
                presenter.updateSearchView()
                presenter.updateSubmitButton()
                presenter.updateFillButtons()
                presenter.updateFieldButtons()
                presenter.updateTariffViews()
            }
            5 -> {
                // ── Submit order ─────────────────────────────────────
                val presenter = fragment.presenter
                val holder = presenter.tariffHolder
                val items = presenter.orderItems
                val router = presenter.router

                // Both validation and the pushed screen depend on the presenter's current
                // orderType; a tab other than these two leaves the click without effect.
                when (presenter.orderType) {
                    OrdersTab.TOP_UP_CARDS -> {
                        val tariff = holder.quariVex
                        // Amount and bounds come from the single tariff in the holder, and that
                        // one amount is applied to every card being topped up.
                        val amount = tariff?.amount ?: 0
                        val priceMin = tariff?.priceMin
                        val minText = priceMin ?: ""
                        val min = OrdersViewPresenter.parseAmount(minText)

                        val priceMax = tariff?.priceMax
                        val maxText = priceMax ?: ""
                        val max = OrdersViewPresenter.parseAmount(maxText)

                        val currentTariff = holder.quariVex
                        // The range check applies only to wallet tariffs; for any other tariff, or
                        // no tariff, the amount passes. Example: a wallet tariff with bounds 100
                        // and 1000 and an amount of 1200 is out of range, so amountValid becomes
                        // 0.
                        val amountOutOfRange = currentTariff != null && currentTariff.isWalletTariff() &&
                                (amount < min || amount > max)
                        val amountValid = if (!amountOutOfRange) {
                            1
                        } else {
                            0
                        }

                        // Errors are checked in order: missing tariff, then no cards, then amount
                        // out of range; only the first failing one is shown.
                        if (holder.quariVex == null) {
                            router.showMessage(presenter.context.getString(R.string.error_select_tariff_type))
                        } else if (holder.cards.isEmpty()) {
                            router.showMessage(presenter.context.getString(R.string.error_enter_card_numbers))
                        } else if (amountValid == 0) {
                            val context = presenter.context
                            val minLabel = tariff?.priceMin ?: ""
                            val maxLabel = tariff?.priceMax ?: ""
                            // The message fills price_mask_helper with the raw priceMin and
                            // priceMax texts, not the parsed numbers, so the bounds appear as the
                            // tariff states them.
                            router.showMessage(
                                context.getString(R.string.price_mask_helper, minLabel, maxLabel)
                            )
                        } else {
                            val builder = CreateOrderParams.Builder()
                            // Inside this branch orderType is already TOP_UP_CARDS, so the payment
                            // list is always built here.
                            if (presenter.orderType === OrdersTab.TOP_UP_CARDS) {
                                val selectedTariff = holder.quariVex
                                val list = ArrayList<OrderPaymentInfoParams>()
                                // One OWN_CARD entry is made per card in holder.cards, each with
                                // the same tariff and amount; spaces are stripped from the number,
                                // so "1234 5678" becomes "12345678".
                                for (card in holder.cards) {
                                    val paymentInfoBuilder = OrderPaymentInfoParams.Builder()
                                        .type(OrderType.OWN_CARD)
                                        .cardNumber(card.number.replace(" ", ""))
                                        .tariff(selectedTariff)
                                    val quariVex = holder.quariVex
                                    list.add(paymentInfoBuilder.amount(quariVex?.amount ?: 0).build())
                                }
                                builder.paymentInfo(list)
                            }
                            val bundle = Bundle()
                            // The builder is passed on without build() being called, together with
                            // the tab, inside SelectPaymentTypeFragmentArgs.
                            bundle.putSerializable(
                                "data",
                                SelectPaymentTypeFragmentArgs(presenter.orderType, builder)
                            )
                            router.pushFragment(ArgScreen(bundle, 8))
                        }
                    }

                    OrdersTab.ORDER_CARD -> {
                        // Only items with a wallet tariff are range-checked; outOfRange is the
                        // first of them whose price lies outside its own tariff's parsed bounds.
                        val filtered = items.filter { it.quariVex?.isWalletTariff() == true }
                        val outOfRange = filtered.firstOrNull { item ->
                            val priceMin = item.quariVex?.priceMin
                            val minText = priceMin ?: ""
                            val min = OrdersViewPresenter.parseAmount(minText)
                            val priceMax = item.quariVex?.priceMax
                            val maxText = priceMax ?: ""
                            val max = OrdersViewPresenter.parseAmount(maxText)
                            // The bound is compared with item.price, not item.amount; for example,
                            // a price of 50 with bounds 100 and 1000 makes this item outOfRange.
                            item.price < min || item.price > max
                        }

                        when {
                            // Only the first failing rule is reported: an empty list, any item
                            // without a card type, any without a tariff, any with a quantity of
                            // zero or less, then a price out of range. outOfRange is computed up
                            // front but shown only once the earlier checks pass.
                            items.isEmpty() -> router.showMessage(
                                presenter.context.getString(R.string.error_card_order_empty)
                            )
                            items.firstOrNull { it.cardType == null } != null ->
                                router.showMessage(presenter.context.getString(R.string.error_select_card_type))
                            items.firstOrNull { it.quariVex == null } != null ->
                                router.showMessage(presenter.context.getString(R.string.error_select_tariff_type))
                            // item.amount is passed as the quantity in the payment entries below,
                            // so it must be positive.
                            items.firstOrNull { it.amount <= 0 } != null ->
                                router.showMessage(presenter.context.getString(R.string.error_enter_amount_cards))
                            outOfRange != null -> {
                                val context = presenter.context
                                val priceMin = outOfRange.quariVex?.priceMin
                                val minLabel = priceMin ?: ""
                                val priceMax = outOfRange.quariVex?.priceMax
                                val maxLabel = priceMax ?: ""
                                // The bounds in the message come from the first out-of-range item
                                // only, even when several items fail.
                                router.showMessage(
                                    context.getString(R.string.price_mask_helper, minLabel, maxLabel)
                                )
                            }
                            else -> {
                                val builder = CreateOrderParams.Builder()
                                if (presenter.orderType === OrdersTab.ORDER_CARD) {
                                    val list = ArrayList<OrderPaymentInfoParams>()
                                    // Each item becomes one NEW_CARD entry carrying its card type,
                                    // its tariff, its amount as quantity and its price as amount.
                                    for (item in items) {
                                        val paymentInfoBuilder = OrderPaymentInfoParams.Builder()
                                            .type(OrderType.NEW_CARD)
                                        list.add(
                                            paymentInfoBuilder
                                                .cardType(item.cardType?.cardType)
                                                .tariff(item.quariVex)
                                                .quantity(item.amount)
                                                .amount(item.price)
                                                .build()
                                        )
                                    }
                                    builder.paymentInfo(list)
                                }
                                val bundle = Bundle()
                                // Unlike the top-up branch, the arguments are wrapped in
                                // OrderParams and a different ArgScreen number is pushed.
                                bundle.putSerializable(
                                    "data",
                                    OrderParams(OrdersTab.ORDER_CARD, builder)
                                )
                                router.pushFragment(ArgScreen(bundle, 3))
                            }
                        }
                    }
                }
            }
            else -> {
                // ── Reset orders list ────────────────────────────────
                val presenter = fragment.presenter
                val viewState = presenter.viewState as OrdersView
                val list = presenter.cards
                // showOrders receives presenter.cards before that list is cleared, and updateView
                // runs last, after the clearing.
                viewState.showOrders(list)
                list.clear()
                presenter.updateView()
            }
        }
    }
}
