package soltania

import android.text.Editable
import android.text.TextWatcher

import ru.pelralin.mitetix.ui.payment.PaymentFragment
import ru.pelralin.mitetix.ui.payment.mvp.PaymentViewPresenter

/**
 * field tells which input changed: 1 is the e-mail, 2 the card number and any other value the
 * amount. The typed value goes to the presenter as it is edited.
 */
class PaymentTextWatcher(
    val fragment: PaymentFragment,
    val field: Int
) : TextWatcher
{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?)
    {
        val text = s?.toString().orEmpty()
        when (field) {
            1 -> fragment.presenter.email = text
            // The mask adds spaces between the digit groups; the presenter keeps the digits only.
            2 -> fragment.presenter.cardNumber = text.replace(" ", "")
            else -> fragment.presenter.amount = PaymentViewPresenter.parsePrice(text)
        }
    }
}
