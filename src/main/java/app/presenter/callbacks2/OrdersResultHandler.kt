/*
 * Handles results and UI events for the orders screen as one function object whose branch is fixed
 * by caseIndex at construction. Most branches rebuild the order list: they walk
 * presenter.orderItems, change items that share the edited item's number, and hand the rebuilt
 * list to setOrderItems. Those items are changed in place, and the same instances go into the new
 * list. Branches 2 and 3 form the card-type load chain with OrdersSupplier: supplier 1 starts the
 * request with handler 2, and a failure goes through handler 3 to networkUtils.processError along
 * with supplier 1. Each branch casts obj to the type it expects, so a mismatched payload throws
 * ClassCastException.
 */
package app.presenter.callbacks2

import android.os.Bundle
import adapters.OrderCardItem
import app.card.CardNumber
import app.observers.ArgScreen
import app.cards.CardType
import app.cards.CardTypeData2
import args.FlowArgs
import flow.FlowType
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTypesError
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTypesResult
import ru.pelralin.mitetix.ui.orders.mvp.OrdersView
import ru.pelralin.mitetix.ui.orders.mvp.OrdersViewPresenter
import java.util.UUID

/**
 * Обработчики событий экрана заказов; ветка выбирается по [caseIndex].
 */
class OrdersResultHandler(
    val presenter: OrdersViewPresenter,
    val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (caseIndex) {
            0 -> {
                // Branch 0: obj is a Pair of the edited item and a price text, and every item with
                // that item's number gets the parsed price.
                val dataPair = obj as Pair<*, *>
                val cardNumber = dataPair.first as OrderCardItem
                val orderCardItems = mutableListOf<OrderCardItem>()
                for (orderCardItem in presenter.orderItems) {
                    if (cardNumber.number == orderCardItem.number) {
                        orderCardItem.price = OrdersViewPresenter.Companion.parseAmount(dataPair.second as String)
                        orderCardItem.selectedPriceId = -1
                    }
                    orderCardItems.add(orderCardItem)
                }
                presenter.setOrderItems(orderCardItems)
            }
            1 -> {
                // Branch 1: the pair carries a number, converted with toInt. The price comes from
                // amountForButton, while selectedPriceId keeps the raw amount. Branches 0, 10 and
                // else set it to -1 instead.
                val dataPair = obj as Pair<*, *>
                val cardNumber = dataPair.first as OrderCardItem
                val orderCardItems = mutableListOf<OrderCardItem>()
                for (orderCardItem in presenter.orderItems) {
                    val resultOrderCardItem = orderCardItem
                    if (cardNumber.number == orderCardItem.number) {
                        val amount = (dataPair.second as Number).toInt()
                        resultOrderCardItem.price = OrdersViewPresenter.Companion.amountForButton(amount)
                        resultOrderCardItem.selectedPriceId = amount
                    }
                    orderCardItems.add(resultOrderCardItem)
                }
                presenter.setOrderItems(orderCardItems)
            }
            2 -> {
                // Branch 2 receives the card-type request result. Loading is hidden before the
                // result is inspected, so it ends on success and on failure alike.
                val result = obj as PelraLinResult<*, *>
                (presenter.viewState as OrdersView).showLoading(false)
                when (result) {
                    is PelraLinResult.Success -> {
                        val data = result.value as GetCardTypesResult
                        // Clearing first leaves only the latest card types in pendingItems, which
                        // branch 5 later turns into choices.
                        presenter.pendingItems.clear()
                        presenter.pendingItems.addAll(data.cardTypes)
                    }
                    is PelraLinResult.Failure -> {
                        (result.error as GetCardTypesError).handleThrowable(OrdersResultHandler(presenter, 3))
                    }
                }
            }
            3 -> {
                // Branch 3: obj is the Throwable from branch 2's failure. Supplier 1 is passed on,
                // and if invoked it shows loading again and repeats the card-type request.
                presenter.networkUtils.processError(obj as Throwable, presenter, OrdersSupplier(presenter, 1))
            }
            4 -> {
                // Branch 4 takes a CardNumber. It is removed from presenter.cards before the view
                // shows the order list for it, and the view update and card filtering follow in
                // that order.
                val cardNumber = obj as CardNumber
                presenter.cards.remove(cardNumber)
                (presenter.viewState as OrdersView).showOrderList(cardNumber)
                presenter.updateView()
                presenter.filterCards()
            }
            5 -> {
                // Branch 5 builds the choices from the card types loaded by branch 2, so the list
                // is empty if none were loaded. An entry is marked selected when its id equals the
                // id of the item's current card type.
                val cardItem = obj as OrderCardItem
                val visibleTypeItems = mutableListOf<CardType>()
                for (data in presenter.pendingItems) {
                    visibleTypeItems.add(CardType(data.id, data.name, data.price, cardItem.cardType?.id == data.id, data))
                }
                (presenter.viewState as OrdersView).showCardInfo(CardTypeData2(cardItem, visibleTypeItems))
            }
            6 -> {
                // Branch 6 opens the order-card flow for this item, with FlowArgs stored under the
                // key "data" in the pushed screen's arguments.
                val cardItem = obj as OrderCardItem
                val bundle = Bundle()
                bundle.putSerializable("data", FlowArgs(FlowType.ORDER_CARD, cardItem))
                presenter.router.pushFragment(ArgScreen(bundle, 10))
            }
            7 -> {
                val dataPair = obj as Pair<*, *>
                val cardItem = dataPair.first as OrderCardItem
                // Branch 7: items with the edited item's number take the new quantity, and every
                // other item keeps its own amount.
                val quantity = (dataPair.second as Number).toInt()
                val orderCardItems = mutableListOf<OrderCardItem>()
                for (orderCardItem in presenter.orderItems) {
                    val amountValue: Int = if (cardItem.number != orderCardItem.number) {
                        orderCardItem.amount
                    } else {
                        quantity
                    }
                    orderCardItem.amount = amountValue
                    orderCardItems.add(orderCardItem)
                }
                presenter.setOrderItems(orderCardItems)
            }
            8 -> {
                // Вставляет новую пустую позицию сразу после позиции с указанным номером.
                val number = obj as String
                val orderCardItems = mutableListOf<OrderCardItem>()
                for (orderCardItem in presenter.orderItems) {
                    orderCardItems.add(orderCardItem)
                    if (orderCardItem.number == number) {
                        // A random UUID becomes the new item's number, keeping it apart from the
                        // number-based matching used here. A new item follows every item with that
                        // number. If none match, nothing is inserted, but the list is still set
                        // and refreshed.
                        orderCardItems.add(OrderCardItem(UUID.randomUUID().toString(), null, null, 0, -1, 0))
                    }
                }
                presenter.setOrderItems(orderCardItems)
                (presenter.viewState as OrdersView).refreshList()
            }
            9 -> {
                val number = obj as String
                val orderCardItems = mutableListOf<OrderCardItem>()
                for (orderCardItem in presenter.orderItems) {
                    // Branch 9 drops every item with the given number. An unknown number leaves
                    // the list unchanged, yet it is still set and refreshed.
                    if (orderCardItem.number != number) {
                        orderCardItems.add(orderCardItem)
                    }
                }
                presenter.setOrderItems(orderCardItems)
                (presenter.viewState as OrdersView).refreshList()
            }
            10 -> {
                // Уменьшение суммы на 100, не ниже минимальной цены тарифа.
                val cardItem = obj as OrderCardItem
                // Example: price 500 with priceMin 450 gives 400, which is raised to 450. The step
                // starts from obj's own price and is then written to every list item with that
                // number.
                var cardItemPrice = cardItem.price - 100
                val priceMin = OrdersViewPresenter.Companion.parseAmount(cardItem.quariVex?.priceMin ?: "")
                if (cardItemPrice <= priceMin) {
                    cardItemPrice = priceMin
                }
                val orderCardItems = mutableListOf<OrderCardItem>()
                for (orderCardItem in presenter.orderItems) {
                    if (cardItem.number == orderCardItem.number) {
                        orderCardItem.price = cardItemPrice
                        orderCardItem.selectedPriceId = -1
                    }
                    orderCardItems.add(orderCardItem)
                }
                presenter.setOrderItems(orderCardItems)
            }
            else -> {
                // Увеличение суммы на 100, не выше максимальной цены тарифа.
                val cardItem = obj as OrderCardItem
                // Example: price 900 with priceMax 950 gives 1000, which is capped at 950. This
                // branch also runs for any caseIndex above 10 or below 0.
                var cardItemPrice = cardItem.price + 100
                val priceMax = OrdersViewPresenter.Companion.parseAmount(cardItem.quariVex?.priceMax ?: "")
                if (cardItemPrice >= priceMax) {
                    cardItemPrice = priceMax
                }
                val orderCardItems = mutableListOf<OrderCardItem>()
                for (orderCardItem in presenter.orderItems) {
                    if (cardItem.number == orderCardItem.number) {
                        orderCardItem.price = cardItemPrice
                        orderCardItem.selectedPriceId = -1
                    }
                    orderCardItems.add(orderCardItem)
                }
                presenter.setOrderItems(orderCardItems)
            }
        }
    }
}
