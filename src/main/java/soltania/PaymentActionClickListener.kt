/*
 * Dispatches a click on one of the payment screen's controls to the payment presenter, according
 * to the action code fixed at construction. Codes 0 and 1 step the amount down or up by 100 within
 * the presenter's bounds. Code 3 hides the keyboard before creating an order. Code 2 and every
 * other code navigate through the presenter's router.
 */
package soltania

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import app.observers.ArgScreen
import app.observers.FlowType
import app.observers.NoArgScreen
import app.presenter.callbacks2.PresenterResultListener

import ru.pelralin.mitetix.ui.payment.PaymentFragment

class PaymentActionClickListener(
    val fragment: PaymentFragment,
    val action: Int
) : View.OnClickListener
{

    override fun onClick(v: View)
    {
        when (action) {
            0 -> {
                // lower the amount by 100, not below the minimum
                fragment.presenter.apply {
                    // For example, an amount of 250 with a minPrice of 200 gives 150, which is
                    // clamped to 200.
                    var newAmount = this.amount - 100
                    if (newAmount <= this.minPrice) newAmount = this.minPrice
                    this.amount = newAmount
                }.also {
                    // The stepped amount is set by hand, so the selected price radio button is
                    // cleared before the new amount is shown.
                    fragment.presenter.viewState.clearSelectedPriceRadioGroup()
                    fragment.presenter.showAmount()
                }
            }
            1 -> {
                // raise the amount by 100, not above the maximum
                fragment.presenter.apply {
                    var newAmount = this.amount + 100;
                    if (newAmount >= this.maxPrice) newAmount = this.maxPrice
                    this.amount = newAmount
                }.also {
                    fragment.presenter.viewState.clearSelectedPriceRadioGroup()
                    fragment.presenter.showAmount()
                }
            }
            2 -> {
                fragment.presenter.router.setPrimaryNavigation(NoArgScreen(7))
            }
            3 -> {
                fragment.activity?.let {
                    it.currentFocus?.let { view ->
                        (it.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
                fragment.presenter.createOrder()
            }
            else -> {
                with(fragment.presenter) {
                    // The result listener is registered before navigating, so the tariff list
                    // screen's result reaches this presenter. The screen is also told it runs in
                    // the payment flow.
                    router.setResultListener(200, PresenterResultListener(this@with, 2))
                    val tariffListParams = Bundle()
                    tariffListParams.putSerializable("tariffScreenType", FlowType.PAYMENT)
                    router.setPrimaryNavigation(ArgScreen(tariffListParams, 11))
                }
            }
        }
    }
}
