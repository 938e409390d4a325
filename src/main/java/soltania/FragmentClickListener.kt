package soltania

import ru.pelralin.mitetix.ui.payment.PaymentFragment

/**
 * action 0 is the "learn more" link of the sales-suspended notice; any other value opens the
 * read-card dialog, which takes the card number from a scanned card.
 */
class FragmentClickListener(
    val fragment: PaymentFragment,
    val action: Int
) : () -> Unit
{
    override fun invoke()
    {
        when (action) {
            0 -> fragment.presenter.viewState.openUri("https://app.example/statement")
            else -> with(fragment.presenter) {
                showReadCardDialog { viewState.clearFocusCardNumberInput() }
            }
        }
    }
}
